/*
 * Gson model of a locality reply: the locality name plus a nested State that carries only the
 * state name.
 */
package com.altenix.official.extras.models.location;

import com.google.gson.annotations.SerializedName;

/**
 * A locality found for a position: its name and its state.
 */
public class Locality {
    @SerializedName("name")
    public String name;
    @SerializedName("state")
    public State state;

    public String getName() {
        return name;
    }

    public State getState() {
        return state;
    }

    /**
     * Static nested, so Gson can build it without a Locality instance.
     */
    public static class State {
        @SerializedName("name")
        public String name;

        public String getName() {
            return name;
        }
    }
}

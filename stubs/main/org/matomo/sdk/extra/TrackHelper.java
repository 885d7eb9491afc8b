// Stands in for the Matomo SDK's org.matomo.sdk.extra.TrackHelper (not served): events only.
package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

public class TrackHelper {
    public static TrackHelper track() {
        return new TrackHelper();
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(category, action);
    }

    public static class EventBuilder {
        private final String category;
        private final String action;
        private String name;

        EventBuilder(String category, String action) {
            this.category = category;
            this.action = action;
        }

        public EventBuilder name(String name) {
            this.name = name;
            return this;
        }

        public void with(Tracker tracker) {
            // Only logs through the tracker; a name never set shows as null.
            tracker.track("event category=" + category + " action=" + action + " name=" + name);
        }
    }
}

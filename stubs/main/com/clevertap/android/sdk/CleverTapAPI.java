// Stands in for CleverTap's com.clevertap.android.sdk.CleverTapAPI (not served): records profiles and events to the
// log.
package com.clevertap.android.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class CleverTapAPI {
    private static CleverTapAPI defaultInstance;
    /**
     * A new random id on each process start, not kept across launches as CleverTap's id is.
     */
    private final String cleverTapId = "__" + UUID.randomUUID().toString().replace("-", "");

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new CleverTapAPI();
        }
        return defaultInstance;
    }

    public void pushProfile(Map<String, Object> profile) {
        Log.i("CleverTap", "pushProfile: " + profile);
    }

    public void pushEvent(String eventName, Map<String, Object> eventActions) {
        Log.i("CleverTap", "pushEvent: " + eventName + " " + eventActions);
    }

    public String getCleverTapID() {
        return cleverTapId;
    }
}

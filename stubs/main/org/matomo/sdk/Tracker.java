// Stands in for the Matomo SDK's org.matomo.sdk.Tracker (not served): records what it is given to the log.
package org.matomo.sdk;

import android.util.Log;

public class Tracker {
    private final String apiUrl;
    private final int siteId;

    Tracker(String apiUrl, int siteId) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    public Tracker track(String what) {
        // Only logs; nothing is sent to apiUrl.
        Log.i("Matomo", "track " + apiUrl + " site " + siteId + ": " + what);
        return this;
    }
}

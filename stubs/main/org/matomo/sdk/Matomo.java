// Stands in for the Matomo SDK's org.matomo.sdk.Matomo (not served).
package org.matomo.sdk;

import android.content.Context;

public class Matomo {
    private static Matomo instance;

    public static synchronized Matomo getInstance(Context context) {
        if (instance == null) {
            instance = new Matomo();
        }
        return instance;
    }
}

// Stands in for Crashlytics' com.crashlytics.android.Crashlytics (not served): records what it is given to the log.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        // Only logs; no report is sent, unlike Crashlytics.
        Log.w(TAG, "logException", throwable);
    }

    public static void setUserIdentifier(String identifier) {
        Log.i(TAG, "setUserIdentifier: " + identifier);
    }

    public static void setUserName(String name) {
        Log.i(TAG, "setUserName: " + name);
    }

    public static void setString(String key, String value) {
        Log.i(TAG, "setString: " + key + " = " + value);
    }

    public static class Builder {
        public Builder core(CrashlyticsCore core) {
            // The core is ignored.
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}

// Stands in for CleverTap's com.clevertap.android.sdk.ActivityLifecycleCallback (not served): records the
// registration to the log.
package com.clevertap.android.sdk;

import android.app.Application;
import android.util.Log;

public class ActivityLifecycleCallback {
    public static synchronized void register(Application application) {
        // Only logs; no lifecycle callbacks are registered, unlike CleverTap.
        Log.i("CleverTap", "register: " + application);
    }
}

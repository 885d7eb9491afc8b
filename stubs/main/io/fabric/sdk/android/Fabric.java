// Stands in for Fabric's io.fabric.sdk.android.Fabric (not served): records the kits it is started with to the log.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class Fabric {
    private static Fabric singleton;

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
        }
        // Starts no kit; only logs them.
        Log.i("Fabric", "with: " + Arrays.toString(kits));
        return singleton;
    }
}

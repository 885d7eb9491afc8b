/*
 * Thin gate over android.util.Log at debug, warning, error and info levels. Each call returns
 * immediately unless isLoggingEnabled returns true.
 */
package app.common.player;

import android.util.Log;

public class DebugLog {

    public static void debug(String TAG, String message) {
        if(!isLoggingEnabled())return;

        Log.d(TAG,message);
    }

    public static void warning(String TAG, String message) {
        if(!isLoggingEnabled())return;

        Log.w(TAG,message);
    }

    public static void error(String TAG, String message) {
        if(!isLoggingEnabled())return;

        Log.e(TAG,message);
    }

    public static void info(String TAG, String message) {
        if(!isLoggingEnabled())return;

        Log.i(TAG,message);
    }

    public static boolean isLoggingEnabled(){

        // A constant false, so no message reaches Log from any of the four levels.
        return false;
    }

}

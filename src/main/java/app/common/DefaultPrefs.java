/*
 * Static access to one private SharedPreferences file named "defaultPreferences", opened lazily
 * from the application context. Every accessor calls initPrefs first, so the prefs and editor
 * fields are created on first use and then reused. All writes share that single editor. The put
 * methods apply asynchronously, while clear and remove commit synchronously.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.altenix.official.BaseApplication;

public class DefaultPrefs {

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;


    public static void putString(String key, String value) {
        initPrefs();
        editor.putString(key, value);
        editor.apply();
    }


    public static String getStringOrDefault(String key, String defaultValue) {
        initPrefs();
        return prefs.getString(key, defaultValue);
    }

    /**
     * Absent keys read as "" here, 0 from getLong and false from getBoolean.
     */
    public static String getString(String key) {
        return getStringOrDefault(key,"");
    }
    /**
     * Returns a boxed Boolean, unlike the other getters.
     */
    public static Boolean contains(String key) {
        initPrefs();
        return prefs.contains(key);
    }

    public static void putLong(String key, long value) {
        initPrefs();
        editor.putLong(key, value);
        editor.apply();
    }

    public static long getLongOrDefault(String key, long defaultValue) {
        initPrefs();

        return prefs.getLong(key, defaultValue);
    }

    public static long getLong(String key) {
        return getLongOrDefault(key, 0);
    }


    public static void putBoolean(String key, boolean value) {
        initPrefs();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBooleanOrDefault(String key, boolean defaultValue) {
        initPrefs();
        return prefs.getBoolean(key, defaultValue);
    }

    public static boolean getBoolean(String key) {
        return getBooleanOrDefault(key, false);
    }

    public static void clear() {
        initPrefs();
        // commit blocks until the file is written, unlike apply in the put methods.
        editor.clear().commit();
    }

    public static void remove(String key) {
        initPrefs();
        editor.remove(key).commit();
    }

    /**
     * Only prefs is null-checked, so this relies on editor being assigned in the same call.
     */
    public static void initPrefs() {
        if (prefs != null) {
            return;
        }
        prefs = BaseApplication.getAppContext().getSharedPreferences("defaultPreferences", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }
}

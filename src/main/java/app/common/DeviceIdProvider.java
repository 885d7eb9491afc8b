/*
 * Stateless static helpers on the application context from BaseApplication: device id and name,
 * string resources, soft keyboard control, a hex SHA-256 digest, short count labels and class
 * lookup by name.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.altenix.official.BaseApplication;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * Device identity and small helpers shared across the app, all static, on the application context.
 */
public class DeviceIdProvider {

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        // Read through the app context's content resolver; the lint suppression covers reading
        // this hardware identifier.
        return Settings.Secure.getString(BaseApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Hex SHA-256 of the text: the same text always gives the same name, safe for a file name.
     */
    public static String hash(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))) {
                // Two lowercase hex digits per byte, so the 32-byte digest gives 64 characters;
                // %02x keeps leading zeros and prints a negative byte unsigned, so 5 gives 05 and
                // -1 gives ff.
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (Exception e) {
            // Reached when hashing throws; the result is then at most eight hex digits instead of
            // 64.
            return Integer.toHexString(text.hashCode());
        }
    }

    public static boolean hasExtras(Intent intent) {
        return intent != null && intent.getExtras() != null;
    }

    public static String getString(int resId) {
        return BaseApplication.getAppContext().getString(resId);
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view) {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 999 stays "999", 1500 gives "1.5K", 2000000 gives "2M".
     */
    public static String formatCount(int count) {
        // Values under 1000 are returned unchanged, negatives included, so -5000 gives "-5000".
        if (count < 1000) {
            return String.valueOf(count);
        }
        String[] units = {"K", "M", "B"};
        double value = count;
        int unit = -1;
        // Divides by 1000 per step and stops at B: 12345 gives 12.345 with unit 0 (K), and 2000000
        // gives 2.0 with unit 1 (M).
        while (value >= 1000 && unit < units.length - 1) {
            value /= 1000;
            unit++;
        }
        // Locale.US keeps a dot as the separator on every device, which the ".0" check below
        // depends on; 12.345 formats as "12.3", giving "12.3K".
        String text = String.format(Locale.US, "%.1f", value);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + units[unit];
    }

    /**
     * The class of that name, or null when it cannot be loaded.
     */
    public static Type getType(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}

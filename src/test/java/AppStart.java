/*
 * Runs the app under Robolectric from its launcher intent until it settles, then saves a
 * screenshot of the last resumed activity and prints its visible texts. start prepares the device
 * and launches the launcher activity. It then loops, advancing the main looper and launching each
 * activity the current one starts. launch resolves an intent to an activity class, and printTexts
 * walks the final view tree.
 */
import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would (README: "Start the app"). Not a test: its name is outside surefire's patterns.
 * Plays the host's part only: the backend stand-in, the launcher intent, time passing, started activities launched.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @BeforeClass
    public static void backend() {
        // Runs once before start, so the backend's base URL is printed first.
        System.out.println("Backend stand-in: " + TestBackend.get().baseUrl());
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Every device has an ANDROID_ID; Robolectric's has none.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "start-device");
        // The system creates the providers the manifest declares (Facebook's SDK starts in one); Robolectric does not.
        ProviderInfo[] providers = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // A package with no providers gives null, which is treated as an empty array.
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity resumed = launch(context, intent);
        // The loop ends after 30 seconds in all, or after 3 seconds with no new activity. For
        // example, a second activity starting at 2 s moves the quiet start there, so the loop
        // stops near 5 s.
        long end = System.currentTimeMillis() + 30000, quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 3000) {
            // Each pass advances the main looper by 100 ms of simulated time, then sleeps 50 ms of
            // real time so that work off the main thread can post back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            // getNextStartedActivity consumes the intent, so each started activity is launched
            // once and the new one becomes the activity watched.
            Intent next = shadowOf(resumed).getNextStartedActivity();
            if (next != null) {
                resumed = launch(context, next);
                quietSince = System.currentTimeMillis();
            }
        }
        View decor = resumed.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The file is named after the resumed activity's simple class name under target/screens,
        // and the folders are made if absent.
        File png = new File("target/screens/" + resumed.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Resumed activity: " + resumed.getClass().getName());
        printTexts(decor);
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    private static Activity launch(Context context, Intent intent) throws ClassNotFoundException {
        String name = context.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        // The activity class is found through the package manager, as the system would find it,
        // and setup() takes it through create, start and resume.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    private static void printTexts(View view) {
        // Hidden views and their subtrees are skipped. Texts print depth first, in child order,
        // and empty ones are left out.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}

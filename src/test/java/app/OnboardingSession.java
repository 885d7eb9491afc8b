/*
 * Helpers shared by the onboarding tests. signIn replaces any session with one for a seeded user
 * whose tokens follow the backend's demo-access-<id> pattern, next waits for the activity a screen
 * starts, tap lays out a RecyclerView and clicks one row, and serverUser reads the backend's JSON
 * for a user over plain HTTP using that same token. Because signIn and serverUser build the token
 * the same way, a test can sign in as user N and then check what the server stored for N.
 */
package app;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.auth.AuthToken;

import backend.Backend;

import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/** Onboarding tests: a stored session of a seeded user, taps on list rows, the server's copy of a user. */
public final class OnboardingSession {
    public static void signIn(String id, String firstName) {
        // Logging out first keeps no field of an earlier profile in the new session.
        User.logout();
        Profile profile = Profile.getInstance().setId(id).setToken(AuthToken.parse2(
                "{\"access_token\":\"demo-access-" + id + "\",\"refresh_token\":\"demo-refresh-" + id
                        + "\",\"expires_at\":\"" + Backend.expiresAt() + "\"}"));
        // Set directly on the field and saved by the update() that follows.
        profile.firstName = firstName;
        profile.update();
        // The User id is set to the same id as the Profile, so both models describe the same
        // signed-in user.
        User.getInstance().setId(id).update();
    }

    /** The class of the next activity a starts, once it has started one. */
    public static String next(android.app.Activity a) {
        // peek does not consume the intent, so await can keep polling; get then takes it once it
        // exists.
        TestBackend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Lays the list out, runs pending bindings, taps the row. */
    public static void tap(RecyclerView list, int position) {
        // Without an exact measure and layout (1080 by 1920 here), the RecyclerView creates no
        // view holders and the lookup below would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Runs bindings and adapter updates posted to the main looper before the row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // If the row root has no click listener, its first child is clicked instead, which assumes
        // the row is a ViewGroup.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (row.hasOnClickListeners() ? row : ((ViewGroup) row).getChildAt(0)).performClick();
    }

    public static String serverUser(String id) throws Exception {
        // Skips the app's request classes, so the result is the server's state and not a cached
        // copy.
        HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.get().baseUrl() + "/user/" + id + "/").openConnection();
        c.setRequestProperty("Authorization", "Bearer demo-access-" + id);
        // HttpURLConnection throws from getInputStream on an error status, so a missing user fails
        // the test with an exception; the stream is closed either way.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

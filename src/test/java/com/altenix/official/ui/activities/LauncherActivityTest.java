/*
 * Tests where the launcher routes. With no stored session it opens onboarding. With a complete
 * session it loads the user and opens the main screen. With unfinished onboarding it opens the
 * first missing step: profile, language, interests or location. An expired token is renewed before
 * routing, and a refused renewal signs out and restarts the launcher. Sessions are written to
 * preferences as JSON before each launch, and next() advances the clock until the launcher starts
 * another activity.
 */
package com.altenix.official.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.TestBackend;
import app.common.DefaultPrefs;

import backend.Backend;

import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.onboarding.OnboardActivity;
import com.altenix.official.ui.activities.onboarding.location.SelectLocationActivity;
import com.altenix.official.ui.activities.onboarding.profile.SelectInterestsActivity;
import com.altenix.official.ui.activities.onboarding.profile.SelectLanguageActivity;
import com.altenix.official.ui.activities.onboarding.profile.SetProfileActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    /** The app's statics outlive Robolectric's per-test application and preferences. */
    @Before
    public void fresh() {
        // Setting these to null drops preferences, profile and user cached by an earlier test.
        DefaultPrefs.prefs = null;
        Profile.instance = null;
        User.instance = null;
    }

    /** Stores user 1's completed onboarding with the given token, then starts the launcher. */
    private Activity start(String access, String refresh, String expiresAt) {
        // The profile gets a birth date and the token. The user gets one language, one interest
        // and a locality, so every onboarding step counts as done. For example, access
        // "demo-access-1" ends up as "access_token":"demo-access-1" inside the token object.
        return start("\"date_of_birth\":\"1994-03-12\",\"token\":{\"access_token\":\"" + access + "\",\"refresh_token\":\""
                + refresh + "\",\"expires_at\":\"" + expiresAt + "\"}", "\"languages\":[{}],\"interests\":[{}],\"locality\":{}");
    }

    private Activity start(String profile, String user) {
        // Calls fresh again so a test can launch several times, as
        // unfinishedOnboardingOpensFirstMissingStep does, each time from cleared statics.
        fresh();
        // The id field comes first, followed by a comma, so the caller's fragment must begin with
        // a field, not a comma.
        DefaultPrefs.putString("profile", "{\"id\":\"1\"," + profile + "}");
        DefaultPrefs.putString("user", "{\"id\":\"1\"," + user + "}");
        return Robolectric.setupActivity(LauncherActivity.class);
    }

    /** Lets time pass (the splash wait) until the activity starts another one. */
    private static Intent next(Activity activity) {
        // Advancing in 100 ms steps lets the splash delay and any asynchronous replies land
        // between checks. peek leaves the intent in place so the next line can take it.
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void noSessionOpensOnboard() {
        // Nothing is stored in preferences, so there is no session.
        Activity launcher = Robolectric.setupActivity(LauncherActivity.class);
        assertEquals(OnboardActivity.class.getName(), next(launcher).getComponent().getClassName());
    }

    @Test
    public void sessionLoadsUserAndOpensMain() {
        Intent main = next(start("demo-access-1", "demo-refresh-1", Backend.expiresAt()));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Asha Rao", Profile.getInstance().getFullName());
        // Builds the main screen from the launcher's own intent and checks that the tab pager
        // received its adapter.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertNotNull(home.binding.homeTabsPager.getAdapter());
    }

    @Test
    public void unfinishedOnboardingOpensFirstMissingStep() {
        // This token has no refresh token and there is no birth date. Each of the next launches
        // drops exactly one piece: the birth date first, then languages, interests and locality.
        String token = "\"token\":{\"access_token\":\"demo-access-4\",\"expires_at\":\"" + Backend.expiresAt() + "\"}";
        String dob = token + ",\"date_of_birth\":\"1994-03-12\"";
        assertEquals(SetProfileActivity.class.getName(), next(start(token, "\"languages\":[{}],\"interests\":[{}],\"locality\":{}")).getComponent().getClassName());
        assertEquals(SelectLanguageActivity.class.getName(), next(start(dob, "\"interests\":[{}],\"locality\":{}")).getComponent().getClassName());
        assertEquals(SelectInterestsActivity.class.getName(), next(start(dob, "\"languages\":[{}],\"locality\":{}")).getComponent().getClassName());
        assertEquals(SelectLocationActivity.class.getName(), next(start(dob, "\"languages\":[{}],\"interests\":[{}]")).getComponent().getClassName());
    }

    @Test
    public void expiredTokenIsRenewed() {
        // The past expiry forces renewal, which must replace the access token and leave it
        // unexpired.
        Intent main = next(start("demo-access-1", "demo-refresh-1", "2001-01-01T00:00:00.000000"));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNotEquals("demo-access-1", Profile.getInstance().getToken().getAccessToken());
        assertFalse(Profile.getInstance().getToken().isExpired());
        assertEquals("Asha Rao", Profile.getInstance().getFullName());

        // An expired token is also renewed when onboarding is unfinished, before the launcher
        // routes to the missing step.
        String unfinished = "\"date_of_birth\":\"1994-03-12\",\"token\":{\"access_token\":\"demo-access-1\",\"refresh_token\":\"demo-refresh-1\",\"expires_at\":\"2001-01-01T00:00:00.000000\"}";
        assertEquals(SelectLanguageActivity.class.getName(), next(start(unfinished, "\"interests\":[{}],\"locality\":{}")).getComponent().getClassName());
        assertFalse(Profile.getInstance().getToken().isExpired());
    }

    @Test
    public void refusedRenewalStartsOverAtOnboard() {
        // A push token is stored first so the test can check that signing out keeps it.
        DefaultPrefs.putString("fcmToken", "push-1");
        Intent again = next(start("revoked", "revoked", "2001-01-01T00:00:00.000000"));
        // After a refused renewal the launcher starts itself again. The restarted launcher has no
        // token, so it routes to onboarding.
        assertEquals(LauncherActivity.class.getName(), again.getComponent().getClassName());
        assertFalse(Profile.getInstance().hasToken());
        assertEquals("push-1", DefaultPrefs.getString("fcmToken"));
        Activity restarted = Robolectric.buildActivity(LauncherActivity.class, again).setup().get();
        assertEquals(OnboardActivity.class.getName(), next(restarted).getComponent().getClassName());
    }
}

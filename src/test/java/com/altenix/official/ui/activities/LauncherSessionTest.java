package com.altenix.official.ui.activities;

import android.os.Looper;

import app.TestBackend;

import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.onboarding.profile.SetProfileActivity;
import com.facebook.internal.FacebookInitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.altenix.official.ui.activities.onboarding.login.OTPAccountKitActivityTest.routeAfterLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's routes for a signed-in user, with the session a login stored. */
@RunWith(RobolectricTestRunner.class)
public class LauncherSessionTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void facebookSdk() {
        Robolectric.setupContentProvider(FacebookInitProvider.class);
    }

    @After
    public void signOut() {
        User.logout();
    }

    static String launch() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(launcher).peekNextStartedActivity() != null;
        });
        return shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedInLaunchResumesOnboardingOrRenewsTokenAndOpensHome() {
        routeAfterLogin("+919833333333");
        assertEquals(SetProfileActivity.class.getName(), launch());

        assertEquals(MainActivity.class.getName(), routeAfterLogin("+919800000001"));
        String expired = Profile.getInstance().getToken().getAccessToken();
        Profile.getInstance().getToken().expiresAt = "2000-01-01T00:00:00.000000";
        assertEquals(MainActivity.class.getName(), launch());
        assertNotEquals(expired, Profile.getInstance().getToken().getAccessToken());
        assertFalse(Profile.getInstance().getToken().isExpired());
    }
}

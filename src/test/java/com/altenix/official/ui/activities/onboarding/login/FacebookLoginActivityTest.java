/*
 * Walks through login with Facebook from the onboarding screen. Clicking the Facebook row starts
 * the SDK's FacebookActivity; its result is fed back to OnboardActivity, which starts
 * FacebookLoginActivity to sign in with the backend and then open the next screen. Before each
 * test the Facebook init provider is set up and the user is logged out, so every test starts
 * signed out with the SDK initialised. A cancel, an SDK error and a refusal by the server are each
 * shown to open no further screen.
 */
package com.altenix.official.ui.activities.onboarding.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.TestBackend;

import com.altenix.official.R;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.MainActivity;
import com.altenix.official.ui.activities.onboarding.OnboardActivity;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookInitProvider;
import com.facebook.login.FacebookActivityResult;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FacebookLoginActivityTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void signedOut() {
        // Setting up the init provider initialises the Facebook SDK, which getApplicationId and
        // the login result rely on.
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        User.logout();
    }

    @After
    public void signOut() {
        User.logout();
    }

    /** Clicks "login with Facebook" and returns the intent of the SDK's FacebookActivity it started. */
    static Intent clickFacebook(OnboardActivity onboard) {
        ((View) onboard.findViewById(R.id.tvFacebookLogin).getParent()).performClick();
        // The click goes to the label's parent row, not the label itself; the next started
        // activity must then be the SDK's screen.
        Intent toFacebook = shadowOf(onboard).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), toFacebook.getComponent().getClassName());
        return toFacebook;
    }

    /** Signs out, signs in with Facebook as this Facebook user and returns the screen the login opened. */
    static String routeAfterLogin(String facebookUserId) {
        User.logout();
        OnboardActivity onboard = OTPAccountKitActivityTest.onboard();
        Intent toFacebook = clickFacebook(onboard);
        // The token carries the given Facebook user id and expires an hour (3600000 ms) from now.
        AccessToken token = new AccessToken("fb-" + facebookUserId, FacebookSdk.getApplicationId(), facebookUserId, Collections.singleton("email"),
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, new Date(System.currentTimeMillis() + 3600000), null, null);
        shadowOf(onboard).receiveResult(toFacebook, Activity.RESULT_OK, FacebookActivityResult.success(toFacebook, token));
        FacebookLoginActivity login = Robolectric.buildActivity(FacebookLoginActivity.class, shadowOf(onboard).getNextStartedActivity()).setup().get();
        // FacebookLoginActivity starts its next screen only after the backend replies, so the test
        // waits until an activity has been started.
        TestBackend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void facebookSignsInAndOpensHome() {
        assertEquals(MainActivity.class.getName(), routeAfterLogin("1001"));
        // Facebook user 1001 signs in as app user "1", and the profile records facebook as its
        // source along with a logged-in session.
        assertEquals("facebook", Profile.getInstance().source);
        assertEquals("1", User.getInstance().getId());
        assertTrue(Profile.getInstance().hasToken() && Profile.getInstance().loggedIn);
    }

    @Test
    public void cancelledOrFailedFacebookLoginStaysOnOnboard() {
        OnboardActivity onboard = OTPAccountKitActivityTest.onboard();
        Intent toFacebook = clickFacebook(onboard);
        // A cancelled result with no data starts nothing.
        shadowOf(onboard).receiveResult(toFacebook, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(onboard).getNextStartedActivity());

        toFacebook = clickFacebook(onboard);
        // An error from the SDK shows the retry toast and also starts nothing.
        shadowOf(onboard).receiveResult(toFacebook, Activity.RESULT_OK, FacebookActivityResult.error(toFacebook, "denied"));
        assertEquals("Please try again!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(onboard).getNextStartedActivity());
    }

    @Test
    public void refusedServerLoginToastsAndCloses() {
        // The backend refuses an empty JSON token, so the screen toasts and finishes without
        // opening anything.
        FacebookLoginActivity login = Robolectric.buildActivity(FacebookLoginActivity.class, new Intent().putExtra("facebookToken", "{}")).setup().get();
        TestBackend.await(login::isFinishing);
        assertEquals("Something went wrong! Try again!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}

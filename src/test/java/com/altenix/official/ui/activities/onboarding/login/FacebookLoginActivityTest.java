package com.altenix.official.ui.activities.onboarding.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.TestBackend;

import com.altenix.official.R;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.LauncherActivity;
import com.altenix.official.ui.activities.MainActivity;
import com.altenix.official.ui.activities.onboarding.OnboardActivity;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookInitProvider;
import com.facebook.login.FacebookActivityResult;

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
import static org.junit.Assert.assertFalse;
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
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        User.logout();
    }

    /** Launcher -> Onboard -> "login with Facebook"; returns the Onboard screen, which started the SDK's FacebookActivity. */
    static OnboardActivity clickFacebook() {
        Activity launcher = Robolectric.setupActivity(LauncherActivity.class);
        OnboardActivity onboard = Robolectric.buildActivity(OnboardActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        ((View) onboard.findViewById(R.id.tvFacebookLogin).getParent()).performClick();
        assertEquals(FacebookActivity.class.getName(), shadowOf(onboard).peekNextStartedActivity().getComponent().getClassName());
        return onboard;
    }

    static AccessToken token(String userId) {
        return new AccessToken("fb-" + userId, FacebookSdk.getApplicationId(), userId, Collections.singleton("email"), null, null,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, new Date(System.currentTimeMillis() + 3600000), null, null);
    }

    @Test
    public void facebookSignsInAndOpensHome() {
        OnboardActivity onboard = clickFacebook();
        Intent toFacebook = shadowOf(onboard).getNextStartedActivity();
        shadowOf(onboard).receiveResult(toFacebook, Activity.RESULT_OK, FacebookActivityResult.success(toFacebook, token("1001")));
        FacebookLoginActivity login = Robolectric.buildActivity(FacebookLoginActivity.class, shadowOf(onboard).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("facebook", Profile.getInstance().getSource());
        assertEquals("1", User.getInstance().getId());
        assertTrue(Profile.getInstance().hasToken() && Profile.getInstance().isLoggedIn());
    }

    @Test
    public void cancelledOrFailedFacebookLoginStaysOnOnboard() {
        OnboardActivity onboard = clickFacebook();
        Intent toFacebook = shadowOf(onboard).getNextStartedActivity();
        shadowOf(onboard).receiveResult(toFacebook, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(onboard).getNextStartedActivity());

        ((View) onboard.findViewById(R.id.tvFacebookLogin).getParent()).performClick();
        toFacebook = shadowOf(onboard).getNextStartedActivity();
        shadowOf(onboard).receiveResult(toFacebook, Activity.RESULT_OK, FacebookActivityResult.error(toFacebook, "denied"));
        assertEquals("Please try again!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(onboard).getNextStartedActivity());
        assertFalse(onboard.isFinishing());
    }

    @Test
    public void refusedServerLoginToastsAndCloses() {
        Intent intent = new Intent().putExtra("facebookToken", "{}");
        FacebookLoginActivity login = Robolectric.buildActivity(FacebookLoginActivity.class, intent).setup().get();
        TestBackend.await(login::isFinishing);
        assertEquals("Something went wrong! Try again!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}

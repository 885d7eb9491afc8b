/*
 * Drives login by phone. The launcher opens onboarding, and the phone row there starts
 * OTPAccountKitActivity, which launches AccountKitActivity. The phone number typed there and its
 * result are handed back, after which the OTP screen signs in with the backend and opens the next
 * step. routeAfterLogin logs out first and returns the class it started, so one phone can log in
 * again and again. The resume test fills in one missing profile piece per round, with saves sent
 * over the stored session, and expects each login to land on the next missing step until home.
 */
package com.altenix.official.ui.activities.onboarding.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import api.endpoints.Endpoints;
import api.request.BaseListener;
import api.request.BaseRequest;
import app.TestBackend;
import app.net.request.JsonPatchRequest;
import app.net.request.JsonPostRequest;

import com.altenix.official.R;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.LauncherActivity;
import com.altenix.official.ui.activities.MainActivity;
import com.altenix.official.ui.activities.onboarding.OnboardActivity;
import com.altenix.official.ui.activities.onboarding.location.SelectLocationActivity;
import com.altenix.official.ui.activities.onboarding.profile.SelectInterestsActivity;
import com.altenix.official.ui.activities.onboarding.profile.SelectLanguageActivity;
import com.altenix.official.ui.activities.onboarding.profile.SetProfileActivity;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.internal.FacebookInitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OTPAccountKitActivityTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void signedOut() {
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        User.logout();
    }

    @After
    public void signOut() {
        User.logout();
    }

    /** The Onboard screen the launcher opens for a signed-out user. */
    static OnboardActivity onboard() {
        Activity launcher = Robolectric.setupActivity(LauncherActivity.class);
        // For a signed-out user the launcher starts onboarding, and that intent builds the
        // returned screen.
        return Robolectric.buildActivity(OnboardActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    /** Onboard -> "login with phone" -> the phone screen; returns the OTP screen with the phone's result handed back. */
    static OTPAccountKitActivity loginWithPhone(String phone) {
        OnboardActivity onboard = onboard();
        // The phone row is found as the first child of the container that also holds the Facebook
        // row.
        View facebook = (View) onboard.findViewById(R.id.tvFacebookLogin).getParent();
        ((ViewGroup) facebook.getParent()).getChildAt(0).performClick();
        OTPAccountKitActivity otp = Robolectric.buildActivity(OTPAccountKitActivity.class, shadowOf(onboard).getNextStartedActivity()).setup().get();
        Intent toKit = shadowOf(otp).getNextStartedActivity();
        AccountKitActivity kit = Robolectric.buildActivity(AccountKitActivity.class, toKit).setup().get();
        // The second child of the field's parent is the control that submits the number; its
        // result is then delivered to the OTP screen.
        kit.phoneNumber.setText(phone);
        ((ViewGroup) kit.phoneNumber.getParent()).getChildAt(1).performClick();
        shadowOf(otp).receiveResult(toKit, shadowOf(kit).getResultCode(), shadowOf(kit).getResultIntent());
        return otp;
    }

    /** Signs out, signs in by phone and returns the screen the login opened. */
    static String routeAfterLogin(String phone) {
        User.logout();
        OTPAccountKitActivity otp = loginWithPhone(phone);
        // Login finishes asynchronously: the OTP screen both finishes itself and starts the screen
        // for the next step.
        TestBackend.await(() -> shadowOf(otp).peekNextStartedActivity() != null);
        assertTrue(otp.isFinishing());
        return shadowOf(otp).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void newPhoneSignsInAndOpensProfileStep() {
        // A phone the backend has not seen is a new user, whose first missing step is the profile.
        assertEquals(SetProfileActivity.class.getName(), routeAfterLogin("+919811111111"));
        assertEquals("otp", Profile.getInstance().source);
        assertTrue(Profile.getInstance().hasToken());
        assertEquals(Profile.getInstance().getId(), User.getInstance().getId());
    }

    @Test
    public void refusedLoginToastsAndGoesBack() {
        // An empty phone number is refused: the screen toasts, finishes, starts nothing and keeps
        // no token.
        OTPAccountKitActivity otp = loginWithPhone("");
        TestBackend.await(otp::isFinishing);
        assertEquals("Something went wrong! Please try again!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(otp).getNextStartedActivity());
        assertFalse(Profile.getInstance().hasToken());
    }

    /**
     * Sends a request and blocks the test until it answers; only onResponse sets the flag, so the
     * wait depends on the request succeeding.
     */
    static void save(BaseRequest<?> request) {
        boolean[] done = {false};
        request.setListener(new BaseListener() {
            @Override
            public void onResponse(String response, boolean fromCache) {
                done[0] = true;
            }
        });
        request.hit();
        TestBackend.await(() -> done[0]);
    }

    /** A new user's logins resume at each missing piece in turn, filled in on the backend with the stored session. */
    @Test
    public void loginResumesAtFirstMissingStep() {
        Context app = RuntimeEnvironment.getApplication();
        String phone = "+919822222222";
        assertEquals(SetProfileActivity.class.getName(), routeAfterLogin(phone));
        // Each save goes out over the session stored by the login just before it, so it has to
        // follow routeAfterLogin. Filling date of birth, languages, interests and locality in turn
        // moves each later login one step on.
        save(new JsonPostRequest(app, Endpoints.profileUrl()).addParam("date_of_birth", "1990-01-01"));
        assertEquals(SelectLanguageActivity.class.getName(), routeAfterLogin(phone));
        save(new JsonPatchRequest(app, Endpoints.userUrl()).addParam("languages", "1"));
        assertEquals(SelectInterestsActivity.class.getName(), routeAfterLogin(phone));
        save(new JsonPatchRequest(app, Endpoints.userUrl()).addParam("interests", "2"));
        assertEquals(SelectLocationActivity.class.getName(), routeAfterLogin(phone));
        save(new JsonPatchRequest(app, Endpoints.userUrl()).addParam("locality", "{\"name\":\"Mumbai\",\"state\":{\"name\":\"Maharashtra\"}}"));
        assertEquals(MainActivity.class.getName(), routeAfterLogin(phone));
        // Only once all four pieces are present is the profile marked logged in.
        assertTrue(Profile.getInstance().loggedIn);
    }
}

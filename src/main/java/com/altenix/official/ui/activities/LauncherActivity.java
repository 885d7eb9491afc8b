/*
 * Chooses the first screen after launch from the stored Profile and User. Without a token it opens
 * onboarding. With an expired token it posts the refresh token and hands the reply to
 * LauncherTokenHandler. With a valid token, loadConfig either jumps to the first unfinished
 * onboarding step or fetches the user. Every exit goes through openAndFinish, which clears the
 * task. waitThenOpenMain keeps the splash up for SPLASH_MILLIS from process start and opens the
 * home screen once.
 */
package com.altenix.official.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;

import api.endpoints.Endpoints;
import app.base.BaseActivity;
import app.net.request.GetRequest;
import app.net.request.JsonPostRequest;
import app.push.FcmRegistrar;
import app.ui.binding.LauncherBaseBinding;
import app.ui.callbacks.LauncherProfileHandler;
import app.ui.callbacks.LauncherTokenHandler;

import com.altenix.official.BaseApplication;
import com.altenix.official.R;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.onboarding.OnboardActivity;
import com.altenix.official.ui.activities.onboarding.location.SelectLocationActivity;
import com.altenix.official.ui.activities.onboarding.profile.SelectInterestsActivity;
import com.altenix.official.ui.activities.onboarding.profile.SelectLanguageActivity;
import com.altenix.official.ui.activities.onboarding.profile.SetProfileActivity;

/**
 * Splash screen: sends a signed-out user to onboarding, renews an expired token, then sends an
 * unfinished user to the first missing step, or loads the user and opens the home screen.
 */
public class LauncherActivity extends BaseActivity {
    // The splash shows at least this long from process start.
    public static final long SPLASH_MILLIS = 1000;

    public LauncherBaseBinding binding;
    /**
     * Set by the first waitThenOpenMain call; later calls return at once.
     */
    public boolean mainOpened = false;

    /**
     * With the token valid: opens the first missing onboarding step if there is one, else fetches
     * the signed-in user (LauncherProfileHandler opens the home screen whatever the reply) and
     * syncs the push token.
     */
    public static void loadConfig(LauncherActivity activity) {
        Class<?> step = firstMissingStep();
        if (step != null) {
            activity.openAndFinish(step);
            return;
        }
        // The push token is synced only for users with no onboarding step left.
        FcmRegistrar.syncToken();
        GetRequest request = new GetRequest(activity, Endpoints.userUrl());
        request.setListener(new LauncherProfileHandler(activity));
        request.hit();
    }

    /**
     * Opens MainActivity once, however many callbacks ask for it.
     */
    public static void waitThenOpenMain(LauncherActivity activity) {
        if (activity.mainOpened) return;
        activity.mainOpened = true;

        // Example: if the app started 400 ms ago, the delay is 600. After 1500 ms it is -500,
        // which max clamps to 0, so main opens at once.
        long delay = SPLASH_MILLIS - (System.currentTimeMillis() - BaseApplication.startTime);
        new Handler().postDelayed(() -> {
            activity.openAndFinish(MainActivity.class);
        }, Math.max(0, delay));
    }

    /**
     * The first onboarding step the stored user has not done, in the order the sign-in flow runs
     * them; null once all are done.
     */
    public static Class<?> firstMissingStep() {
        Profile profile = Profile.getInstance();
        User user = User.getInstance();
        // The earliest unmet check wins, so a user missing both languages and locality goes to the
        // languages step first.
        if (profile.getDateOfBirth().isEmpty()) return SetProfileActivity.class;
        if (user.getLanguages().isEmpty()) return SelectLanguageActivity.class;
        if (user.getInterests().isEmpty()) return SelectInterestsActivity.class;
        if (user.getLocality() == null) return SelectLocationActivity.class;
        return null;
    }

    public final void openAndFinish(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        // Clearing the task removes this launcher and anything below it, so back does not return
        // to the splash.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_launcher);
        binding.setActivity(this);

        Profile profile = Profile.getInstance();

        // Only the token decides the branch; a stored token that has not expired goes straight to
        // loadConfig.
        if (!profile.hasToken()) {
            openAndFinish(OnboardActivity.class);
        } else if (profile.getToken().isExpired()) {
            JsonPostRequest request = new JsonPostRequest(this, Endpoints.regenerateOauthUrl());
            request.addParam("refresh_token", profile.getToken().getRefreshToken());
            request.setListener(new LauncherTokenHandler(this));
            request.hit();
        } else {
            loadConfig(this);
        }
    }
}

/*
 * Signs the user in on the server with a Facebook token and routes them onward. onCreate posts the
 * token read from the launch extras, and FacebookProfileCallback handles the reply. The static
 * runLoginFlow and runNextStep are the later stages: runLoginFlow fetches the user with
 * FacebookUserCallback, and runNextStep chooses the next screen.
 */
package com.altenix.official.ui.activities.onboarding.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import api.endpoints.Endpoints;
import app.base.BaseActivity;
import app.model.AccessTokenData;
import app.net.request.GetRequest;
import app.net.request.JsonPostRequest;
import app.onboarding.login.FacebookProfileCallback;
import app.onboarding.login.FacebookUserCallback;
import app.ui.binding.FacebookLoginBindingBase;

import com.altenix.official.R;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.ui.activities.LauncherActivity;
import com.altenix.official.ui.activities.MainActivity;
import com.altenix.official.ui.activities.onboarding.profile.SetProfileActivity;

/**
 * Facebook sign-in on the server: the token from OnboardActivity ("facebookToken") is posted,
 * the user is fetched and onboarding resumes at the first missing step.
 */
public class FacebookLoginActivity extends BaseActivity {

    @Override
    public boolean shouldListenNetwork() {
        return true;
    }

    public static final String TAG = FacebookLoginActivity.class.getSimpleName();

    public FacebookLoginBindingBase binding;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_facebook);
        binding.setActivity(this);

        JsonPostRequest request = new JsonPostRequest(this, Endpoints.facebookLoginUrl());
        // The token extra is parsed as JSON into AccessTokenData and sent as the request body.
        request.setBody(AccessTokenData.fromJson(getStringParam("facebookToken")));
        request.setListener(new FacebookProfileCallback(this));
        request.hit();
    }

    public static String getTag() {
        return TAG;
    }

    public static void runLoginFlow(FacebookLoginActivity activity) {
        GetRequest request = new GetRequest(activity, Endpoints.userUrl());
        request.setListener(new FacebookUserCallback(activity));
        request.hit();
    }

    /**
     * Opens the first missing step in the order date of birth, languages, interests, locality, as
     * after the phone sign-in; a complete user is marked logged in and goes home.
     */
    public static void runNextStep(FacebookLoginActivity activity) {
        // A null from firstMissingStep means every step is done. Only then is the profile marked
        // logged in and saved, and MainActivity chosen.
        Class<?> next = LauncherActivity.firstMissingStep();
        if (next == null) {
            Profile.getInstance().setLoggedIn(true).update();
            next = MainActivity.class;
        }
        Intent i = new Intent(activity.getBaseContext(), next);
        // SetProfileActivity opens on top of the current task. Any other screen starts a fresh
        // task with everything below it cleared, so Back cannot return to sign-in.
        if (next != SetProfileActivity.class) {
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(i);
        // This activity finishes in both cases, so it never stays under the next screen.
        activity.finish();
    }
}

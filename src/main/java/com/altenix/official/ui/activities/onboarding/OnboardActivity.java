/*
 * Offers login by Facebook or by phone number. For Facebook, loginWithFacebook creates the
 * callback manager and registers FacebookLoginCallback on first use, then clicks the bound login
 * button. The SDK result arrives in onActivityResult and is handed to the manager.
 * startFacebookLogin takes the resulting LoginResult, clears the SDK session and forwards the
 * token as a string to FacebookLoginActivity.
 */
package com.altenix.official.ui.activities.onboarding;

import androidx.databinding.DataBindingUtil;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import app.ui.binding.OnboardBindingBase;
import app.support.EventTracker;
import app.model.AccessTokenData;
import app.onboarding.facebook.FacebookLoginCallback;
import app.base.BaseActivity;

import com.altenix.official.R;
import com.altenix.official.ui.activities.onboarding.login.FacebookLoginActivity;
import com.altenix.official.ui.activities.onboarding.login.OTPAccountKitActivity;

import java.util.Collections;

public class OnboardActivity extends BaseActivity {

    @Override
    public boolean shouldListenNetwork() {
        return true;
    }

    private OnboardBindingBase binding;
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboard);
        binding.setActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // FbLogin flow callback
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void loginWithFacebook() {
        EventTracker.create("Login with Facebook Clicked").send();
        // The manager is created and the callback registered only once; later clicks reuse them,
        // so the callback is not registered twice.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
            binding.btFacebookLoginButton.setReadPermissions(Collections.singletonList("email"));
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));
        }

        // Performing a click on fb login button
        binding.btFacebookLoginButton.performClick();
    }

    public void loginWithPhone() {
        EventTracker.create("Login with Phone Number Clicked").send();
        startActivity(new Intent(this, OTPAccountKitActivity.class));
    }

    public void startFacebookLogin(LoginResult loginResult) {
        // clears login session
        LoginManager.getInstance().logOut();

        // wraps the access token
        AccessTokenData data = new AccessTokenData();
        data.fromAccessToken(loginResult.getAccessToken());

        // forward token to activity
        Intent intent = new Intent(this, FacebookLoginActivity.class);
        // The token travels as its string form under the "facebookToken" extra.
        intent.putExtra("facebookToken", data.toString());
        startActivity(intent);
        overridePendingTransition(0, 0);
    }
}

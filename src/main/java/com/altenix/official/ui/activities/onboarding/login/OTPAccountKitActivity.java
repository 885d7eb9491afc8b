/*
 * Signs the user in by phone. onCreate opens AccountKitActivity at once. Its result, under
 * ACCOUNT_KIT_REQUEST, carries an AccountKitLoginResult whose authorization code is posted to the
 * server, and OtpLoginCallback handles the reply. runFetchAccount is the next stage, fetching the
 * user with OtpUserCallback, and showToastOn shows a short toast with any given message.
 */
package com.altenix.official.ui.activities.onboarding.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;

import api.endpoints.Endpoints;
import app.base.BaseActivity;
import app.net.request.GetRequest;
import app.net.request.JsonPostRequest;
import app.onboarding.login.OtpLoginCallback;
import app.onboarding.login.OtpUserCallback;
import app.ui.binding.OtpBindingBase;

import com.altenix.official.R;

/**
 * Phone sign-in: AccountKit's phone screen hands back an authorization code, which is exchanged
 * for the user's token; then the user is fetched and onboarding resumes at the first missing step.
 */
public class OTPAccountKitActivity extends BaseActivity {

    @Override
    public boolean shouldListenNetwork() {
        return true;
    }

    public static final int ACCOUNT_KIT_REQUEST = 99;

    public OtpBindingBase binding;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp_account_kit);
        binding.setActivity(this);
        startActivityForResult(new Intent(this, AccountKitActivity.class), ACCOUNT_KIT_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are left to the base class alone.
        if (requestCode != ACCOUNT_KIT_REQUEST) return;
        // Leaving the phone screen without a code goes back to the onboard screen.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        // The login result is read from the extras under AccountKit's own RESULT_KEY; only its
        // authorization code is sent, as the "code" parameter.
        AccountKitLoginResult result = data.getParcelableExtra(AccountKitLoginResult.RESULT_KEY);
        JsonPostRequest request = new JsonPostRequest(this, Endpoints.accountKitUrl());
        request.addParam("code", result.getAuthorizationCode());
        request.setListener(new OtpLoginCallback(this));
        request.hit();
    }

    public static void runFetchAccount(OTPAccountKitActivity activity) {
        GetRequest request = new GetRequest(activity, Endpoints.userUrl());
        request.setListener(new OtpUserCallback(activity));
        request.hit();
    }

    public static void showToastOn(OTPAccountKitActivity activity, String message) {
        Toast.makeText(activity.getBaseContext(), message, Toast.LENGTH_SHORT).show();
    }
}

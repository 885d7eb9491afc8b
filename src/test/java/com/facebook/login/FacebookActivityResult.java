/*
 * Builds the result Intent a test hands back for a started Facebook login. It reads the
 * LoginClient.Request from the starting Intent's bundle extra, then wraps a token result or an
 * error result for that request under LoginFragment.RESULT_KEY.
 */
package com.facebook.login;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;

/**
 * Test helper: the result data the SDK's FacebookActivity hands back for the login request it was started with
 * (Facebook's sign-in service is not rebuilt, so a test supplies the outcome).
 */
public final class FacebookActivityResult {

    public static Intent success(Intent started, AccessToken token) {
        return data(LoginClient.Result.createTokenResult(request(started), token));
    }

    public static Intent error(Intent started, String message) {
        return data(LoginClient.Result.createErrorResult(request(started), message, null));
    }

    private static LoginClient.Request request(Intent started) {
        // The starting Intent must carry the request bundle; without it getBundleExtra gives null
        // and this line throws NullPointerException.
        return started.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
    }

    private static Intent data(LoginClient.Result result) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(LoginFragment.RESULT_KEY, result);
        return new Intent().putExtras(bundle);
    }
}

/*
 * Handles the launcher's token refresh. On success the parsed AuthToken is saved on the shared
 * Profile and the launcher goes on to load its config. On error the stored preferences are wiped
 * except for the push token, the user is logged out, and LauncherActivity is restarted in a fresh
 * task.
 */
package app.ui.callbacks;

import android.content.Intent;

import api.request.BaseListener;
import app.common.DefaultPrefs;
import app.model.auth.AuthToken;

import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.LauncherActivity;

public class LauncherTokenHandler extends BaseListener {
    public final LauncherActivity activity;

    public LauncherTokenHandler(LauncherActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(String response, boolean isCachedResponse) {
        super.onResponse(response, isCachedResponse);
        AuthToken token = AuthToken.parse2(response);
        Profile.getInstance().setToken(token).update();
        // Config loading starts only after the new token is saved on the profile.
        LauncherActivity.loadConfig(this.activity);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        super.onError(errorCode, errorMessage);
        // The push token is kept across the wipe, while "fcmId" and all other keys are dropped.
        String token = DefaultPrefs.getString("fcmToken");
        DefaultPrefs.clear();
        DefaultPrefs.putString("fcmToken", token);
        User.logout();
        Intent intent = new Intent(this.activity.getBaseContext(), LauncherActivity.class);
        // CLEAR_TASK with NEW_TASK removes the existing activities from the task, so the launcher
        // restarts logged out with nothing behind it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }
}

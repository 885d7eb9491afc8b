/*
 * Finishes the launcher's profile fetch. A successful reply is parsed with Gson into a User and
 * merged into the shared User and Profile singletons. The response, error and finish callbacks
 * each call LauncherActivity.waitThenOpenMain.
 */
package app.ui.callbacks;

import api.request.BaseListener;

import com.google.gson.Gson;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.LauncherActivity;

public class LauncherProfileHandler extends BaseListener {
    public final LauncherActivity activity;

    public LauncherProfileHandler(LauncherActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(String response, boolean isCachedResponse) {
        super.onResponse(response, isCachedResponse);
        // The reply is merged into the shared User, then its profile into the shared Profile.
        User user = new Gson().fromJson(response, User.class);
        User.getInstance().updateFromResponse(user);
        Profile.getInstance().updateFromResponse(user.getProfile());
        // The launcher moves on only after both singletons are updated.
        LauncherActivity.waitThenOpenMain(this.activity);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Calling it from onFinish too lets the launcher proceed whichever of these callbacks the
        // request layer delivers.
        LauncherActivity.waitThenOpenMain(this.activity);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        super.onError(errorCode, errorMessage);
        // A failed fetch does not block startup; the main screen opens with whatever user state is
        // already held.
        LauncherActivity.waitThenOpenMain(this.activity);
    }
}

/*
 * Handles the Facebook profile reply for FacebookLoginActivity. On success, both the Profile and
 * User singletons are reset and refilled from the same JSON, with the profile tagged with source
 * "facebook", and the activity's login flow continues. On error, a toast appears and the activity
 * finishes.
 */
package app.onboarding.login;

import android.widget.Toast;

import api.request.BaseListener;
import app.common.player.DebugLog;

import com.google.gson.Gson;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.onboarding.login.FacebookLoginActivity;

public class FacebookProfileCallback extends BaseListener {

  public final FacebookLoginActivity activity;

  public FacebookProfileCallback(FacebookLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String response, boolean fromCache) {
    super.onResponse(response, fromCache);
    // Resetting first keeps fields of a previously signed-in account from surviving in the
    // singletons when the new JSON omits them.
    Profile.getInstance().reset();
    User.getInstance().reset();
    (new Gson()).fromJson(response, Profile.class).setSource("facebook").update();
    (new Gson()).fromJson(response, User.class).update();
    FacebookLoginActivity.runLoginFlow(this.activity);
    DebugLog.info(FacebookLoginActivity.getTag(), "onSuccess: " + response);
  }

  @Override
  public void onError(int errorCode, String message) {
    super.onError(errorCode, message);
    Toast.makeText(this.activity.getApplicationContext(),
                   "Something went wrong! Try again!",
                   Toast.LENGTH_SHORT)
        .show();
    this.activity.finish();
  }
}

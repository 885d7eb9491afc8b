/*
 * Handles the server's user reply during Facebook login. The JSON is parsed once into a User: its
 * fields are merged into the User singleton and its nested profile into the Profile singleton. The
 * activity then moves on with runNextStep; any error shows a toast and closes the activity.
 */
package app.onboarding.login;

import android.widget.Toast;

import api.request.BaseListener;

import com.google.gson.Gson;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.onboarding.login.FacebookLoginActivity;

public class FacebookUserCallback extends BaseListener {

  public final FacebookLoginActivity activity;

  public FacebookUserCallback(FacebookLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String response, boolean fromCache) {
    super.onResponse(response, fromCache);
    User user = (new Gson()).fromJson(response, User.class);
    User.getInstance().updateFromResponse(user);
    Profile.getInstance().updateFromResponse(user.getProfile());
    FacebookLoginActivity.runNextStep(this.activity);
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

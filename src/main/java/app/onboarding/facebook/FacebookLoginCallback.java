/*
 * Receives the outcome of a Facebook login and logs each outcome to EventTracker under its own
 * event name. A successful LoginResult goes to the onboarding activity's startFacebookLogin, and a
 * cancellation is only logged. A failure is logged with both the plain and the localized exception
 * message, then a short retry toast is shown.
 */
package app.onboarding.facebook;

import android.widget.Toast;

import app.support.EventTracker;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.altenix.official.ui.activities.onboarding.OnboardActivity;

public class FacebookLoginCallback implements FacebookCallback<LoginResult> {

  public final OnboardActivity activity;

  public FacebookLoginCallback(OnboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(LoginResult result) {
    EventTracker.create("Facebook Login success").send();
    // Only the success path moves onboarding forward, and the activity receives the LoginResult
    // from here.
    this.activity.startFacebookLogin(result);
  }

  @Override
  public void onCancel() {
    EventTracker.create("Facebook Login Cancelled").send();
  }

  @Override
  public void onError(FacebookException e) {
    EventTracker event = EventTracker.create("Facebook Login Failed");
    event.addProperty("localizedMessage", e.getLocalizedMessage());
    event.addProperty("message", e.getMessage());
    event.send();
    Toast.makeText(this.activity.getBaseContext(), "Please try again!", Toast.LENGTH_SHORT).show();
  }
}

/*
 * Handles the account reply that ends OTP login and routes the user to the first unfinished
 * onboarding step. The reply is merged into the User and Profile singletons, then checks run in a
 * fixed order: date of birth, languages, interests, locality. The first gap opens
 * SetProfileActivity, SelectLanguageActivity, SelectInterestsActivity or SelectLocationActivity.
 * With no gap, the profile is marked logged in and MainActivity opens. The OTP activity finishes
 * in every success case; failures toast and go back.
 */
package app.onboarding.login;

import android.content.Intent;

import api.request.BaseListener;

import com.google.gson.Gson;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.MainActivity;
import com.altenix.official.ui.activities.onboarding.location.SelectLocationActivity;
import com.altenix.official.ui.activities.onboarding.login.OTPAccountKitActivity;
import com.altenix.official.ui.activities.onboarding.profile.SelectInterestsActivity;
import com.altenix.official.ui.activities.onboarding.profile.SelectLanguageActivity;
import com.altenix.official.ui.activities.onboarding.profile.SetProfileActivity;

public class OtpUserCallback extends BaseListener {

  public final OTPAccountKitActivity activity;

  public OtpUserCallback(OTPAccountKitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String response, boolean fromCache) {
    super.onResponse(response, fromCache);
    User user = (new Gson()).fromJson(response, User.class);
    User.getInstance().updateFromResponse(user);
    Profile.getInstance().updateFromResponse(user.getProfile());
    Profile.getInstance().getUsername();
    Intent i;
    // Order matters: a user with a date of birth and languages but no interests lands on
    // SelectInterestsActivity even if the locality is also missing.
    if (Profile.getInstance().getDateOfBirth().isEmpty()) {
      // Only this branch starts without CLEAR_TASK and NEW_TASK; the finish() call below still
      // removes the OTP screen.
      i = new Intent(this.activity.getBaseContext(), SetProfileActivity.class);
      this.activity.startActivity(i);
    } else if (User.getInstance().getLanguages().isEmpty()) {
      i = new Intent(this.activity.getBaseContext(), SelectLanguageActivity.class);
      i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.activity.startActivity(i);
    } else if (User.getInstance().getInterests().isEmpty()) {
      i = new Intent(this.activity.getBaseContext(), SelectInterestsActivity.class);
      i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.activity.startActivity(i);
    } else if (User.getInstance().getLocality() == null) {
      i = new Intent(this.activity.getBaseContext(), SelectLocationActivity.class);
      i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.activity.startActivity(i);
    } else {
      // The logged-in flag is set only once every onboarding field checked above is present.
      Profile.getInstance().setLoggedIn(true).update();
      i = new Intent(this.activity.getBaseContext(), MainActivity.class);
      i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.activity.startActivity(i);
    }

    this.activity.finish();
  }

  @Override
  public void onFinish() {
    super.onFinish();
    OTPAccountKitActivity.showToastOn(this.activity,
                                      "Something went wrong! Please try again!");
    this.activity.onBackPressed();
  }

  @Override
  public void onError(int errorCode, String message) {
    super.onError(errorCode, message);
    OTPAccountKitActivity.showToastOn(this.activity,
                                      "Something went wrong! Please try again!");
    this.activity.onBackPressed();
  }
}

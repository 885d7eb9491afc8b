/*
 * Handles the OTP login reply for OTPAccountKitActivity. The parsed UserInfo supplies a user id
 * and token that go into the Profile singleton, tagged with source "otp". A separate mentor id
 * becomes the User singleton's id, and the activity then fetches the full account. onFinish and
 * onError both show the same toast and go back.
 */
package app.onboarding.login;

import app.model.auth.UserInfo;
import api.request.BaseListener;

import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.onboarding.login.OTPAccountKitActivity;

public class OtpLoginCallback extends BaseListener {

  public final OTPAccountKitActivity activity;

  public OtpLoginCallback(OTPAccountKitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String response, boolean fromCache) {
    super.onResponse(response, fromCache);
    UserInfo userInfo = UserInfo.parse(response);
    Profile
        .getInstance()
        .setId(userInfo.getUserId())
        .setSource("otp")
        .setToken(userInfo.getToken())
        .update();
    // User is keyed by the mentor id, not the user id stored on Profile.
    User.getInstance().setId(userInfo.getMentorId()).update();
    OTPAccountKitActivity.runFetchAccount(this.activity);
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

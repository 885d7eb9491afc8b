/*
 * Handles the reply to saving the profile form on SetProfileActivity. Success merges the returned
 * UserProfile into the Profile singleton, copies that profile onto the persisted User, disables
 * the form, shows success and lets the activity finish. An error re-enables the form, clears the
 * submitting flag and shows an error status.
 */
package app.onboarding.profile;

import app.model.auth.ErrorResponse;
import app.model.auth.UserProfile;
import api.request.BaseListener;
import app.common.DeviceIdProvider;

import com.google.gson.Gson;
import com.altenix.official.R;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.onboarding.profile.SetProfileActivity;

public class ProfileSaveCallback extends BaseListener {

  public final SetProfileActivity activity;

  public ProfileSaveCallback(SetProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String response, boolean fromCache) {
    super.onResponse(response, fromCache);
    SetProfileActivity.dismissProgress(this.activity);
    SetProfileActivity.setSubmitting(this.activity, true);
    UserProfile updatedProfile = (new Gson()).fromJson(response, UserProfile.class);
    Profile.getInstance().updateFromResponse(updatedProfile);
    // Profile is updated first because User is given the singleton itself.
    User.getInstance().setProfile(Profile.getInstance()).update();
    SetProfileActivity.dismissProgress(this.activity);
    SetProfileActivity.setFormEnabled(this.activity, false);
    SetProfileActivity.showSuccess(this.activity);
    SetProfileActivity.finishOnSuccess(this.activity);
  }

  @Override
  public void onError(int errorCode, String error) {
    super.onError(errorCode, error);
    SetProfileActivity.dismissProgress(this.activity);
    SetProfileActivity.setFormEnabled(this.activity, true);
    SetProfileActivity.setSubmitting(this.activity, false);
    // A 400 always shows the recheck_details string, whatever the body says; any other code shows
    // the detail parsed from the error body.
    String message =
        errorCode == 400 ? DeviceIdProvider.getString(R.string.recheck_details) :
            ErrorResponse.parse(error).getDetail();
    SetProfileActivity
        .showStatus(this.activity, message, SetProfileActivity.STATUS_TYPE.ERROR);
  }
}

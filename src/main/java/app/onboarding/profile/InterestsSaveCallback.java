/*
 * Handles the reply to saving the user's interests. On success, the list given at construction is
 * stored on the User singleton and persisted, the submitting flag is cleared and
 * SelectLocationActivity opens as a fresh task. On error, the flag is cleared and a retry toast
 * shows.
 */
package app.onboarding.profile;

import android.content.Intent;
import android.widget.Toast;

import api.request.BaseListener;

import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.onboarding.location.SelectLocationActivity;
import com.altenix.official.ui.activities.onboarding.profile.SelectInterestsActivity;

import java.util.ArrayList;

public class InterestsSaveCallback extends BaseListener {

  public final SelectInterestsActivity activity;
  /**
   * The list that was submitted, applied to the local User only after the save succeeds.
   */
  public final ArrayList interests;

  public InterestsSaveCallback(SelectInterestsActivity activity, ArrayList interests) {
    this.activity = activity;
    this.interests = interests;
  }

  @Override
  public void onResponse(String response, boolean fromCache) {
    super.onResponse(response, fromCache);
    User.getInstance().setInterests(this.interests).update();
    SelectInterestsActivity.setSubmitting(this.activity, false);
    Intent i = new Intent(this.activity.getBaseContext(),
                          SelectLocationActivity.class);
    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                   Intent.FLAG_ACTIVITY_NEW_TASK);
    this.activity.startActivity(i);
  }

  @Override
  public void onError(int errorCode, String message) {
    super.onError(errorCode, message);
    // Clearing the flag lets the user submit again after a failure.
    SelectInterestsActivity.setSubmitting(this.activity, false);
    Toast.makeText(this.activity.getBaseContext(), "Somthing went Wrong! Please retry!",
                   Toast.LENGTH_SHORT).show();
  }
}

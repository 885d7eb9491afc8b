/*
 * Handles the reply to saving the chosen locality. On success, the locality held by
 * SelectLocationActivity is copied into the User singleton and persisted, then MainActivity opens
 * as a fresh task. On error, only a retry toast appears and the screen stays.
 */
package app.onboarding.location;

import android.content.Intent;
import android.widget.Toast;

import api.request.BaseListener;

import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.MainActivity;
import com.altenix.official.ui.activities.onboarding.location.SelectLocationActivity;

public class LocalitySaveCallback extends BaseListener {

  public final SelectLocationActivity activity;

  public LocalitySaveCallback(SelectLocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String response, boolean fromCache) {
    super.onResponse(response, fromCache);
    User.getInstance()
        .setLocality(SelectLocationActivity.getLocality(this.activity))
        .update();
    Intent i;
    i = new Intent(this.activity.getBaseContext(), MainActivity.class);
    // Android applies CLEAR_TASK only together with NEW_TASK; it empties the task so back does not
    // return to onboarding.
    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
        Intent.FLAG_ACTIVITY_NEW_TASK);
    this.activity.startActivity(i);
  }

  @Override
  public void onError(int errorCode, String message) {
    super.onError(errorCode, message);
    Toast.makeText(this.activity.getBaseContext(), "Something went Wrong! Please retry!",
        Toast.LENGTH_SHORT).show();
  }
}

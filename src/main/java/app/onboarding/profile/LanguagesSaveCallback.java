/*
 * Handles the reply to saving the chosen languages. On success, the list is stored on the User
 * singleton, the submitting flag is cleared and the user is sent to the next unfinished step. On
 * error, the flag is cleared and a retry toast shows.
 */
package app.onboarding.profile;

import android.content.Intent;
import android.widget.Toast;

import api.request.BaseListener;

import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.MainActivity;
import com.altenix.official.ui.activities.onboarding.location.SelectLocationActivity;
import com.altenix.official.ui.activities.onboarding.profile.SelectInterestsActivity;
import com.altenix.official.ui.activities.onboarding.profile.SelectLanguageActivity;

import java.util.ArrayList;

public class LanguagesSaveCallback extends BaseListener {

  public final ArrayList languages;
  public final SelectLanguageActivity activity;

  public LanguagesSaveCallback(SelectLanguageActivity activity, ArrayList languages) {
    this.activity = activity;
    this.languages = languages;
  }

  @Override
  public void onResponse(String response, boolean fromCache) {
    super.onResponse(response, fromCache);
    // Applied locally only after the server accepts, so the User singleton matches what was saved
    // before routing.
    User.getInstance().setLanguages(this.languages).update();
    SelectLanguageActivity.setSubmitting(this.activity, false);
    Intent i;
    // Interests are checked before locality, so a user missing both goes to
    // SelectInterestsActivity. Only the MainActivity branch clears the task; the other two leave
    // this screen on the back stack.
    if (User.getInstance().getInterests().isEmpty()) {
      i = new Intent(this.activity.getBaseContext(),
          SelectInterestsActivity.class);
      this.activity.startActivity(i);
    } else if (User.getInstance().getLocality() == null) {
      i = new Intent(this.activity.getBaseContext(),
          SelectLocationActivity.class);
      this.activity.startActivity(i);
    } else {
      i = new Intent(this.activity.getBaseContext(), MainActivity.class);
      i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
          Intent.FLAG_ACTIVITY_NEW_TASK);
      this.activity.startActivity(i);
    }
  }

  @Override
  public void onError(int errorCode, String message) {
    super.onError(errorCode, message);
    SelectLanguageActivity.setSubmitting(this.activity, false);
    Toast.makeText(this.activity.getBaseContext(), "Somthing went Wrong! Please retry!",
                   Toast.LENGTH_SHORT).show();
  }
}

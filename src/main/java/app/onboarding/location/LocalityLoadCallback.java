/*
 * Handles the reply to a latitude/longitude lookup for SelectLocationActivity. A successful reply
 * is parsed with Gson into a Locality and stored on the activity. It is then shown by flipping
 * viewFlipper to the result child and filling tvLocation. onFinish and onError both log a "Select
 * location error" event with the same reason and call showLocationError.
 */
package app.onboarding.location;

import android.util.Log;
import android.widget.TextView;

import api.request.BaseListener;
import app.support.EventTracker;

import com.google.gson.Gson;
import com.altenix.official.R;
import com.altenix.official.extras.models.location.Locality;
import com.altenix.official.ui.activities.onboarding.location.SelectLocationActivity;

public class LocalityLoadCallback extends BaseListener {

  public final SelectLocationActivity activity;

  public LocalityLoadCallback(SelectLocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String response, boolean fromCache) {
    super.onResponse(response, fromCache);
    Log.d(SelectLocationActivity.getTag(this.activity), "onSuccess: " + response);
    // The locality must be stored before the label is built, because the label text below reads it
    // back through getLocality.
    SelectLocationActivity.setLocality(this.activity,
        (new Gson()).fromJson(response, Locality.class));
    // viewFlipper switches to the result child, then the label reads "name, state", e.g. "Indore,
    // Madhya Pradesh".
    SelectLocationActivity.getBinding(this.activity).viewFlipper
        .setDisplayedChild(SelectLocationActivity.getResultChildIndex());
    ((TextView) this.activity.findViewById(R.id.tvLocation)).setText(
        SelectLocationActivity.getLocality(this.activity).getName() + ", " +
            SelectLocationActivity.getLocality(this.activity).getState()
                .getName());
  }

  /**
   * Reports exactly what onError reports, so either callback leaves the screen showing the
   * location error.
   */
  @Override
  public void onFinish() {
    super.onFinish();
    EventTracker event = EventTracker.create("Select location error");
    event.addProperty("reason", "api lat lng interpret error");
    event.send();
    SelectLocationActivity.showLocationError(this.activity);
  }

  @Override
  public void onError(int errorCode, String message) {
    super.onError(errorCode, message);
    EventTracker event = EventTracker.create("Select location error");
    event.addProperty("reason", "api lat lng interpret error");
    event.send();
    SelectLocationActivity.showLocationError(this.activity);
  }
}

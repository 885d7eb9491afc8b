/*
 * Once the Google API client connects, creates a fused location client, stores it on
 * SelectLocationActivity and uses it twice. First, a one-off last-known-location read either
 * starts a locality lookup or shows the location error. Second, continuing high-accuracy updates
 * go to the activity's own location callback. A suspended connection shows the location error.
 */
package app.onboarding.location;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.altenix.official.ui.activities.onboarding.location.SelectLocationActivity;

public class LocationConnectionCallback implements GoogleApiClient.ConnectionCallbacks {

  public final SelectLocationActivity activity;

  public LocationConnectionCallback(SelectLocationActivity activity) {
    this.activity = activity;
  }

  @Override
  @SuppressLint("MissingPermission")
  public void onConnected(Bundle bundle) {
    // Stored first, because both calls below fetch the client back through getFusedClient.
    SelectLocationActivity.setFusedClient(this.activity,
        LocationServices.getFusedLocationProviderClient(this.activity.getBaseContext()));
    SelectLocationActivity.getFusedClient(this.activity)
        .getLastLocation()
        .addOnSuccessListener(this.activity, location -> {
          if (location == null) {
            SelectLocationActivity.showLocationError(this.activity);
          } else {
            this.activity.fetchLocality(location.getLatitude(), location.getLongitude());
          }
        });

    LocationRequest locationRequest = new LocationRequest();
    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    // Updates arrive about every 5000 ms and never faster, on the looper of the thread running
    // onConnected.
    locationRequest.setInterval(5000L);
    locationRequest.setFastestInterval(5000L);
    SelectLocationActivity.getFusedClient(this.activity)
        .requestLocationUpdates(locationRequest, SelectLocationActivity.getLocationCallback(this.activity),
            Looper.myLooper());
  }

  @Override
  public void onConnectionSuspended(int cause) {
    SelectLocationActivity.showLocationError(this.activity);
  }
}

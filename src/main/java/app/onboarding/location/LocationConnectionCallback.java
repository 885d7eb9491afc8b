package app.onboarding.location;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import b.e.a.c.e.a.d_2;
import b.e.a.c.i.f_2;
import b.e.a.c.n.g_2;

import com.google.android.gms.location.LocationRequest;
import com.altenix.official.ui.activities.onboarding.location.SelectLocationActivity;

public class LocationConnectionCallback implements d_2.b_2 {

  public final SelectLocationActivity activity;

  public LocationConnectionCallback(SelectLocationActivity activity) {
    this.activity = activity;
  }

  @Override
  @SuppressLint("MissingPermission")
  public void b(Bundle bundle) {
    // The fused client is created and stored on each connection before both requests below read it
    // back through getFusedClient.
    SelectLocationActivity.setFusedClient(this.activity,
        f_2.a(this.activity.getBaseContext()));
    SelectLocationActivity.getFusedClient(this.activity)
        .h()
        .a(this.activity, (g_2<Location>) location -> {
          // A null location shows the error instead of looking up a locality.
          if (location == null) {
            SelectLocationActivity.showLocationError(this.activity);
          } else {
            this.activity.fetchLocality(location.getLatitude(), location.getLongitude());
          }
        });

    LocationRequest locationRequest = new LocationRequest();
    locationRequest.l(100);
    locationRequest.k(5000L);
    locationRequest.j(5000L);
    // Updates are delivered on the looper of the thread running this callback.
    SelectLocationActivity.getFusedClient(this.activity)
        .a(locationRequest, SelectLocationActivity.getLocationCallback(this.activity),
            Looper.myLooper());
  }

  /**
   * Any suspension is treated as a failure and shows the location error.
   */
  @Override
  public void c(int i) {
    SelectLocationActivity.showLocationError(this.activity);
  }
}

package app.common.callback;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/**
 * Forwards one location per result to the receiver as latitude and longitude.
 */
public class LocationUpdateCallback extends LocationCallback {

    public LocationReceiver listener;

    public LocationUpdateCallback(LocationReceiver listener) {
        this.listener = listener;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);

        // Take the last location of the list; fall back to the result's single location if the list is empty.
        Location lastLocation = null;
        for (Location location : locationResult.getLocations()) {
             lastLocation = location;
        }
        if (lastLocation == null) lastLocation = locationResult.getLastLocation();

        // The listener must be non-null. Coordinates are boxed to Double by the receiver's
        // signature.
        listener.onLocationChanged(lastLocation.getLatitude(), lastLocation.getLongitude());

    }
}

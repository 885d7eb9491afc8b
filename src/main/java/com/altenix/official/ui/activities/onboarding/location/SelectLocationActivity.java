/*
 * Turns the user's location into a locality, lets the user confirm it, and saves it. The location
 * client connects once the fine-location permission is held, asking for it first if needed.
 * Coordinates come either from the first location update (onLocationChanged) or from a place
 * picked in SearchLocationActivity (onActivityResult). Both paths go through fetchLocality, which
 * shows the progress child and requests the locality. The locality field and the flipper are
 * reached from outside through the static accessors, and saveLocality sends whatever locality is
 * held when Confirm is tapped.
 */
package com.altenix.official.ui.activities.onboarding.location;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import api.endpoints.Endpoints;
import app.base.BaseActivity;
import app.common.callback.LocationReceiver;
import app.common.callback.LocationUpdateCallback;
import app.model.tracking.UserPreferences;
import app.net.request.GetRequest;
import app.net.request.JsonPatchRequest;
import app.onboarding.location.LocalityLoadCallback;
import app.onboarding.location.LocalitySaveCallback;
import app.onboarding.location.LocationConnectionCallback;
import app.ui.binding.SelectLocationBindingBase;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.altenix.official.R;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.extras.models.location.Locality;

/**
 * Onboarding step: the device's location (or a searched place) is turned into a locality, which
 * the user confirms; it is then saved on the server and on User.
 */
public class SelectLocationActivity extends BaseActivity implements LocationReceiver {

    @Override
    public boolean shouldListenNetwork() {
        return true;
    }

    public static final String TAG = SelectLocationActivity.class.getSimpleName();
    /**
     * The request codes tell this screen's permission request and its search result apart; each
     * handler ignores other codes.
     */
    public static final int LOCATION_PERMISSION_REQUEST = 2;
    public static final int SEARCH_REQUEST = 21;

    // Children of the flipper: progress, the locality with its confirm button, the error.
    public static final int PROGRESS_CHILD = 0;
    public static final int RESULT_CHILD = 1;
    public static final int ERROR_CHILD = 2;

    public SelectLocationBindingBase binding;
    public GoogleApiClient googleApiClient;
    public FusedLocationProviderClient fusedClient;
    /**
     * This same instance is removed in onLocationChanged and onDestroy, so whoever requests
     * updates must pass this one.
     */
    public LocationUpdateCallback locationCallback = new LocationUpdateCallback(this);
    /**
     * Null until a locality is set through setLocality.
     */
    public Locality locality;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_location);
        binding.setActivity(this);
        binding.firstNameText.setText(Profile.getInstance().getFullName());
        // Confirm saves the locality held at that moment; Search opens SearchLocationActivity for
        // a result under SEARCH_REQUEST.
        findViewById(R.id.tvConfirm).setOnClickListener(v -> saveLocality());
        findViewById(R.id.tvSearchLocation).setOnClickListener(v ->
                startActivityForResult(new Intent(this, SearchLocationActivity.class), SEARCH_REQUEST));

        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(new LocationConnectionCallback(this))
                .addOnConnectionFailedListener(result -> showLocationError(this))
                .build();
        // The client connects only once the permission is held: here if it is already granted,
        // otherwise from onRequestPermissionsResult after the user answers.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleApiClient.connect();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != LOCATION_PERMISSION_REQUEST) return;
        // An empty grantResults, as when the request is interrupted, counts as a denial and shows
        // the error child.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            googleApiClient.connect();
        } else {
            showLocationError(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A place picked in SearchLocationActivity comes back as its coordinates.
        if (requestCode == SEARCH_REQUEST && resultCode == RESULT_OK) {
            // Missing extras read as 0, so coordinates 0,0 would be looked up.
            fetchLocality(data.getDoubleExtra("lat", 0), data.getDoubleExtra("lng", 0));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // fusedClient is set only through setFusedClient, so it may still be null here if it was
        // never set.
        if (fusedClient != null) {
            fusedClient.removeLocationUpdates(locationCallback);
        }
        googleApiClient.disconnect();
    }

    /**
     * The first location update is enough: updates stop and its locality is looked up.
     */
    @Override
    public void onLocationChanged(Double lat, Double lng) {
        // Updates stop before the lookup, so later fixes cannot start further lookups.
        fusedClient.removeLocationUpdates(locationCallback);
        fetchLocality(lat, lng);
    }

    public void fetchLocality(double lat, double lng) {
        // The progress child stays until something switches the flipper; showLocationError shows
        // ERROR_CHILD, and getResultChildIndex gives the result child.
        binding.viewFlipper.setDisplayedChild(PROGRESS_CHILD);
        GetRequest request = new GetRequest(this, Endpoints.localityUrl());
        request.addDoubleParam("lat", lat);
        request.addDoubleParam("lng", lng);
        request.setListener(new LocalityLoadCallback(this));
        request.hit();
    }

    public void saveLocality() {
        // The PATCH body is the user's preferences taken from User, with the held locality set on
        // top.
        UserPreferences preferences = User.getInstance().toPreferences();
        preferences.setLocality(locality);

        JsonPatchRequest request = new JsonPatchRequest(this, Endpoints.userUrl());
        request.body = preferences;
        request.setListener(new LocalitySaveCallback(this));
        request.hit();
    }

    public static String getTag(SelectLocationActivity activity) {
        // The argument is not used; the tag is always the class's simple name.
        return TAG;
    }

    public static SelectLocationBindingBase getBinding(SelectLocationActivity activity) {
        return activity.binding;
    }

    public static int getResultChildIndex() {
        return RESULT_CHILD;
    }

    public static void showLocationError(SelectLocationActivity activity) {
        activity.binding.viewFlipper.setDisplayedChild(ERROR_CHILD);
    }

    public static void setLocality(SelectLocationActivity activity, Locality locality) {
        activity.locality = locality;
    }

    public static Locality getLocality(SelectLocationActivity activity) {
        return activity.locality;
    }

    public static void setFusedClient(SelectLocationActivity activity, FusedLocationProviderClient fusedClient) {
        activity.fusedClient = fusedClient;
    }

    public static FusedLocationProviderClient getFusedClient(SelectLocationActivity activity) {
        return activity.fusedClient;
    }

    public static LocationUpdateCallback getLocationCallback(SelectLocationActivity activity) {
        return activity.locationCallback;
    }
}

/*
 * Shared base for the app's activities: it reads intent extras, including Gson-decoded JSON ones,
 * logs lifecycle events, and keeps process-wide static state such as the screen size, the resumed
 * activity's name and one-shot flags for the last-login and device-info requests. onCreate forces
 * portrait, logs "Activity Opened", caches the screen size and sends device info, and onStart
 * sends the last login. Subclasses that opt in through shouldListenNetwork get a red, indefinite
 * snackbar while offline.
 */
package app.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import api.endpoints.Endpoints;
import app.model.tracking.DeviceInfo;
import app.net.request.JsonPostRequest;
import app.net.request.JsonPutRequest;
import app.support.EventTracker;
import app.support.NetworkMonitor;
import app.common.DeviceIdProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import pub.devrel.easypermissions.EasyPermissions;
import com.altenix.official.R;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;

import java.lang.reflect.Type;

public class BaseActivity extends AppCompatActivity implements NetworkMonitor.NetworkListener {

	/**
	 * Set in onResume and reset to empty in onPause, so it is empty between one activity's pause
	 * and the next one's resume.
	 */
	public static String currentActivityName = "";
	/**
	 * Canonical name of the runtime subclass; getCanonicalName returns null for anonymous or local
	 * classes.
	 */
	public final String TAG = getClass().getCanonicalName();

	public static int screenWidth;
	public static int screenHeight;

	public Snackbar noInternetSnackbar;
	public boolean started = false;

	public static int getScreenHeight() {
		return screenHeight;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public boolean hasIntentExtra(String property) {
		return DeviceIdProvider.hasExtras(getIntent()) && getIntent().hasExtra(property);
	}

	public String getStringParam(String property) {
		if (!hasIntentExtra(property)) {
			return null;
		}

		return getIntent().getStringExtra(property);
	}

	/**
	 * Expects the extra to hold a JSON string, which Gson decodes into the given type; returns
	 * null when the extra is absent.
	 */
	public <T> T getIntentExtra(String extra, Type type) {
		if (!hasIntentExtra(extra)) {
			return null;
		}

		return new Gson().fromJson(getIntent().getStringExtra(extra), type);
	}

	/**
	 * Returns -1 both when the extra is missing and when it was stored as -1, so callers can't
	 * tell these apart.
	 */
	public int getIntParam(String property) {
		if (!hasIntentExtra(property)) {
			return -1;
		}

		return getIntent().getIntExtra(property, -1);
	}

	@Override
	public void onConnectivityChanged(boolean isOnline) {
		// The snackbar is built once, on the first call, and needs the layout to contain a
		// CoordinatorLayout with id clRoot.
		if (noInternetSnackbar == null) {
			noInternetSnackbar = Snackbar.make((CoordinatorLayout)findViewById(R.id.clRoot), "No Internet Connection.", Snackbar.LENGTH_INDEFINITE);
			noInternetSnackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.red));
			noInternetSnackbar.setTextColor(Color.WHITE);
		}

		if (isOnline && noInternetSnackbar.isShown()) {
			noInternetSnackbar.dismiss();
		} else if (!isOnline && !noInternetSnackbar.isShown()) {
			noInternetSnackbar.show();
		}
	}

	public void back(View v) {
		onBackPressed();
	}

	/**
	 * Returns false here; a subclass that overrides it to return true is added to NetworkMonitor
	 * in onResume and removed in onPause.
	 */
	public boolean shouldListenNetwork() {
		return false;
	}

	public final void cacheScreenSize() {
		// Measures only while either value is still 0, and the fields are static, so the first
		// size measured is shared by every activity and later rotations don't update it.
		if (screenWidth == 0 || screenHeight == 0) {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			screenWidth = dm.widthPixels;
			screenHeight = dm.heightPixels;
		}
	}

	public boolean isLandscape() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels > dm.heightPixels;
	}

	public boolean getStarted() {
		return started;
	}

	/**
	 * Static and set before the request is sent, so the last login is reported at most once per
	 * process, even if that request fails.
	 */
	public static boolean lastLoginSent = false;
	public final void sendLastLogin() {
		if (!lastLoginSent && Profile.getInstance() != null && Profile.getInstance().getToken() != null) {
			lastLoginSent = true;

			final JsonPostRequest request = new JsonPostRequest(this, Endpoints.lastLoginUrl());
			request.hit();
		}
	}

	public static boolean deviceInfoSent = false;
	public final void sendDeviceInfo() {
		if (!deviceInfoSent && User.getInstance() != null && User.getInstance().getId() != null) {
			JsonPutRequest request = new JsonPutRequest(this, Endpoints.userDevicesUrl());
			request.setBody(new DeviceInfo());
			request.hit();

			// The flag is set only after hit() returns, so an exception there leaves a later call
			// free to try again.
			deviceInfoSent = true;
		}
	}

	@Override
	public void onBackPressed() {
		// Tracking runs inside the same try, so if it throws, super.onBackPressed() is skipped and
		// the exception is dropped.
		try {
			EventTracker tracker = EventTracker.create("Back pressed");
			tracker.addProperty("name", getClass().getSimpleName());
			tracker.send();
			super.onBackPressed();
		}
		catch (Exception e) {
			// Ignore
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);


		try {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} catch (Exception e) {
			//Ignore
		}

		EventTracker tracker = EventTracker.create("Activity Opened");
		tracker.addProperty("name", getClass().getSimpleName());
		tracker.send();

		// cache the screen size
		cacheScreenSize();
		// Device info goes out once per process and only once a User with an id exists; until then
		// each onCreate tries again.
		sendDeviceInfo();
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (shouldListenNetwork()) {
			NetworkMonitor.getInstance().removeListener(this);
		}

		currentActivityName = "";
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Forward results to the permissions helper
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (shouldListenNetwork()) {
			NetworkMonitor.getInstance().addListener(this);
		}
		currentActivityName = getClass().getCanonicalName();
	}

	@Override
	protected void onStart() {
		super.onStart();

		sendLastLogin();
		started = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		started = false;
	}

	/**
	 * Writes nothing and doesn't call super, so no view or fragment state is saved into outState.
	 */
	@SuppressLint("MissingSuperCall")
	@Override
	public void onSaveInstanceState(Bundle outState) {
	}
}

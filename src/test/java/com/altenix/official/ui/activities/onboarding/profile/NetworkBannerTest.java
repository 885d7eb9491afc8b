/*
 * Checks the no-internet banner on SelectLanguageActivity. Connectivity is changed by replacing
 * the shadow ConnectivityManager's active network and broadcasting CONNECTIVITY_ACTION, then
 * idling the main looper so the screen can react. Losing the network shows the snackbar attached
 * to the root layout, and getting it back dismisses the snackbar and detaches its view.
 */
package com.altenix.official.ui.activities.onboarding.profile;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import app.TestBackend;
import app.support.NetworkMonitor;

import com.altenix.official.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkBannerTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    static void connectivity(SelectLanguageActivity activity, NetworkInfo.State state) {
        // A Wi-Fi network in the given state becomes the active one that the monitor will read.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                null, ConnectivityManager.TYPE_WIFI, 0, true, state));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling two seconds lets the broadcast and any show or dismiss that is posted or delayed
        // run before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void lostConnectionShowsTheRedBannerAndRegainedHidesIt() {
        // The monitor is process-wide; a fresh one binds to this test's application.
        NetworkMonitor.instance = null;
        SelectLanguageActivity activity = Robolectric.setupActivity(SelectLanguageActivity.class);

        connectivity(activity, NetworkInfo.State.DISCONNECTED);
        TextView text = activity.noInternetSnackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("No Internet Connection.", text.getText().toString());
        // The snackbar is attached to the root layout clRoot.
        assertSame(activity.findViewById(R.id.clRoot), activity.noInternetSnackbar.getView().getParent());

        connectivity(activity, NetworkInfo.State.CONNECTED);
        assertFalse(activity.noInternetSnackbar.isShown());
        // Dismissal detaches the snackbar view from its parent rather than only hiding it.
        assertNull(activity.noInternetSnackbar.getView().getParent());
    }
}

/*
 * Exercises SelectLocationActivity for a freshly signed-in onboarding user whose fine-location
 * permission is already granted. A device location, or a place picked in SearchLocationActivity,
 * is turned by the backend into a locality that is shown on the view flipper's result child.
 * Confirming stores the locality on the local User and on the server user and leads to home, while
 * coordinates with no locality near them switch the flipper to the error child.
 */
package com.altenix.official.ui.activities.onboarding.location;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import app.OnboardingSession;
import app.TestBackend;

import com.altenix.official.R;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.MainActivity;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectLocationActivityTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void signOut() {
        User.logout();
    }

    static SelectLocationActivity open() {
        OnboardingSession.signIn("4", "Rahul");
        // The permission is granted before the screen starts, so the screen can ask for the
        // location without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return Robolectric.setupActivity(SelectLocationActivity.class);
    }

    static void awaitLocality(SelectLocationActivity a, String text) {
        TextView label = a.findViewById(R.id.tvLocation);
        // The locality arrives from the backend asynchronously, so the wait is on the label text,
        // after which the flipper must show the result child.
        TestBackend.await(() -> label.getText().toString().equals(text));
        assertEquals(SelectLocationActivity.RESULT_CHILD, a.binding.viewFlipper.getDisplayedChild());
    }

    @Test
    public void deviceLocationGivesLocalityConfirmedBeforeHome() throws Exception {
        SelectLocationActivity a = open();
        assertEquals("Rahul", ((TextView) a.findViewById(R.id.tvFirstName)).getText().toString());
        // Play services are absent here: the update the fused client would deliver is handed to the activity's callback.
        SelectLocationActivity.setFusedClient(a, LocationServices.getFusedLocationProviderClient(a));
        Location here = new Location("fused");
        here.setLatitude(12.97);
        here.setLongitude(77.59);
        // A location result is handed straight to the activity's own callback, and the backend
        // resolves these coordinates to Bengaluru.
        a.locationCallback.onLocationResult(LocationResult.create(java.util.Arrays.asList(here)));
        awaitLocality(a, "Bengaluru, Karnataka");

        a.findViewById(R.id.tvConfirm).performClick();
        // Confirming finishes this step: home is started next, and the locality is saved both
        // locally and on the server.
        assertEquals(MainActivity.class.getName(), OnboardingSession.next(a));
        assertEquals("Bengaluru", User.getInstance().getLocality().getName());
        assertTrue(OnboardingSession.serverUser("4").contains("\"locality\":{\"name\":\"Bengaluru\""));

        // No locality near (0, 0): the error child.
        a.fetchLocality(0, 0);
        TestBackend.await(() -> a.binding.viewFlipper.getDisplayedChild() == SelectLocationActivity.ERROR_CHILD);
    }

    @Test
    public void searchedPlaceGivesItsLocality() {
        SelectLocationActivity a = open();
        a.findViewById(R.id.tvSearchLocation).performClick();
        Intent request = shadowOf(a).getNextStartedActivity();
        SearchLocationActivity search = Robolectric.buildActivity(SearchLocationActivity.class, request).setup().get();
        // The search runs against the backend; one match comes back for "pun", and the progress
        // bar is hidden once the results are shown.
        search.binding.searchField.setText("pun");
        TestBackend.await(() -> search.cards.size() == 1);
        assertEquals(View.GONE, search.binding.progressBar.getVisibility());
        OnboardingSession.tap(search.binding.recyclerView, 0);
        TestBackend.await(search::isFinishing);
        shadowOf(a).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The picked place's locality comes back through the activity result and is shown on the
        // result child.
        awaitLocality(a, "Mumbai, Maharashtra");
    }
}

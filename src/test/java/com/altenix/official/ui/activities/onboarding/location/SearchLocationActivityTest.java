package com.altenix.official.ui.activities.onboarding.location;

import android.content.Intent;
import android.view.View;

import app.OnboardingSession;
import app.TestBackend;

import com.altenix.official.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchLocationActivityTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void pickedPlaceGivesItsLocality() {
        SelectLocationActivity a = SelectLocationActivityTest.open();
        a.findViewById(R.id.tvSearchLocation).performClick();
        Intent request = shadowOf(a).getNextStartedActivity();
        SearchLocationActivity search = Robolectric.buildActivity(SearchLocationActivity.class, request).setup().get();
        search.binding.searchField.setText("pun");
        TestBackend.await(() -> search.cards.size() == 1);
        assertEquals(View.GONE, search.binding.progressBar.getVisibility());
        OnboardingSession.tap(search.binding.recyclerView, 0);
        TestBackend.await(search::isFinishing);

        shadowOf(a).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        SelectLocationActivityTest.awaitLocality(a, "Mumbai, Maharashtra");
    }
}

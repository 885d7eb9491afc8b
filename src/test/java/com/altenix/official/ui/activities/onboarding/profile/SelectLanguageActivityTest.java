/*
 * Drives the onboarding language and interest screens under Robolectric against the test backend.
 * Each test signs a user in through OnboardingSession, builds the activity, waits for its cards,
 * taps rows and presses submit. It then checks three things: which screen was started next, the
 * local User, and the user record the server now holds. The backend is fetched once per class, and
 * the user is logged out after every test so that one test's session never carries into the next.
 */
package com.altenix.official.ui.activities.onboarding.profile;

import app.OnboardingSession;
import app.TestBackend;

import com.altenix.official.R;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.onboarding.location.SelectLocationActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The language and interest steps. */
@RunWith(RobolectricTestRunner.class)
public class SelectLanguageActivityTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void signOut() {
        User.logout();
    }

    @Test
    public void chosenLanguageIsSavedAndInterestsOpen() throws Exception {
        OnboardingSession.signIn("4", "Rahul");
        SelectLanguageActivity a = Robolectric.setupActivity(SelectLanguageActivity.class);
        // The cards arrive from a network reply, so the test polls until all five language cards
        // exist before it taps any row.
        TestBackend.await(() -> a.cards.size() == 5);
        OnboardingSession.tap(a.binding.languagesList, 2);
        a.findViewById(R.id.tvSubmit).performClick();
        assertEquals(SelectInterestsActivity.class.getName(), OnboardingSession.next(a));
        // Row 2 is zero-based, so it is the third card and the saved language is expected to carry
        // id 3. The server's copy of user 4 is expected to name it Kannada.
        assertEquals(3, User.getInstance().getLanguages().get(0).getId());
        assertTrue(OnboardingSession.serverUser("4").contains("\"language\":\"Kannada\""));
    }

    @Test
    public void chosenInterestIsSavedAndLocationOpens() throws Exception {
        OnboardingSession.signIn("4", "Rahul");
        SelectInterestsActivity a = Robolectric.setupActivity(SelectInterestsActivity.class);
        TestBackend.await(() -> a.cards.size() == 6);
        a.findViewById(R.id.tvSubmit).performClick(); // none selected
        assertEquals("Please select at least one interest!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        OnboardingSession.tap(a.binding.interestsList, 4);
        a.findViewById(R.id.tvSubmit).performClick();
        assertEquals(SelectLocationActivity.class.getName(), OnboardingSession.next(a));
        // Row 4 is the fifth card, hence interest id 5, which the server is expected to store as
        // Music.
        assertEquals(5, User.getInstance().getInterests().get(0).getId());
        assertTrue(OnboardingSession.serverUser("4").contains("\"name\":\"Music\""));
    }

    @Test
    public void savedLanguagesCountAndNoneSelectedIsRefused() throws Exception {
        OnboardingSession.signIn("1", "Asha");
        // Copies the server's stored JSON of user 1 into the local User, so the screen opens with
        // that user's two saved languages already selected.
        new Gson().fromJson(OnboardingSession.serverUser("1"), User.class).update();
        SelectLanguageActivity a = Robolectric.setupActivity(SelectLanguageActivity.class);
        TestBackend.await(() -> a.cards.size() == 5);
        assertEquals(2, a.selectedCount);
        // Tapping the two preselected rows toggles both off and leaves zero selected, which the
        // submit below must refuse without starting a screen.
        OnboardingSession.tap(a.binding.languagesList, 0);
        OnboardingSession.tap(a.binding.languagesList, 1);
        assertEquals(0, a.selectedCount);
        a.findViewById(R.id.tvSubmit).performClick();
        assertEquals("Please select at least one language!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}

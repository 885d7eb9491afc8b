package com.altenix.official.ui.activities.onboarding.profile;

import app.OnboardingSession;
import app.TestBackend;

import com.altenix.official.R;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.onboarding.location.SelectLocationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectInterestsActivityTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void chosenInterestIsSavedAndLocationOpens() throws Exception {
        OnboardingSession.signIn("4", "Rahul");
        SelectInterestsActivity a = Robolectric.setupActivity(SelectInterestsActivity.class);
        TestBackend.await(() -> a.cards.size() == 6);
        OnboardingSession.tap(a.binding.languagesList, 4);
        a.findViewById(R.id.tvSubmit).performClick();
        TestBackend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(SelectLocationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(5, User.getInstance().getInterests().get(0).getId());
        assertTrue(OnboardingSession.serverUser("4").contains("\"name\":\"Music\""));
    }
}

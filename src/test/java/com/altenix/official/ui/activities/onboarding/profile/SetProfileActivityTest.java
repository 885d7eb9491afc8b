package com.altenix.official.ui.activities.onboarding.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.OnboardingSession;
import app.TestBackend;
import app.common.DefaultPrefs;
import app.ui.binding.SetProfileFormBinding;

import com.altenix.official.R;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetProfileActivityTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    /** Focusing the date field opens the date screen; its result comes back as (day, month 0-based, year). */
    static void pickDate(SetProfileActivity a, int day, int month, int year) {
        a.binding.rbMale.requestFocus();
        a.binding.etDOB.requestFocus();
        Intent request = shadowOf(a).getNextStartedActivity();
        assertEquals(DateOfBirthActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(a).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("day", day).putExtra("month", month).putExtra("year", year));
    }

    static String status(SetProfileActivity a) {
        return a.binding.tvStatus.getText().toString();
    }

    @Test
    public void savesProfileAndOpensLanguages() {
        OnboardingSession.signIn("4", "Rahul");
        // The meta reply fetched at the app's start carries the letter avatar template.
        TestBackend.await(() -> !DefaultPrefs.getString("alphabets").isEmpty());
        SetProfileActivity a = Robolectric.setupActivity(SetProfileActivity.class);
        SetProfileFormBinding b = a.binding;
        assertEquals("Rahul", b.etName.getText().toString());
        TestBackend.await(() -> b.profileImage.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.ivProfileAdd.getVisibility());

        pickDate(a, 7, 0, 1995);
        assertEquals("07/01/1995", b.etDOB.getText().toString());
        b.rbMale.performClick();
        b.llNextContainer.performClick();
        TestBackend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(SelectLanguageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1995-01-07", Profile.getInstance().getDateOfBirth());
        assertEquals("M", User.getInstance().getProfile().getGender());
    }

    @Test
    public void refusesIncompleteFormsAndShowsServerErrors() {
        OnboardingSession.signIn("4", "");
        SetProfileActivity a = Robolectric.setupActivity(SetProfileActivity.class);
        SetProfileFormBinding b = a.binding;
        b.llNextContainer.performClick();
        assertEquals("Name cannot be empty!", status(a));
        b.etName.setText("Rahul");
        b.llNextContainer.performClick();
        assertEquals("Please enter Date of birth", status(a));
        pickDate(a, 1, 0, 2100);
        b.llNextContainer.performClick();
        assertEquals("Please select Gender", status(a));

        // The server refuses a date in the future: 400.
        b.rbfemale.performClick();
        b.llNextContainer.performClick();
        String recheck = a.getString(R.string.recheck_details);
        TestBackend.await(() -> status(a).equals(recheck));
        assertTrue(b.etName.isEnabled() && b.llNextContainer.isEnabled());

        // Another profile than the signed-in one: 403, its detail is shown.
        Profile.getInstance().setId("1");
        pickDate(a, 1, 0, 1990);
        b.llNextContainer.performClick();
        TestBackend.await(() -> status(a).equals("You do not have permission to perform this action."));
    }
}

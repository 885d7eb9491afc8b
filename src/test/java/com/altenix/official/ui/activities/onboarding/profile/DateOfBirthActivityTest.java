package com.altenix.official.ui.activities.onboarding.profile;

import android.app.Activity;
import android.content.Intent;

import app.OnboardingSession;
import app.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DateOfBirthActivityTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void yearMonthAndDayFillTheProfileForm() {
        OnboardingSession.signIn("4", "Rahul");
        SetProfileActivity form = Robolectric.setupActivity(SetProfileActivity.class);
        form.binding.etDOB.requestFocus();
        Intent request = shadowOf(form).getNextStartedActivity();
        DateOfBirthActivity dob = Robolectric.buildActivity(DateOfBirthActivity.class, request).setup().get();
        OnboardingSession.tap(dob.binding.rvPicker, 2);
        OnboardingSession.tap(dob.binding.rvPicker, 2);
        OnboardingSession.tap(dob.binding.rvPicker, 2);

        int year = Calendar.getInstance().get(Calendar.YEAR) - 2;
        Intent result = shadowOf(dob).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(dob).getResultCode());
        assertEquals(2, result.getIntExtra("month", -1));
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, result);
        assertEquals("03/03/" + year, form.binding.etDOB.getText().toString());
    }
}

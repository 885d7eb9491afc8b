package com.altenix.official.ui.activities;

import android.app.Activity;

import app.TestBackend;

import com.altenix.official.ui.activities.onboarding.OnboardActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void noSessionOpensOnboard() {
        Activity launcher = Robolectric.setupActivity(LauncherActivity.class);
        TestBackend.await(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        assertEquals(OnboardActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}

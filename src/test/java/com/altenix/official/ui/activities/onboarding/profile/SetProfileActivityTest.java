/*
 * Tests the profile step of onboarding: name, date of birth, gender and photo. The helper open
 * signs user 4 in and builds the form. The helper pickDate moves focus onto the date field so the
 * form starts its date screen and, when a year is given, feeds back day, month and year extras.
 * The helper status reads the form's message line. Each test presses the next container and checks
 * either the next screen and the stored Profile and User, or the refusal text, including the
 * server's replies for a future date and for another user's id.
 */
package com.altenix.official.ui.activities.onboarding.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.OnboardingSession;
import app.TestBackend;
import app.common.DefaultPrefs;
import app.ui.binding.SetProfileFormBinding;

import com.altenix.official.R;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.services.ImageService;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Calendar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetProfileActivityTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void signOut() {
        User.logout();
    }

    static SetProfileActivity open(String name) {
        OnboardingSession.signIn("4", name);
        return Robolectric.setupActivity(SetProfileActivity.class);
    }

    // Focusing the date field opens the date screen; its result is handed back.
    static Intent pickDate(SetProfileActivity a, int day, int month, int year) {
        // Focus goes to another view first, so the next call is a fresh focus gain on the date
        // field even when a test picks a date a second time.
        a.binding.rbMale.requestFocus();
        a.binding.etDOB.requestFocus();
        Intent request = shadowOf(a).getNextStartedActivity();
        // A year of 0 or less only opens the date screen and returns its request, so a test can
        // drive the real picker with it instead.
        if (year > 0) shadowOf(a).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("day", day).putExtra("month", month).putExtra("year", year));
        return request;
    }

    static String status(SetProfileActivity a) {
        return a.binding.tvStatus.getText().toString();
    }

    @Test
    public void savesProfileAndOpensLanguages() {
        // The meta reply fetched at the app's start carries the letter avatar template.
        TestBackend.await(() -> !DefaultPrefs.getString("alphabets").isEmpty());
        SetProfileActivity a = open("Rahul");
        assertEquals("Rahul", a.binding.etName.getText().toString());
        // Waits until the profile image is visible, which the test expects once the letter avatar
        // has been applied.
        TestBackend.await(() -> a.binding.profileImage.getVisibility() == View.VISIBLE);

        // The month is zero-based: day 7, month 0, year 1995 is expected to be saved as
        // 1995-01-07.
        pickDate(a, 7, 0, 1995);
        a.binding.rbMale.performClick();
        a.binding.llNextContainer.performClick();
        assertEquals(SelectLanguageActivity.class.getName(), OnboardingSession.next(a));
        assertEquals("1995-01-07", Profile.getInstance().getDateOfBirth());
        assertEquals("M", User.getInstance().getProfile().gender);
    }

    @Test
    public void dateGridsFillTheForm() {
        SetProfileActivity a = open("Rahul");
        Intent request = pickDate(a, 0, 0, 0);
        // Builds the real date screen from the captured request, so its picker grids can be tapped
        // like a user would.
        DateOfBirthActivity dob = Robolectric.buildActivity(DateOfBirthActivity.class, request).setup().get();
        // Three taps at position 2, one per grid. The result carries month 2, which is zero-based,
        // so the field reads 03/03. The year at position 2 is expected to be the current year
        // minus 2.
        for (int i = 0; i < 3; i++) OnboardingSession.tap(dob.binding.rvPicker, 2);
        assertEquals(2, shadowOf(dob).getResultIntent().getIntExtra("month", -1));
        shadowOf(a).receiveResult(request, shadowOf(dob).getResultCode(), shadowOf(dob).getResultIntent());
        assertEquals("03/03/" + (Calendar.getInstance().get(Calendar.YEAR) - 2), a.binding.etDOB.getText().toString());
    }

    /**
     * Native graphics mode gives real bitmap decoding, scaling and encoding, which the width and
     * WEBP checks below depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedPhotoIsScaledShownAndUploaded() throws Exception {
        SetProfileActivity a = open("");
        Settings.Secure.putString(a.getContentResolver(), Settings.Secure.ANDROID_ID, "device-4");
        a.binding.ivProfileAdd.performClick();
        // The add-photo click asks for storage permissions. The test grants exactly what was
        // requested, then reports both as granted (0 is PERMISSION_GRANTED) under request code 1,
        // after which the form starts the image chooser.
        String[] storage = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        shadowOf(a.getApplication()).grantPermissions(storage);
        a.onRequestPermissionsResult(1, storage, new int[]{0, 0});
        Intent chooser = shadowOf(a).getNextStartedActivity();

        File picked = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 2000x1000 picture: the form is expected to show it 1000 wide, half size, and to
            // save a WEBP file at imagePath.
            Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        TestBackend.await(() -> a.binding.profileImage.getDrawable() instanceof BitmapDrawable);
        assertEquals(1000, ((BitmapDrawable) a.binding.profileImage.getDrawable()).getBitmap().getWidth());
        // A WEBP file is a RIFF container whose bytes 8 to 11 hold the ASCII tag WEBP, so reading
        // four bytes there checks the saved format.
        assertEquals("WEBP", new String(Files.readAllBytes(new File(a.imagePath).toPath()), 8, 4, "US-ASCII"));

        a.binding.etName.setText("Rahul");
        pickDate(a, 2, 5, 1990);
        a.binding.rbOther.performClick();
        a.binding.llNextContainer.performClick();
        // The upload runs in ImageService, started through startService. The test builds that
        // service from the recorded intent and runs one start command so the upload really
        // happens.
        Robolectric.buildService(ImageService.class, shadowOf(a.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        // The backend names uploads upload-<user id>-<n>, so this URL prefix shows that user 4's
        // file reached it.
        TestBackend.await(() -> Profile.getInstance().getPhoto().startsWith(TestBackend.get().root() + "/img/upload-4-"));
    }

    @Test
    public void refusesIncompleteFormsAndShowsServerErrors() {
        SetProfileActivity a = open("");
        SetProfileFormBinding b = a.binding;
        b.llNextContainer.performClick();
        assertEquals("Name cannot be empty!", status(a));
        b.etName.setText("Rahul");
        b.llNextContainer.performClick();
        assertEquals("Please enter Date of birth", status(a));
        // The year 2100 is in the future. The form accepts it locally and only the server refuses
        // it, as the next block shows.
        pickDate(a, 1, 0, 2100);
        b.llNextContainer.performClick();
        assertEquals("Please select Gender", status(a));

        // The server refuses a date in the future: 400.
        b.rbfemale.performClick();
        b.llNextContainer.performClick();
        // The backend's saveProfile answers 400 for a date_of_birth later than now, and the form
        // is expected to show the recheck_details string for it.
        TestBackend.await(() -> status(a).equals(a.getString(R.string.recheck_details)));
        // After a refusal, the name field and the next button must be usable again so the user can
        // correct the form.
        assertTrue(b.etName.isEnabled() && b.llNextContainer.isEnabled());

        // Another user's profile: 403, whose detail is shown.
        Profile.getInstance().setId("1");
        pickDate(a, 1, 0, 1990);
        b.llNextContainer.performClick();
        TestBackend.await(() -> status(a).equals("You do not have permission to perform this action."));
    }
}

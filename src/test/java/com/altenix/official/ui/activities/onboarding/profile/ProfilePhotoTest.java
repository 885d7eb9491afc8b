package com.altenix.official.ui.activities.onboarding.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.Settings;

import app.OnboardingSession;
import app.TestBackend;

import com.altenix.official.extras.models.Profile;
import com.altenix.official.services.ImageService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfilePhotoTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void pickedPhotoIsScaledShownAndUploaded() throws Exception {
        OnboardingSession.signIn("4", "");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-4");
        SetProfileActivity a = Robolectric.setupActivity(SetProfileActivity.class);
        a.binding.ivProfileAdd.performClick();
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(a.getApplication()).grantPermissions(storage);
        a.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        File picked = File.createTempFile("picked", ".png");
        Bitmap source = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        TestBackend.await(() -> a.binding.profileImage.getDrawable() instanceof BitmapDrawable);
        assertEquals(1000, ((BitmapDrawable) a.binding.profileImage.getDrawable()).getBitmap().getWidth());
        byte[] written = Files.readAllBytes(new File(a.imagePath).toPath());
        assertEquals("WEBP", new String(written, 8, 4, "US-ASCII"));

        a.binding.etName.setText("Rahul");
        SetProfileActivityTest.pickDate(a, 2, 5, 1990);
        a.binding.rbOther.performClick();
        a.binding.llNextContainer.performClick();
        Intent upload = shadowOf(a.getApplication()).getNextStartedService();
        Robolectric.buildService(ImageService.class, upload).create().startCommand(0, 1);
        TestBackend.await(() -> Profile.getInstance().getPhoto().endsWith(".webp"));
        assertTrue(Profile.getInstance().getPhoto().startsWith(TestBackend.get().root() + "/img/upload-4-"));
    }
}

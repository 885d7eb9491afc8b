/*
 * Collects the onboarding profile (name, date of birth, gender and an optional photo), checks it
 * and posts it to the profile endpoint, then moves on to language selection. The form starts from
 * the Profile singleton's name and photo. The date comes back from DateOfBirthActivity and the
 * photo from a system picker, both through onActivityResult. validateAndSubmit drives the flow: a
 * valid press calls submitProfile, whose request reports to a ProfileSaveCallback, and once
 * isProfileSaved is true a further press goes straight to language selection. The static methods
 * at the end read and change this activity's fields and views, given the instance.
 */
package com.altenix.official.ui.activities.onboarding.profile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.SetProfileFormBinding;
import app.support.EventTracker;
import app.support.ImageLoader;
import app.base.BaseActivity;
import app.onboarding.profile.AlphabetTextWatcher;
import app.onboarding.profile.ProfileImageSaveTask;
import app.onboarding.profile.ProfileSaveCallback;
import app.dialogs.ProgressDialogFragment;
import app.common.DeviceIdProvider;
import app.common.player.DebugLog;
import api.endpoints.Endpoints;
import api.request.BaseRequest;
import app.net.request.JsonPostRequest;

import com.altenix.official.R;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.services.ImageService;

public class SetProfileActivity extends BaseActivity {

    @Override
    public boolean shouldListenNetwork() {
        return true;
    }

    public static final String TAG = SetProfileActivity.class.getCanonicalName();

    public SetProfileFormBinding binding = null;
    /**
     * Set when a photo comes back from the picker and cleared in onResumeFragments, so the
     * progress dialog is shown once for that photo.
     */
    public boolean imagePicked = false;

    public boolean isInitialized = false;
    /**
     * Once true, submitProfile returns at once; within this class only the static setSubmitting
     * can set it back to false.
     */
    public boolean isSubmitting = false;
    /**
     * Path of the saved photo, set only through setImagePath; when it is non-null, submitProfile
     * starts its upload before posting the form.
     */
    public String imagePath;

    /**
     * Set in finishOnSuccess; while it is false, the Next button submits the form instead of
     * moving on.
     */
    public boolean isProfileSaved = false;

    /**
     * Date of birth parts from DateOfBirthActivity, zero until a date is chosen; month is
     * zero-based, since formatDob adds one to it.
     */
    public int year;
    public int month;
    public int day;

    /**
     * One dialog instance is reused: onResumeFragments shows it and dismissProgress hides it.
     */
    public ProgressDialogFragment progressDialog = new ProgressDialogFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_update_user);
        binding.setActivity(this);

        // The stored photo URL feeds the name watcher and also decides whether the existing
        // picture replaces the add-photo icon; isEmpty is called on it, so it must not be null
        // here.
        String url = Profile.getInstance().getPhoto();

        // The watcher is attached before setText, so prefilling the name already triggers it.
        binding.etName.addTextChangedListener(new AlphabetTextWatcher(this, url));
        binding.etName.setText(Profile.getInstance().getFullName());
        // Puts the cursor after the prefilled name.
        binding.etName.setSelection(binding.etName.getText().length());

        if (!url.isEmpty()) {
            binding.ivProfileAdd.setVisibility(View.GONE);
            binding.profileImage.setVisibility(View.VISIBLE);
            binding.profileImage.setVisibility(View.VISIBLE);
            DebugLog.info(TAG, "onCreateView: photUrl: " + url);
            ImageLoader.loadImage(this, url, binding.profileImage);
        }

        setupDateOfBirthListener();
        binding.llNextContainer.setOnClickListener(v -> validateAndSubmit());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 11: image picked from the chooser
        if (requestCode == 11 && resultCode == RESULT_OK) {
            // Only the flag is set here; the dialog waits for onResumeFragments, which runs after
            // this result is delivered.
            imagePicked = true;
            saveProfileImage(data.getData());
        }

        // 19: date chosen in DateOfBirthActivity
        if (requestCode == 19 && resultCode == RESULT_OK) {
            // Missing extras default to 0, which validateAndSubmit treats as no date when it lands
            // on year or day.
            this.day = data.getIntExtra("day", 0);
            this.month = data.getIntExtra("month", 0);
            this.year = data.getIntExtra("year", 0);
            onDobSelected();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // The dialog is shown here, once fragments have resumed, and not directly in
        // onActivityResult.
        if (imagePicked) {
            imagePicked = false;
            // Keeps the same fragment from being shown twice.
            if (!progressDialog.isVisible()) {
                progressDialog.show(getSupportFragmentManager(), "Progress");
            }
        }
    }

    public final void hideStatus() {
        // INVISIBLE, unlike GONE, keeps the status line's space, so the layout does not shift.
        binding.tvStatus.setVisibility(View.INVISIBLE);
    }

    public final void onDobSelected() {
        // The display form; for day 5, month 0 and year 1990 this is 05/01/1990.
        binding.etDOB.setText(formatDob(false));
        EventTracker tracker = EventTracker.create("dob selected");
        tracker.addProperty("dob", formatDob(false));
        tracker.send();

        // Moving focus off etDOB means a later tap gives it focus again. Gaining focus is what
        // reopens the date screen.
        binding.rbMale.requestFocusFromTouch();
        DeviceIdProvider.hideKeyboard(binding.etDOB);
    }

    public final void setupDateOfBirthListener() {
        // The date screen opens when etDOB gains focus, not on click.
        binding.etDOB.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                selectDateOfBirth(v);
            }
        });
    }

    public final boolean hasStoragePermission() {
        // Before Android 6.0 (M), permissions are granted at install, so the check passes; from M
        // on, read and write must both be granted at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean read = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean write = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            return read && write;
        } else {
            return true;
        }
    }

    public final void resetProfileSaved() {
        isProfileSaved = false;
    }

    /**
     * Returns the code of the checked radio button, or null when none is checked, which
     * validateAndSubmit rejects.
     */
    public final String getGender() {
        if (binding.rbMale.isChecked()) {
            return "M";
        } else if (binding.rbfemale.isChecked()) {
            return "F";
        } else if (binding.rbOther.isChecked()) {
            return "O";
        } else return null;
    }


    public final void openLanguageSelection() {
        startActivity(new Intent(SetProfileActivity.this, SelectLanguageActivity.class));
    }

    public final void saveProfileImage(Uri imageUri) {
        // The photo is saved under a fixed folder on external storage, and ProfileImageSaveTask
        // receives that folder path.
        String path = Environment.getExternalStorageDirectory() + "/samplestudio/profilePics/";

        ImageLoader.loadFromUri(this, imageUri, new ProfileImageSaveTask(this, path));
    }

    /**
     * True gives year-month-day for the request and false gives day/month/year for the field; year
     * 1990, month 11 and day 3 give 1990-12-03 and 03/12/1990.
     */
    public final String formatDob(boolean getApiFormat) {
        if (getApiFormat) {
            return String.format("%04d-%02d-%02d", year, month + 1, day);
        } else {
            return String.format("%02d/%02d/%04d", day, month + 1, year);
        }
    }

    /**
     * The checks run in order and stop at the first failure, showing its message in the status
     * line.
     */
    public void validateAndSubmit() {
        if (binding.etName.getText().toString().isEmpty()) {
            showStatus("Name cannot be empty!", STATUS_TYPE.ERROR);
            return;
        }

        // Month is not checked because 0 stands for January in this zero-based scheme.
        if (year == 0 || day == 0) {
            showStatus("Please enter Date of birth", STATUS_TYPE.ERROR);
            return;
        }

        if (getGender() == null) {
            showStatus("Please select Gender", STATUS_TYPE.ERROR);
            return;
        }

        if (!isProfileSaved) {
            submitProfile();
            return;
        }

        openLanguageSelection();
    }

    @SuppressLint("NewApi")
    public void pickProfileImage() {
        if (!hasStoragePermission()) {
            // Request code 1 routes the answer to onRequestPermissionsResult, which calls this
            // method again when both permissions are granted.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return;
        }
        EventTracker.create("Profile Picture clicked").send();
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // 0x0b equals 11, the code onActivityResult checks for a picked image.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 0x0b);
    }

    public void selectDateOfBirth(View v) {

        EventTracker.create("dob dialog opened").send();

        Intent intent = new Intent(this, DateOfBirthActivity.class);
        // 0x13 equals 19, the code onActivityResult checks for a chosen date.
        startActivityForResult(intent, 0x13);
    }

    public final void submitProfile() {
        if (isSubmitting) return;
        isSubmitting = true;

        if (imagePath != null) {
            // The photo upload is started before, and separately from, the profile request below.
            ImageService.startUpload(this, imagePath);
        }

        showStatus("Please wait!", STATUS_TYPE.SUCCESS);

        BaseRequest<JsonPostRequest> request = new JsonPostRequest(this, Endpoints.profileUrl());
        request.addParam("first_name", binding.etName.getText().toString());
        // API form of the date, for example 1990-01-05.
        request.addParam("date_of_birth", formatDob(true));
        request.addParam("gender", getGender());
        request.setListener(new ProfileSaveCallback(this));
        request.hit();
    }

    /**
     * A null type shows the message in the text colour it had before.
     */
    public final void showStatus(String message, STATUS_TYPE type) {
        binding.tvStatus.setVisibility(View.VISIBLE);
        binding.tvStatus.setText(message);
        if(type == STATUS_TYPE.ERROR) {
            binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.textError));
        } else if(type == STATUS_TYPE.SUCCESS) {
            binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.textSuccess));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // Open the picker again only when every requested permission was granted
                boolean success = true;
                for(int result : grantResults) {
                    if(result != PackageManager.PERMISSION_GRANTED) {
                        success = false;
                        break;
                    }
                }
                if(success) {
                    pickProfileImage();
                }
                break;
            }
        }
    }

    /**
     * The static accessors below take the activity as an argument and read or change its fields
     * and views.
     */
    public static SetProfileFormBinding getBinding(SetProfileActivity activity) {
        return activity.binding;
    }

    public static ProgressDialogFragment getDialogFragment(SetProfileActivity activity) {
        return activity.progressDialog;
    }

    /**
     * The picked photo's path: while none is picked, the letter avatar follows the name.
     */
    public static String getImagePath(SetProfileActivity activity) {
        return activity.imagePath;
    }

    public static void setImagePath(SetProfileActivity activity, String imagePath) {
        activity.imagePath = imagePath;
    }

    public static void setSubmitting(SetProfileActivity activity, boolean submitting) {
        activity.isSubmitting = submitting;
    }

    public static void dismissProgress(SetProfileActivity activity) {
        if (activity.progressDialog.isVisible()) {
            activity.progressDialog.dismiss();
        }
    }

    /**
     * Turns every input and the Next button on or off together.
     */
    public static void setFormEnabled(SetProfileActivity activity, boolean enabled) {
        activity.binding.etName.setEnabled(enabled);
        activity.binding.etDOB.setEnabled(enabled);
        activity.binding.rbMale.setEnabled(enabled);
        activity.binding.rbfemale.setEnabled(enabled);
        activity.binding.rbOther.setEnabled(enabled);
        activity.binding.llNextContainer.setEnabled(enabled);
    }

    public static void showStatus(SetProfileActivity activity, String message, STATUS_TYPE type) {
        activity.showStatus(message, type);
    }

    public static void showSuccess(SetProfileActivity activity) {
        activity.showStatus("Profile saved!", STATUS_TYPE.SUCCESS);
    }

    /**
     * Once the profile is saved, the next step is language selection and this screen closes.
     */
    public static void finishOnSuccess(SetProfileActivity activity) {
        activity.isProfileSaved = true;
        activity.openLanguageSelection();
        activity.finish();
    }

    /**
     * Picks the status line's colour in showStatus.
     */
    public enum STATUS_TYPE {
        ERROR,
        SUCCESS;
    }

}

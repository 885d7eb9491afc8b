/*
 * Receives the result of the scale-and-compress task that ProfileImageSaveTask starts for a picked
 * profile photo, reaching the screen through that task's activity. Success closes the activity's
 * dialog fragment if it is showing and displays the bitmap. Failure closes the dialog the same
 * way, restores the add-photo icon and shows a toast.
 */
package app.onboarding.profile;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import app.support.BitmapScaleTask;

import com.altenix.official.ui.activities.onboarding.profile.SetProfileActivity;

public class ImageCompressCallback implements BitmapScaleTask.ScaleCallback {

  public final ProfileImageSaveTask parent;

  public ImageCompressCallback(ProfileImageSaveTask parent) {
    this.parent = parent;
  }

  @Override
  public void onSuccess(Bitmap bitmap) {
    // Scaling finishes asynchronously, so a screen destroyed meanwhile is left untouched instead
    // of having its views changed.
    if (this.parent.activity.isDestroyed()) {
      return;
    }
    // The dialog may be absent or already hidden, so it is dismissed only when it exists and is
    // visible.
    if (SetProfileActivity.getDialogFragment(this.parent.activity) != null
        && SetProfileActivity.getDialogFragment(this.parent.activity).isVisible())
      SetProfileActivity.getDialogFragment(this.parent.activity).dismiss();
    // profileImage gets the bitmap and becomes visible while ivProfileAdd hides; onFailure swaps
    // them back and shows a toast.
    SetProfileActivity.getBinding(this.parent.activity).profileImage.setImageBitmap(bitmap);
    SetProfileActivity.getBinding(this.parent.activity).ivProfileAdd.setVisibility(View.GONE);
    SetProfileActivity.getBinding(this.parent.activity).profileImage.setVisibility(View.VISIBLE);
  }

  @Override
  public void onFailure() {
    if (SetProfileActivity.getDialogFragment(this.parent.activity) != null
        && SetProfileActivity.getDialogFragment(this.parent.activity).isVisible())
      SetProfileActivity.getDialogFragment(this.parent.activity).dismiss();
    SetProfileActivity.getBinding(this.parent.activity).profileImage.setVisibility(View.GONE);
    SetProfileActivity.getBinding(this.parent.activity).ivProfileAdd.setVisibility(View.VISIBLE);
    Toast.makeText(this.parent.activity.getBaseContext(),
        "Couldn't load image! Please try again.", Toast.LENGTH_SHORT).show();
  }
}

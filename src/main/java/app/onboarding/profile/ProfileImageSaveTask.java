/*
 * Takes a loaded bitmap of the picked profile photo and creates the target directory if needed. It
 * records a new timestamped file path on SetProfileActivity, then starts a scale-and-compress task
 * whose result ImageCompressCallback applies to the screen.
 */
package app.onboarding.profile;

import android.graphics.Bitmap;

import app.glide.BitmapRequestListener;
import app.support.BitmapScaleTask;

import com.altenix.official.ui.activities.onboarding.profile.SetProfileActivity;

import java.io.File;

public class ProfileImageSaveTask extends BitmapRequestListener {

  public final SetProfileActivity activity;
  public final String path;

  public ProfileImageSaveTask(SetProfileActivity activity, String path) {
    this.activity = activity;
    this.path = path;
  }

  @Override
  public void onBitmapReady(Bitmap bitmap) {
    File destination = new File(this.path);
    if (!destination.exists()) {
      destination.mkdirs();
    }
    // path is used as a plain prefix: "/d/img/" with time 1234 gives "/d/img/1234.webp", so it
    // needs a trailing separator for the file to land inside the directory.
    String imagePath = this.path + System.currentTimeMillis() + ".webp";
    SetProfileActivity.setImagePath(this.activity, imagePath);
    BitmapScaleTask task = new BitmapScaleTask(this.activity.getBaseContext());
    // Output is limited to 1000 by 1000 pixels and written as WEBP at quality 75.
    task.setMaxWidth(1000);
    task.setMaxHeight(1000);
    task.setQuality(75);
    task.setFormat(Bitmap.CompressFormat.WEBP);
    task.start(bitmap, imagePath, new ImageCompressCallback(this));
  }
}

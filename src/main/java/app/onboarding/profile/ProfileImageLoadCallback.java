/*
 * Glide listener for the letter avatar that AlphabetTextWatcher requests, reaching
 * SetProfileActivity's views through the watcher's activity field.
 */
package app.onboarding.profile;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.glide.DrawableRequestListener;

import com.altenix.official.ui.activities.onboarding.profile.SetProfileActivity;

/**
 * A loaded avatar shows in profileImage and ivProfileAdd hides; on failure ivProfileAdd shows and
 * profileImage hides.
 */
public class ProfileImageLoadCallback extends DrawableRequestListener {

  /**
   * Owning watcher; only its activity is used, to reach the binding.
   */
  public final AlphabetTextWatcher parent;

  public ProfileImageLoadCallback(AlphabetTextWatcher parent) {
    this.parent = parent;
  }

  @Override
  public void onFailed() {
    SetProfileActivity.getBinding(this.parent.activity).ivProfileAdd.setVisibility(View.VISIBLE);
    SetProfileActivity.getBinding(this.parent.activity).profileImage
        .setVisibility(View.GONE);
  }

  @Override
  public void onDrawableReady(Drawable drawable) {
    // Both views switch visibility in the same call, so profileImage is already visible when it
    // receives the drawable.
    SetProfileActivity.getBinding(this.parent.activity).ivProfileAdd.setVisibility(View.GONE);
    SetProfileActivity.getBinding(this.parent.activity).profileImage.setVisibility(View.VISIBLE);
    SetProfileActivity.getBinding(this.parent.activity).profileImage.setImageDrawable(drawable);
  }
}

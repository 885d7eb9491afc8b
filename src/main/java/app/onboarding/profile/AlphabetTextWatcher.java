package app.onboarding.profile;

import android.view.View;

import app.common.DefaultPrefs;
import app.common.player.TextWatcherAdapter;
import app.support.ImageLoader;

import com.altenix.official.ui.activities.onboarding.profile.SetProfileActivity;

public class AlphabetTextWatcher extends TextWatcherAdapter {

  public final SetProfileActivity activity;
  public final String photoUrl;

  public AlphabetTextWatcher(SetProfileActivity activity, String photoUrl) {
    this.activity = activity;
    this.photoUrl = photoUrl;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    super.onTextChanged(s, start, before, count);
    // Acts only when the profile had no photo URL at construction and no photo has been picked.
    if (this.photoUrl.isEmpty() && SetProfileActivity.getImagePath(this.activity) == null) {
      // A blank or whitespace-only name shows ivProfileAdd and hides profileImage.
      if (s.toString().trim().length() == 0) {
        SetProfileActivity.getBinding(this.activity).ivProfileAdd.setVisibility(View.VISIBLE);
        SetProfileActivity.getBinding(this.activity).profileImage.setVisibility(View.GONE);
      } else {
        // Placeholder avatar picked by the first letter of the entered name
        String url = DefaultPrefs.getString("alphabets")
            .replace("%s", "" + s.toString().trim().toLowerCase().charAt(0));
        // The first trimmed character, lower-cased, replaces every %s in the stored URL; e.g. "
        // Zed" gives "z".
        ImageLoader.load(this.activity, url, new ProfileImageLoadCallback(this));
      }
    }
  }
}

package app.onboarding.location;

import android.text.Editable;
import android.view.View;

import app.common.player.TextWatcherAdapter;
import com.altenix.official.ui.activities.onboarding.location.SearchLocationActivity;

public class SearchLocationTextWatcher extends TextWatcherAdapter {

  public final SearchLocationActivity activity;

  public SearchLocationTextWatcher(SearchLocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    super.afterTextChanged(s);
    // Every edit shows progressBar and starts a new place search with the full current text, even
    // when that text is empty.
    SearchLocationActivity.getBinding(this.activity).progressBar.setVisibility(View.VISIBLE);
    SearchLocationActivity.searchPlaces(this.activity, s.toString());
  }
}

/*
 * Declares the views of the location search screen and the activity set on it. Subclasses pass the
 * four views once through the constructor, in the order search field, back button, progress bar,
 * list. They implement setActivity to store the activity.
 */
package app.ui.binding;

import android.view.View;

public abstract class SearchLocationBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.EditText searchField;
  public final android.widget.ImageView backButton;
  public final android.widget.ProgressBar progressBar;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public com.altenix.official.ui.activities.onboarding.location.SearchLocationActivity activity;

  public SearchLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText searchField, android.widget.ImageView backButton,
      android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recyclerView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchField = searchField;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setActivity(com.altenix.official.ui.activities.onboarding.location.SearchLocationActivity activity);

}

package app.ui.binding;

import android.view.View;

/**
 * Language-picker views plus the activity that handles submit. Views are final and set once.
 * activity is public, but only setActivity marks it dirty and requests a rebind.
 */
public abstract class SelectLanguagesBindingBase extends androidx.databinding.ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final androidx.recyclerview.widget.RecyclerView languagesList;
  public final android.widget.TextView hiText;
  public final android.widget.TextView firstNameText;
  public final android.widget.TextView titleText;
  public final android.widget.TextView subtitleText;
  public com.altenix.official.ui.activities.onboarding.profile.SelectLanguageActivity activity;

  public SelectLanguagesBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.recyclerview.widget.RecyclerView languagesList, android.widget.TextView hiText,
      android.widget.TextView firstNameText, android.widget.TextView titleText,
      android.widget.TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.languagesList = languagesList;
    this.hiText = hiText;
    this.firstNameText = firstNameText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setActivity(com.altenix.official.ui.activities.onboarding.profile.SelectLanguageActivity activity);

}

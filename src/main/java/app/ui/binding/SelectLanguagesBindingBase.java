/*
 * Declares the child views of the language selection screen and its activity. Subclasses pass the
 * six views once through the constructor. The parameter order (container, list, submit, first
 * name, hi, title) differs from the slot order used to find them, so arguments must be matched by
 * meaning. The activity is written by setActivity and read when the submit text is tapped.
 */
package app.ui.binding;

import android.view.View;

public abstract class SelectLanguagesBindingBase extends androidx.databinding.ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  public final androidx.recyclerview.widget.RecyclerView languagesList;
  /**
   * A TextView that acts as the submit control; its click listener is attached by the subclass.
   */
  public final android.widget.TextView submitButton;
  public final android.widget.TextView firstNameText;
  public final android.widget.TextView hiText;
  public final android.widget.TextView titleText;
  public com.altenix.official.ui.activities.onboarding.profile.SelectLanguageActivity activity;

  /**
   * Each argument is stored as given; a wrong cast in the caller fails there, before any field is
   * set.
   */
  public SelectLanguagesBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container,
      androidx.recyclerview.widget.RecyclerView languagesList, android.widget.TextView submitButton,
      android.widget.TextView firstNameText, android.widget.TextView hiText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.languagesList = languagesList;
    this.submitButton = submitButton;
    this.firstNameText = firstNameText;
    this.hiText = hiText;
    this.titleText = titleText;
  }

  public abstract void setActivity(com.altenix.official.ui.activities.onboarding.profile.SelectLanguageActivity activity);

}

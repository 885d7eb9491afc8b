/*
 * Declares the views of the location selection screen and its activity. The root CoordinatorLayout
 * and the ViewFlipper are both kept as final fields, next to the container and three texts.
 * Subclasses pass them in constructor order (container, root, hi, first name, title, flipper),
 * which differs from slot order. The activity is set through the abstract setActivity.
 */
package app.ui.binding;

import android.view.View;

public abstract class SelectLocationBindingBase extends androidx.databinding.ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
  public final android.widget.TextView hiText;
  public final android.widget.TextView firstNameText;
  public final android.widget.TextView titleText;
  public final android.widget.ViewFlipper viewFlipper;
  public com.altenix.official.ui.activities.onboarding.location.SelectLocationActivity activity;

  /**
   * Each view is stored once as given; a wrong cast in the caller fails there, before any field is
   * set.
   */
  public SelectLocationBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, android.widget.TextView hiText,
      android.widget.TextView firstNameText, android.widget.TextView titleText,
      android.widget.ViewFlipper viewFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.hiText = hiText;
    this.firstNameText = firstNameText;
    this.titleText = titleText;
    this.viewFlipper = viewFlipper;
  }

  public abstract void setActivity(com.altenix.official.ui.activities.onboarding.location.SelectLocationActivity activity);

}

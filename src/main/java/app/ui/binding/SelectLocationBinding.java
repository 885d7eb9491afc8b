/*
 * Binds the location selection screen: a CoordinatorLayout root with a ViewFlipper and a container
 * holding three texts. Six slots are mapped: the root is at 0 and the flipper at slot 1, which has
 * no id entry, while slots 2 to 5 come from ids. Both the root and the flipper go to the base, and
 * their tags are cleared after super returns. setActivity only stores the activity, and
 * executeBindings only clears dirty bit 0x2, so no view is bound here.
 */
package app.ui.binding;

import android.view.View;

import com.altenix.official.R;

public class SelectLocationBinding extends SelectLocationBindingBase {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots 0 and 1, the root and the flipper, are not listed here.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.clContainer, 2);
    sViewsWithIds.put(R.id.tvHi, 3);
    sViewsWithIds.put(R.id.tvFirstName, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
  }

  public long mDirtyFlags = -1L;
  public SelectLocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Six slots, one more than the highest id-mapped slot, 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public SelectLocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // hiText is the tvHi view (slot 3), firstNameText is the tvFirstName view (slot 4), and
    // titleText is tvTitle (slot 5).
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ViewFlipper) bindings[1]
        );
    // coordinatorLayout and viewFlipper are base fields, so they can be used only after super has
    // assigned them.
    this.coordinatorLayout.setTag(null);
    this.viewFlipper.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setActivity(com.altenix.official.ui.activities.onboarding.location.SelectLocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void executeBindings() {
    // Clears the flags under the lock; with no bound values, this is the whole rebind.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}

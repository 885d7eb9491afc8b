/*
 * Binds a layout whose only tracked view is its root CoordinatorLayout, and holds a
 * FacebookLoginActivity reference. The public constructor maps the root into a one-slot array and
 * hands it to the array constructor. Flags stay pending from construction until executeBindings
 * clears them, and it has no view updates to apply.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altenix.official.ui.activities.onboarding.login.FacebookLoginActivity;

public class FacebookLoginBinding extends FacebookLoginBindingBase {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewIds = null;

  /**
   * Starts with every bit set; the constructor's invalidateAll call then narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;


  public FacebookLoginBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewIds));
  }


  @Override
  public void setActivity(FacebookLoginActivity activity) {
    // Only stores the reference: no dirty bit is set and no rebind is requested here.
    this.mActivity = activity;
  }

  public FacebookLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[0]
            );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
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
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}

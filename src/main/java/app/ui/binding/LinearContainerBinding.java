/*
 * Binds a layout made of a single LinearLayout with no named children. mapBindings gets a one-slot
 * array and a null id map, so only the root is resolved. One dirty bit, 0x1, is used:
 * invalidateAll sets it and executeBindings clears it. Nothing else is bound, so a rebind only
 * empties the flags.
 */
package app.ui.binding;

import android.view.View;

public class LinearContainerBinding extends EmptyBindingBase {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null because no child view needs a slot of its own.
   */
  public static final android.util.SparseIntArray sViewsWithIds = null;
  public final android.widget.LinearLayout rootLayout;

  public long mDirtyFlags = -1L;
  public LinearContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public LinearContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The root's tag is not needed once the view is resolved, so it is cleared before setRootTag
    // marks the root with this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // Clears the flags under the lock, so hasPendingBindings reports false until the next
    // invalidateAll.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}

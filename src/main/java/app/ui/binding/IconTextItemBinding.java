/*
 * Binds an icon-and-text row whose root is a ConstraintLayout and holds a NoDataHolder. The root,
 * icon and text are passed to the base from slots 0, 1 and 2. The constructor then clears the
 * root's tag and schedules a rebind. setItem stores the holder without touching the dirty flags,
 * and executeBindings updates no view, so setting an item triggers no rebind.
 */
package app.ui.binding;

import android.view.View;

import com.altenix.official.R;

public class IconTextItemBinding extends IconTextItemBindingBase {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivIcon, 1);
    sViewsWithIds.put(R.id.tvText, 2);
  }

  public long mDirtyFlags = -1L;
  public IconTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public IconTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // rootLayout is assigned by the base constructor, so it can be used here only after super
    // returns.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the only flag this binding uses; executeBindings clears it without reading
        // it.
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
  public void setItem(app.listing.holders.NoDataHolder item) {
    this.item = item;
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

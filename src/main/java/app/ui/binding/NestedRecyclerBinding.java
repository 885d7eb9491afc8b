/*
 * Binds a layout whose root is a NestedScrollView around a RecyclerView. The list, found by id
 * into slot 1, goes to RecyclerBinding's constructor, while slot 0 is kept as the scroll view.
 * invalidateAll sets dirty bit 0x2 and requests a rebind. executeBindings clears the bit and binds
 * nothing else.
 */
package app.ui.binding;

import android.view.View;

import com.altenix.official.R;

public class NestedRecyclerBinding extends RecyclerBinding {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 1);
  }
  public final androidx.core.widget.NestedScrollView scrollView;

  /**
   * Is -1 until the constructor's invalidateAll replaces it with 0x2, so hasPendingBindings is
   * true from the start either way.
   */
  public long mDirtyFlags = -1L;
  public NestedRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public NestedRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    // The scroll view is a field of this class, so its tag can be cleared before setRootTag runs.
    this.scrollView.setTag(null);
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
  public void executeBindings() {
    // A rebind only resets the flags; the list and scroll view are left as they are.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}

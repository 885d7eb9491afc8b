/*
 * Concrete carousel binding built from a mapped view array. The one-argument constructor maps the
 * views, and the array constructor casts slot 0 to the RecyclerView, clears its tag and calls
 * invalidateAll. The dirty flags start at -1 and invalidateAll sets them to 0x2. executeBindings
 * only clears them, so a binding pass changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.holders.CarouselHolder;

/**
 * Item binding whose root is the RecyclerView. setItem only stores the holder and requests no
 * rebind.
 */
public class CarouselListBindingImpl extends CarouselListBinding {

  /**
   * Both are null because the layout has no includes and no views mapped by id besides the root.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewIds = null;

  public long mDirtyFlags = -1L;


  public CarouselListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One slot, because nothing besides the root is mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewIds));
  }

  @Override
  public void setItem(CarouselHolder item) {
    this.mItem = item;
  }

  public CarouselListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
    // The tag is cleared once mapBindings has located the view by it.
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings resets the flags
        // to 0.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * The flag is read under the same lock its writers use, so a concurrent invalidateAll is seen.
   */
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

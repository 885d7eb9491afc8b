/*
 * Concrete ListBinding whose layout has a single tracked view, the root RecyclerView, which the
 * public constructor maps into slot 0 of a one-slot array. setItem only stores the holder, and
 * executeBindings just clears the pending flags, so setting an item changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.holders.ListHolder;

public class ListItemBinding extends ListBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewIds = null;

  public long mDirtyFlags = -1L;


  public ListItemBinding(DataBindingComponent bindingComponent, View root) {
    // 1 is the slot count: the root RecyclerView alone, with no includes or extra ids to map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewIds));
  }

  @Override
  public void setItem(ListHolder item) {
    // No dirty bit is set, so storing an item schedules no rebind.
    this.mItem = item;
  }

  public ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
    this.recyclerView.setTag(null);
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
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}

/*
 * Binds a layout whose only view is a root LinearLayout. Because sViewsWithIds is null,
 * mapBindings fills a single slot, and slot 0 becomes mContainer. Dirty tracking follows the same
 * pattern as the other bindings: the flags are set to 1 by invalidateAll() and cleared by
 * executeBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

public class SimpleContainerBinding extends EmptyLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id table, only views carrying binding tags are collected, which here is just the
     * root.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout mContainer;

    public long mDirtyFlags = -1;

    public SimpleContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public SimpleContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // EmptyLayoutBinding takes no view arguments, so the container is kept in this class
        // instead.
        super(bindingComponent, root, 0
                );
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // true while bindings are still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks all bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because no other state is tracked.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // applies the pending bindings
    @Override
    public void executeBindings() {
        // Consuming the flags is the whole rebind; no view is changed.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        } 
    }
}

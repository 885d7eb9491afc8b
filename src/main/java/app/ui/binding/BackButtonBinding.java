/*
 * Connects a back-button layout to its views: the root LinearLayout is taken from slot 0 of the
 * binding array, and the icon from slot 1, which is handed to IconBaseBinding. mDirtyFlags is
 * guarded by synchronized(this). invalidateAll() sets it to 1, and executeBindings() resets it to
 * 0, which is the only effect of a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import com.altenix.official.R;

public class BackButtonBinding extends IconBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBackButton, 1);
    }

    public final LinearLayout mContainer;

    /**
     * Starts as -1, so every bit is set. The constructor's invalidateAll() then replaces it with
     * 1.
     */
    public long mDirtyFlags = -1;

    public BackButtonBinding(DataBindingComponent bindingComponent, View root) {
        // The array has two slots: 0 for the root container and 1 for the back icon registered in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public BackButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                );
        this.mContainer = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // applies the pending bindings
    @Override
    public void executeBindings() {
        // Reading and zeroing the flags under the lock makes hasPendingBindings() return false
        // afterwards; no view is updated here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        } 
    }
}

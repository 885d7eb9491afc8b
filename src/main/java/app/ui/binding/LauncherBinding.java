/*
 * Builds the launcher binding from a two-slot array: the root ConstraintLayout is in slot 0, and
 * the image view is in slot 1. Construction clears the root's tag, marks the binding dirty with
 * value 2 and requests a rebind. After that, setActivity changes only the stored field, so
 * hasPendingBindings() stays false until invalidateAll() is called again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.altenix.official.R;
import com.altenix.official.ui.activities.LauncherActivity;

/**
 * Binds the launcher layout. setActivity only stores the activity, and executeBindings() reads no flag, so a
 * rebind applies nothing.
 */
public class LauncherBinding extends LauncherBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image view is placed in slot 1 of the array built by mapBindings.
        sViewsWithIds.put(R.id.imageView, 1);
    }

    public long mDirtyFlags = -1;

    public LauncherBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 matches the highest slot index used (1) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public LauncherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the base constructor: the root in slot 0 comes first, then the image
        // in slot 1.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                );
        this.mRoot.setTag(null);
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
            // Only the fact that the value is nonzero matters, because executeBindings tests no
            // bit.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setActivity(LauncherActivity activity) {
        // Unlike DateOfBirthBinding.setActivity, this method neither notifies property 1 nor
        // requests a rebind, so observers are not told of the change.
        this.mActivity = activity;
    }

    // applies the pending bindings
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        } 
    }
}

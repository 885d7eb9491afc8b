/*
 * Binds a thumbnail layout with a play overlay inside a FrameLayout root. mapBindings fills three
 * slots: 0 for the root, 1 for the thumbnail and 2 for the play button. The constructor passes
 * these to ThumbnailBaseBinding in its parameter order, clears the root's tag and calls
 * invalidateAll(), which sets the dirty flag to 1. executeBindings() then clears the flag without
 * changing any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.altenix.official.R;

public class ThumbnailPlayBinding extends ThumbnailBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivThumbnail, 1);
        // The slot numbers are the reverse of the base constructor's parameter order, so the casts
        // below take slot 2 before slot 1.
        sViewsWithIds.put(R.id.ivPlayButton, 2);
    }

    public final FrameLayout mContainer;

    public long mDirtyFlags = -1;

    public ThumbnailPlayBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ThumbnailPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (ImageView) bindings[1]
                );
        // The root is kept here because ThumbnailBaseBinding has no field for it.
        this.mContainer = (FrameLayout) bindings[0];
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
            // This value has no meaning beyond being nonzero.
            mDirtyFlags = 1;
        }
        requestRebind();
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

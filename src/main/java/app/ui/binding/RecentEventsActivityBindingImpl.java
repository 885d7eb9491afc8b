/*
 * Maps a two-slot layout, with a LinearLayout root at slot 0 and the RecyclerView at slot 1, and
 * hands the list to the base class. Construction clears the root's tag, sets the root tag and runs
 * invalidateAll, which sets flag 2 and requests a rebind. executeBindings then clears the flags.
 * setActivity stores the activity without scheduling anything, so no view here depends on it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.events.listing.RecentEventsActivity;
import com.altenix.official.R;

/**
 * Binds a root container around the recycler list. invalidateAll() sets bit 0x2, but executeBindings() reads no flag, so no
 * bit causes a view update.
 */
public class RecentEventsActivityBindingImpl extends RecentEventsActivityBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the list and matches the RecyclerView cast in the constructor. The root, slot
        // 0, has no id entry.
        sViewsWithIds.put(R.id.rvList, 1);
    }

    public final LinearLayout mContainer;

    /**
     * Starts at -1, so a pending pass is reported before invalidateAll runs.
     */
    public long mDirtyFlags = -1;

    public RecentEventsActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of 2 sizes the array for slots 0 and 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public RecentEventsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                );
        this.mContainer = (LinearLayout) bindings[0];
        // Cleared after the cast, because mapBindings has already found the root by its tag.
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * This only stores the reference. No dirty bit is set because executeBindings() reads no variable.
     */
    @Override
    public void setActivity(RecentEventsActivity activity) {
        this.mActivity = activity;
    }

    // applies the pending bindings
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a bit set by a concurrent invalidateAll
        // is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        } 
    }
}

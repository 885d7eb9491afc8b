package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import a.k.f_2;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.events.listing.RecentEventsActivity;
import com.altenix.official.R;

/**
 * Binds a root container around the recycler list. D() sets bit 0x2, but y() reads no flag, so no
 * bit causes a view update.
 */
public class RecyclerListBinding2 extends RecyclerBaseBinding {
    public static final b_2 sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the list and matches the RecyclerView cast in the constructor. The root, slot
        // 0, has no id entry.
        sViewsWithIds.put(R.id.rvList, 1);
    }

    public final LinearLayout mContainer;

    public long mDirtyFlags = -1;

    public RecyclerListBinding2(f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public RecyclerListBinding2(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                );
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        b(root);
        D();
    }

    // true while bindings are still dirty
    @Override
    public boolean C() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks all bindings dirty and schedules a rebind
    @Override
    public void D() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        F();
    }

    /**
     * This only stores the reference. No dirty bit is set because y() reads no variable.
     */
    @Override
    public void setViewModel(RecentEventsActivity ViewModel) {
        this.mViewModel = ViewModel;
    }

    // applies the pending bindings
    @Override
    public void y() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        } 
    }
}

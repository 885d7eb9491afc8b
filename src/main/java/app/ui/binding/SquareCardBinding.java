/*
 * Binds a square interest card: seven inner views are found by id, and the root frame gets one
 * click listener. A click calls toggleSelected on the InterestHolder in mHolder. This binding
 * declares no setter for the holder; mHolder is the public field in the base. mDirtyFlags, guarded
 * by the binding's lock, carries only the listener bit.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.ItemClickListener;
import com.altenix.official.R;

public class SquareCardBinding extends SquareCardBindingBase implements ItemClickListener.OnItemClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 1 to 7 come from ids; index 0 is the root frame.
        sViewsWithIds.put(R.id.cvCard, 1);
        sViewsWithIds.put(R.id.ivImage, 2);
        sViewsWithIds.put(R.id.vBlackOverlay, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.clickView, 5);
        sViewsWithIds.put(R.id.fmSelectedContainer, 6);
        sViewsWithIds.put(R.id.ivSelected, 7);
    }

    public final android.view.View.OnClickListener clickListener;

    public SquareCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, cast in the next constructor in the base constructor's parameter order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public SquareCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[5]
                , (com.altenix.official.extras.joshCustom.SquareCardView) bindings[1]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[3]
        );
        // Only the root needs its tag cleared, because every other view was found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // Sets only the listener bit, which the first executeBindings consumes.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // holder
        app.listing.holders.InterestHolder holder = mHolder;

        // The click is ignored until mHolder is assigned.
        if (holder != null) {
            holder.toggleSelected();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The listener goes on the root frame, not on clickView or cvCard.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 1 (0x2L): click listener binding
    flag mapping end*/
}

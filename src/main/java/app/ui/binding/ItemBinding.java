/*
 * Binds an interest text row: the name view is found by id and the container sits at index 0. One
 * click listener is attached to the container, and a click calls toggleCard on the
 * InterestTextHolder currently in mHolder. Bits in mDirtyFlags, guarded by the binding's lock,
 * record holder changes and invalidation. executeBindings clears them and attaches the listener
 * only for invalidation.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.ItemClickListener;
import com.altenix.official.R;

public class ItemBinding extends ItemBindingBase implements ItemClickListener.OnItemClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tvName is looked up by id, at index 1; index 0 is the container.
        sViewsWithIds.put(R.id.tvName, 1);
    }

    @NonNull
    public final android.widget.LinearLayout container;
    public final android.view.View.OnClickListener clickListener;

    public ItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the container and 1 for tvName.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // Leaves only the listener bit set, so the first rebind attaches the click listener.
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
    public void setHolder(@Nullable app.listing.holders.InterestTextHolder holder) {
        this.mHolder = holder;
        synchronized (this) {
            // Marks the holder bit; executeBindings takes no action on it because the click
            // handler reads mHolder when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: construction plus setHolder gives 0x3, and 0x3 & 0x2 = 0x2, so the listener is
        // attached. A later 0x1 alone gives 0 and is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // holder
        app.listing.holders.InterestTextHolder holder = mHolder;

        // A click with no holder assigned is ignored.
        if (holder != null) {
            holder.toggleCard();
        }
    }

    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): holder
        flag 1 (0x2L): click listener binding
    flag mapping end*/
}

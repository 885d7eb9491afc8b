/*
 * Binds an interest row with a clickable name: both views are located without an id table, and the
 * name view gets one click listener. A click calls toggleSelected on the InterestHolder held in
 * mHolder at that time. mDirtyFlags, read and written under the binding's lock, records holder
 * changes and invalidation, and executeBindings consumes the bits.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.ItemClickListener;

public class ItemViewBinding extends ItemViewBindingBase implements ItemClickListener.OnItemClickListener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        // No view is looked up by id, so mapBindings fills both slots from the views' tags alone.
        sViewsWithIds = null;
    }

    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.view.View.OnClickListener clickListener;

    public ItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the LinearLayout root and 1 is tvName.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvName's tag is cleared too, because here it was located by tag rather than by id.
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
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
            // Resets the bits to the listener bit only, which also discards a pending holder bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setHolder(@Nullable app.listing.holders.InterestHolder holder) {
        this.mHolder = holder;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only while the listener bit is set, so the listener is attached after
            // construction or invalidateAll and not on each holder change.
            this.tvName.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // holder
        app.listing.holders.InterestHolder holder = mHolder;

        if (holder != null) {
            // Clicks made before a holder is set are dropped.
            holder.toggleSelected();
        }
    }

    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): holder
        flag 1 (0x2L): click listener binding
    flag mapping end*/
}

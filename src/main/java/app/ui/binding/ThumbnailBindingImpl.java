/*
 * Maps a thumbnail row into two slots and gives the thumbnail view and the root FrameLayout to the
 * base class. The constructor builds one ItemClickListener with source id 1. invalidateAll then
 * sets bit 0x2, so the first executeBindings attaches that listener to container. setItem stores
 * the ImageHolder, sets bit 0x1, notifies property 1 and requests a rebind, and onItemClick reads
 * the stored item and calls openAction on it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.ItemClickListener;
import com.altenix.official.R;

/**
 * Binds a thumbnail row: the root FrameLayout at slot 0 and the thumbnail view at slot 1. A click
 * on the root opens the bound item.
 */
public class ThumbnailBindingImpl extends ThumbnailBinding implements ItemClickListener.OnItemClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 of the bindings array is found by this id. Slot 0 is always the root.
        sViewsWithIds.put(R.id.ivImage, 1);
    }
    // listeners
    public final android.view.View.OnClickListener clickListener;

    public ThumbnailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots, the root and ivImage. The count must exceed the largest slot index
        // in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ThumbnailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.altenix.official.extras.joshCustom.JoshThumbnail) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the tag left over from the view lookup before the binding tags the root.
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // Runs after clickListener is built, so the first pass attaches a listener that is not
        // null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock that the writers share.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than adding to them. Only the listener bit is
                // set, because the item bit alone changes no view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable app.listing.holders.ImageHolder item) {
        this.item = item;
        synchronized(this) {
            // ORed in under the lock, so a pending 0x2 bit from invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that property 1 changed, then schedules a pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared before anything is applied, so a change made during the pass schedules a
            // fresh one.
            mDirtyFlags = 0;
        }

        // Only the listener bit attaches the handler. A new item needs no view update, because
        // onItemClick reads item at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
    }

    /**
     * sourceId is ignored because clickListener, with id 1, is the only callback routed here.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // item
        app.listing.holders.ImageHolder item = this.item;

        // A click before setItem, or after setting null, does nothing.
        if (item != null) {
            item.openAction();
        }
    }

    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): click listener binding
    flag mapping end*/
}

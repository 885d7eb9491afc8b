/*
 * Binds a row made of a LinearLayout root at slot 0 and a title TextView at slot 1. There is no id
 * map, so both views are found by tag. The constructor clears both tags, builds one
 * ItemClickListener routed to onItemClick and calls invalidateAll, which sets bit 0x2 so the first
 * pass attaches the listener to the title. setItem stores a YearCardHolder, sets bit 0x1, notifies
 * property 1 and requests a rebind. A title click calls onYearClicked on whichever item is stored
 * at that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import app.ui.cards.dob.YearCardHolder;
import app.ui.listeners.ItemClickListener;

/**
 * Binds a row whose title click goes to the bound YearCardHolder. Dirty bit 0x1 tracks the item
 * and bit 0x2 tracks the listener setup.
 */
public class YearCardBinding extends BaseTextActionBinding implements ItemClickListener.OnItemClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because both views are found by tag rather than by id.
     */
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * The row's root is held here, while the title is held in the base class.
     */
    public final LinearLayout mContainer;

    public final View.OnClickListener mCallback;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() runs.
     */
    public long mDirtyFlags = -1;

    public YearCardBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 2 covers indices 0 and 1, the highest slots the other constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public YearCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the title passed to the base class, and slot 0 is kept as mContainer.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                );
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Id 1 is the only click source, so the click handler does not check sourceId.
        this.mCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    // true while bindings are still dirty
    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that the writers use.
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
            // Replaces the flags rather than ORing into them. This drops a pending 0x1, which
            // executeBindings would not act on anyway.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setItem(YearCardHolder item) {
        this.mItem = item;
        synchronized(this) {
            // ORed in, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // applies the pending bindings
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under one lock, so a bit that a setter sets in between is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        } 
        // Only bit 0x2 from invalidateAll() attaches the listener. The 0x1 bit from setItem needs no rebind
        // because the click handler reads mItem when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.title.setOnClickListener(mCallback);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View view) {
        // The item is read at click time, so the latest one is used. A click with no item bound is
        // ignored.
        YearCardHolder item = this.mItem;
        if (item != null) {


            item.onYearClicked();
        }
    }
}

/*
 * Binds a language row: the constructor picks the views out of the inflated tree and attaches one
 * click listener to the inner card, and a click calls toggleLanguage on whichever LanguageHolder
 * is in mHolder at that moment. setHolder and invalidateAll set bits in mDirtyFlags under the
 * binding's lock and request a rebind; executeBindings takes and clears those bits.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.ItemClickListener;
import com.altenix.official.R;

public class IconBinding extends IconBindingBase implements ItemClickListener.OnItemClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Gives each view id its index in the bindings array, so ivIcon lands at 2, tvName at 3
        // and ivTick at 4; indexes 0 and 1, the container and the card, are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.ivTick, 4);
    }

    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final androidx.cardview.widget.CardView mboundView1;
    public final android.view.View.OnClickListener clickListener;

    public IconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for five slots, one per view, and hands the filled array to the other constructor,
        // which casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public IconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.container = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view; the same is done for the card
        // below.
        this.container.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // Replaces the initial -1 with only the listener bit, so the first executeBindings
        // attaches the click listener.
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
    public void setHolder(@Nullable app.listing.holders.LanguageHolder holder) {
        this.mHolder = holder;
        synchronized (this) {
            // Worked case: flags are 0x2 after construction, this makes them 0x3, and the next
            // executeBindings attaches the listener. A later setHolder on its own leaves 0x1,
            // which changes no view.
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

        // The holder bit is dropped without work because onItemClick reads mHolder at the moment
        // of the click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // holder
        app.listing.holders.LanguageHolder holder = mHolder;

        // With no holder set, a click does nothing.
        if (holder != null) {
            holder.toggleLanguage();
        }
    }

    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): holder
        flag 1 (0x2L): click listener binding
    flag mapping end*/
}

/*
 * Binds a day row, a FrameLayout root holding a title TextView, so that clicks call onDayClicked
 * on the current DayCardHolder. Construction maps the two views, wraps this binding in one
 * ItemClickListener and invalidates. The first executeBindings, running with bit 2 set, attaches
 * that listener to the title. Later setItem calls only replace the item and set bit 1, since the
 * handler fetches mItem when it runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.cards.dob.DayCardHolder;
import app.ui.listeners.ItemClickListener;

@SuppressWarnings({"unchecked","deprecation"})
public class ClickableTitleItemBinding extends BaseTitleBinding implements app.ui.listeners.ItemClickListener.OnItemClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray idToIndex = null;

    @NonNull
    public final FrameLayout mRoot;

    @NonNull
    public final View.OnClickListener mCallback;

    // Bit 1 means the item changed and bit 2 means everything is stale; -1 keeps
    // hasPendingBindings true until the first executeBindings.
    public long mDirtyFlags = -1L;

    public ClickableTitleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, idToIndex));
    }

    public ClickableTitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        mRoot = (FrameLayout) bindings[0];
        // The root and title were located by their tags during mapping; the tags are cleared now
        // that both views are held in fields.
        mRoot.setTag(null);
        title.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll schedules the rebind that hands it to the title.
        mCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable DayCardHolder item) {
        mItem = item;
        synchronized (this) {
            // Setting only bit 1 means the rebind below does not touch the title's click listener.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: the flags are 2 after construction, so the listener is attached; after a later
        // setItem they are 1, and 1 & 2 is 0, so the attach is skipped.
        if ((dirtyFlags & 2) != 0) {
            title.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        DayCardHolder item = this.mItem;
        // With no item set, or after setItem(null), a click does nothing.
        if (item != null) {
            item.onDayClicked();
        }
    }
}

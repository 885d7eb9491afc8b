/*
 * Binds a month row, a LinearLayout root holding a title TextView, so that clicks call
 * onMonthClicked on the current MonthCardHolder. The constructor maps the two views, creates one
 * ItemClickListener around this binding and calls invalidateAll. The next executeBindings sees bit
 * 2 and attaches that listener to the title. setItem only swaps the item and sets bit 1, because
 * the listener reads mItem each time it fires.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.cards.dob.MonthCardHolder;
import app.ui.listeners.ItemClickListener;

@SuppressWarnings({"unchecked","deprecation"})
public class ClickableLinearTextBinding extends BaseTextItemBinding implements app.ui.listeners.ItemClickListener.OnItemClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray idToIndex = null;

    @NonNull
    public final LinearLayout mRoot;

    @NonNull
    public final View.OnClickListener mCallback;

    // Bit 1 marks a new item and bit 2 a full invalidation; starting at -1 makes
    // hasPendingBindings true from construction onward.
    public long mDirtyFlags = -1L;

    public ClickableLinearTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, idToIndex));
    }

    public ClickableLinearTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        mRoot = (LinearLayout) bindings[0];
        // mapBindings found these views through their tags; once the views are held in fields, the
        // tags are cleared.
        mRoot.setTag(null);
        title.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll so the listener already exists when the scheduled
        // executeBindings attaches it.
        mCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable MonthCardHolder item) {
        this.mItem = item;
        synchronized (this) {
            // Only bit 1 is set, so the rebind requested below leaves the title's listener as it
            // is.
            this.mDirtyFlags |= 1;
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
        // After construction the flags are 2, and 2 & 2 is nonzero, so the listener is attached.
        // After a later setItem the flags are 1, and 1 & 2 is 0, so nothing is reattached.
        if ((dirtyFlags & 2) != 0) {
            title.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        MonthCardHolder item = this.mItem;
        // A click that arrives before any setItem, or after setItem(null), is ignored.
        if (item != null) {
            item.onMonthClicked();
        }
    }
}

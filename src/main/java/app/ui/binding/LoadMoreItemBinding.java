/*
 * Binds a load-more row, a FrameLayout root holding a TextView and a ProgressBar found by id, so
 * that a tap anywhere on the row calls showLoadMore on the current LoadMoreHolder. The constructor
 * maps the three views, creates one ItemClickListener around this binding and invalidates. The
 * first executeBindings attaches that listener to the root. Later setItem calls only swap the
 * holder and set bit 1, because the handler reads mItem when it runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altenix.official.R;

import app.listing.holders.LoadMoreHolder;
import app.ui.listeners.ItemClickListener;

@SuppressWarnings({"unchecked","deprecation"})
public class LoadMoreItemBinding extends BaseProgressBinding implements app.ui.listeners.ItemClickListener.OnItemClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray idToIndex = new SparseIntArray();

    @NonNull
    public final FrameLayout mRoot;

    @NonNull
    public final View.OnClickListener mCallback;

    // Bit 1 marks a new item and bit 2 a full invalidation; -1 keeps hasPendingBindings true until
    // the first executeBindings.
    public long mDirtyFlags = -1L;

    // View ids mapped to their index in the bindings array
    static {
        idToIndex.put(R.id.tvLoadMore, 1);
        // Slot 0, the root, has no entry and is filled from its binding tag; the text and progress
        // views take slots 1 and 2.
        idToIndex.put(R.id.pbLoadMore, 2);
    }

    public LoadMoreItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two ids in idToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, idToIndex));
    }

    public LoadMoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the progress bar first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0, (ProgressBar) bindings[2], (TextView) bindings[1]);
        mRoot = (FrameLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        // Must be assigned before invalidateAll schedules the rebind that attaches it.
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
    public void setItem(@Nullable LoadMoreHolder item) {
        this.mItem = item;
        synchronized (this) {
            // Only bit 1 is set, so the rebind requested below does not reattach the root's
            // listener.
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
        // The listener is set on mRoot, so the whole row is the tap target. With flags of 2 after
        // construction it is attached; with 1 after a setItem it is left as is.
        if ((dirtyFlags & 2) != 0) {
            this.mRoot.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        LoadMoreHolder item = this.mItem;
        // A tap with no holder set, or after setItem(null), does nothing.
        if (item != null) {
            item.showLoadMore();
        }
    }
}

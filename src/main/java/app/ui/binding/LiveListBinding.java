/*
 * Binds the events listing layout: a ConstraintLayout root in slot 0, a view-all text in slot 1,
 * and three groups of title, ProgressBar and RecyclerView in slots 2 to 10, found by id through a
 * static table. The constructor passes these views to BaseLiveListBinding, creates one click
 * listener and invalidates. The first executeBindings attaches the listener to the view-all text.
 * Each click then calls openRecentEvents on whichever EventsListingFragment setItem last stored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altenix.official.R;

import app.events.listing.EventsListingFragment;
import app.ui.listeners.ItemClickListener;

@SuppressWarnings({"unchecked","deprecation"})
public class LiveListBinding extends BaseLiveListBinding implements app.ui.listeners.ItemClickListener.OnItemClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray idToIndex = new SparseIntArray();

    @NonNull
    public final View.OnClickListener mCallback;

    // Bit 1 marks a new item and bit 2 a full invalidation; the initial -1 keeps
    // hasPendingBindings true until the first executeBindings.
    public long mDirtyFlags = -1L;

    // View ids mapped to their index in the bindings array
    static {
        // Slots 0 and 1 have no entry here, so the root and the view-all text are filled from
        // their binding tags rather than from this table.
        idToIndex.put(R.id.tvLiveRightNow, 2);
        idToIndex.put(R.id.pbLiveNow, 3);
        idToIndex.put(R.id.rvLiveNow, 4);
        idToIndex.put(R.id.tvUpcomingLives, 5);
        idToIndex.put(R.id.pbUpcoming, 6);
        idToIndex.put(R.id.rvUpcoming, 7);
        idToIndex.put(R.id.tvRecentLives, 8);
        idToIndex.put(R.id.pbRecent, 9);
        idToIndex.put(R.id.rvRecent, 10);
    }

    public LiveListBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root, the view-all text and the nine views listed in idToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, idToIndex));
    }

    public LiveListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is no separate root field: slot 0 becomes clLiveRightNowScreen, and slot 1 becomes
        // viewAllBtn, the last argument.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ProgressBar) bindings[3], (ProgressBar) bindings[9], (ProgressBar) bindings[6], (RecyclerView) bindings[4], (RecyclerView) bindings[10], (RecyclerView) bindings[7], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[1]);
        this.clLiveRightNowScreen.setTag(null);
        // Only the two views located by tag have those tags cleared.
        this.viewAllBtn.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the scheduled executeBindings can attach it.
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable EventsListingFragment item) {
        this.mItem = item;
        synchronized (this) {
            // Setting only bit 1 means the rebind that follows skips the listener attach in
            // executeBindings.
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
        // Example: right after construction the flags are 2, so the listener is attached; a later
        // setItem leaves them at 1, and 1 & 2 is 0, so the attach is skipped.
        if ((dirtyFlags & 2) != 0) {
            this.viewAllBtn.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        EventsListingFragment item = this.mItem;
        // With no fragment set, or after setItem(null), clicking view-all does nothing.
        if (item != null) {
            item.openRecentEvents();
        }
    }
}

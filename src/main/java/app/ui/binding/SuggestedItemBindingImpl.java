/*
 * Maps a suggested-video row into five slots. It passes the thumbnail, info, speaker name and
 * title views to the base class and keeps the ConstraintLayout root itself. The constructor
 * creates an ItemClickListener with source id 1 that routes clicks back to onItemClick.
 * invalidateAll then sets bit 2, so the first executeBindings attaches that listener to the root.
 * setModel stores the holder, sets bit 1, notifies property 1 and requests a rebind, and a click
 * reads the stored model at that moment and calls its onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altenix.official.R;

import app.listing.holders.SuggestedVideoHolder;
import app.ui.listeners.ItemClickListener;

/**
 * Binds a suggested-video row; a click on the root goes to the model's onClick. It has five slots:
 * slot 0 is the root and slots 1 to 4 are the ids below.
 */
@SuppressWarnings({"unchecked","deprecation"})
public class SuggestedItemBindingImpl extends SuggestedItemBinding implements app.ui.listeners.ItemClickListener.OnItemClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray idToIndex = new SparseIntArray();

    @NonNull
    public final ConstraintLayout mRoot;

    // The row's only listener, so onItemClick does not need to check its source id.
    @NonNull
    public final View.OnClickListener mCallback;

    // Bit 1 marks a new model and bit 2 a full invalidation. Starting at -1 sets every bit, so
    // hasPendingBindings is true until the first executeBindings.
    public long mDirtyFlags = -1L;

    // View ids mapped to their index in the bindings array
    static {
        idToIndex.put(R.id.ivThumbnail, 1);
        idToIndex.put(R.id.tvTitle, 2);
        idToIndex.put(R.id.tvSpeakerName, 3);
        idToIndex.put(R.id.tvInfo, 4);
    }

    public SuggestedItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 covers the root at slot 0 and the four mapped ids at slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, idToIndex));
    }

    public SuggestedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Super takes thumbnail, info, speaker name and title in that order, so the slots are
        // passed as 1, 4, 3, 2.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        mRoot = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        mRoot.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the rebind it requests finds the listener in place.
        mCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns inside the lock, so the read sees the latest write from any thread.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only the full-invalidation bit is left set.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setModel(@Nullable SuggestedVideoHolder model) {
        this.mModel = model;
        synchronized (this) {
            // Bit 1 is ORed in, so a pending bit 2 from an earlier invalidateAll is kept.
            mDirtyFlags |= 1;
        }
        // Notifies observers of property 1 before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock. A change made during the pass sets fresh bits and
            // starts another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The listener does not depend on the model, so it is attached only on full invalidation
        // and not on every setModel.
        if ((dirtyFlags & 2) != 0) {
            this.mRoot.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Read once into a local so the null check and the call use the same model. A click with
        // no model does nothing.
        SuggestedVideoHolder model = this.mModel;
        if (model != null) {
            model.onClick();
        }
    }
}

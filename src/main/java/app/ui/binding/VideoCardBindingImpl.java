/*
 * Concrete binding for a video card: the constructor locates the CardView root and seven content
 * views by index, passes the seven to the base class, creates one click listener and schedules a
 * first pass. That pass attaches the listener to cvRoot. setModel only replaces the stored
 * PostHolder, which the click handler reads each time the card is tapped.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altenix.official.R;

import app.listing.holders.PostHolder;

/**
 * Binds a video card. A tap anywhere on cvRoot calls openWatch on the current PostHolder.
 */
public class VideoCardBindingImpl extends VideoCardBinding implements app.ui.listeners.ItemClickListener.OnItemClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The seven content views take indexes 1 to 7; cvRoot is the root, takes index 0 and needs
        // no id entry.
        sViewsWithIds.put(R.id.ivThumbnail, 1);
        sViewsWithIds.put(R.id.fmLastWatchTime, 2);
        sViewsWithIds.put(R.id.vWatchCompleted, 3);
        sViewsWithIds.put(R.id.tvVideoLength, 4);
        sViewsWithIds.put(R.id.tvInterests, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvSpeakerName, 7);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cvRoot;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public VideoCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public VideoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes are reordered to fit the base constructor; for example, tvSpeakerName at index 7
        // goes in as the fourth argument and vWatchCompleted at index 3 as the last.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.cvRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cvRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.listeners.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable PostHolder model) {
        // Marks flag 0x1 and notifies property 1; executeBindings ignores 0x1, so the new model
        // matters only to later taps.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll, so the listener is attached on the first pass
        // after construction and stays in place for later model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cvRoot.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, View view) {
        // localize variables for thread safety
        PostHolder model = mModel;



        // A tap before any model is set, or after setModel(null), is ignored.
        if (model != null) {




            model.openWatch();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

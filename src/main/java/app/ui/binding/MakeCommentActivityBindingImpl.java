/*
 * Concrete binding for the comment screen that turns two view clicks into calls on the current
 * MakeCommentActivity. The constructor locates six views by index, creates two click listeners
 * numbered 1 and 2, and schedules a first binding pass. That pass attaches the listeners, and
 * onItemClick later reads mActivity at the moment of each click. setActivity only swaps the stored
 * activity, so the listeners never need reattaching.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altenix.official.R;

public class MakeCommentActivityBindingImpl extends MakeCommentActivityBinding implements app.ui.listeners.ItemClickListener.OnItemClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // ivSend (index 2) and mboundView1 (index 1), the two views that get click listeners, are
        // absent from this id map.
        sViewsWithIds.put(R.id.ivProfileImage, 3);
        sViewsWithIds.put(R.id.etComment, 4);
        sViewsWithIds.put(R.id.pbLoading, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flRoot;
    @NonNull
    public final android.view.View mboundView1;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public MakeCommentActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, with the root FrameLayout at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MakeCommentActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            );
        this.ivSend.setTag(null);
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.listeners.ItemClickListener(this, 1);
        mCallback2 = new app.ui.listeners.ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, and executeBindings attaches the listeners when it sees
                // that bit.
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
    public void setActivity(@Nullable com.altenix.official.ui.activities.watch.MakeCommentActivity activity) {
        // Sets flag 0x1 and notifies property 1, but executeBindings acts only on 0x2, so the new
        // activity takes effect through onItemClick reading the field, not through any view
        // update.
        this.mActivity = activity;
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
        // Listeners are attached once per invalidateAll: the constructor's invalidateAll sets 0x2,
        // the first pass attaches both listeners, and a later setActivity (0x1) leaves them in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivSend.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Case 1 comes from mboundView1 and case 2 from ivSend; any other id is ignored, and if no
        // activity is set, either click does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.altenix.official.ui.activities.watch.MakeCommentActivity activity = mActivity;
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                com.altenix.official.ui.activities.watch.MakeCommentActivity activity = mActivity;
                if (activity != null) {
                    activity.submitComment();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}

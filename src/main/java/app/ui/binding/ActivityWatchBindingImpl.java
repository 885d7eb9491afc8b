/*
 * Data-binding implementation for the watch screen: it maps the layout's views into a 26-slot
 * array, passes them to ActivityWatchBinding's fields, and wires eight ItemClickListener objects
 * whose ids route clicks through onItemClick to the activity. State lives in mDirtyFlags, guarded
 * by synchronized(this): invalidateAll sets bit 0x2, setActivity sets bit 0x1, and executeBindings
 * reads and clears both when the scheduled rebind runs. Only a 0x2 pass touches views, and then
 * only to set click listeners; nothing here writes text or images into them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the watch screen. Eight views get click listeners that forward to the WatchActivity held
 * in mActivity.
 */
public class ActivityWatchBindingImpl extends ActivityWatchBinding implements app.ui.listeners.ItemClickListener.OnItemClickListener {

    /**
     * No included layouts, so mapBindings has no nested bindings to fill and this binding tracks
     * only its own flags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views missing from this map, slots 0 to 8, are found by mapBindings through their binding
     * tags instead of an id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These id entries take slots 9 to 25. Slots 1 to 8 hold the eight clickable views and
        // slot 0 the layout root, giving 26 slots in all.
        sViewsWithIds.put(com.altenix.official.R.id.clRoot, 9);
        sViewsWithIds.put(com.altenix.official.R.id.pvPlayer, 10);
        sViewsWithIds.put(com.altenix.official.R.id.fmPlayerProgress, 11);
        sViewsWithIds.put(com.altenix.official.R.id.ivThumbnail, 12);
        sViewsWithIds.put(com.altenix.official.R.id.pbPlayerProgress, 13);
        sViewsWithIds.put(com.altenix.official.R.id.llEngagementContainer, 14);
        sViewsWithIds.put(com.altenix.official.R.id.ivLiked, 15);
        sViewsWithIds.put(com.altenix.official.R.id.tvLike, 16);
        sViewsWithIds.put(com.altenix.official.R.id.ivComment, 17);
        sViewsWithIds.put(com.altenix.official.R.id.tvComment, 18);
        sViewsWithIds.put(com.altenix.official.R.id.tvShare, 19);
        sViewsWithIds.put(com.altenix.official.R.id.nsSuggestedVideos, 20);
        sViewsWithIds.put(com.altenix.official.R.id.rvSuggestedVideos, 21);
        sViewsWithIds.put(com.altenix.official.R.id.tvCommentsTitle, 22);
        sViewsWithIds.put(com.altenix.official.R.id.ivProfilePic, 23);
        sViewsWithIds.put(com.altenix.official.R.id.rvComments, 24);
        sViewsWithIds.put(com.altenix.official.R.id.fmContentProgress, 25);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llLike;
    /**
     * Neither this view nor llLike has an id, so these fields are the only handles on them.
     * Slot 5 routes to toggleLike and slot 7 to onShare.
     */
    @NonNull
    public final android.widget.LinearLayout llShare;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Each callback number selects its case in onItemClick and equals the slot of the view it is
     * set on, e.g. mCallback5 on llLike.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Set on llLike in executeBindings.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Set on tvDescription; case 2 has the same action as cases 1, 3 and 4.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Set on llComment; case 6 opens the comment screen, as case 8 does for llWriteComment.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    /**
     * Set on tvInterests.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    /**
     * Set on llShare.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    /**
     * Set on llWriteComment.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback8;

    /**
     * Maps the views under root into a 26-element array in one pass, then hands the array to the
     * three-argument constructor.
     */
    public ActivityWatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one more than the highest slot used, which is 25 for fmContentProgress.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the mapped array; a slot left null passes through the casts unchanged, but for the
     * views whose tags are cleared below it fails with a NullPointerException.
     */
    public ActivityWatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. For example, the
        // fourth view is ivComment from slot 17 and the fifth is ivDescriptionArrow from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (android.widget.ProgressBar) bindings[13]
            , (com.altenix.official.extras.joshCustom.Player) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag each bound view carried for mapping, leaving the tag free for other use.
        this.ivDescriptionArrow.setTag(null);
        this.llComment.setTag(null);
        this.llWriteComment.setTag(null);
        // llLike and llShare come straight from slots 5 and 7, because the super call takes no
        // parameter for them.
        this.llLike = (android.widget.LinearLayout) bindings[5];
        this.llLike.setTag(null);
        this.llShare = (android.widget.LinearLayout) bindings[7];
        this.llShare.setTag(null);
        this.nsRoot.setTag(null);
        this.tvInterests.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding as the root view's tag, so the binding can be looked up from the
        // root later.
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.listeners.ItemClickListener(this, 1);
        // The second argument is the sourceId later passed back to onItemClick; the first makes
        // this binding the click target.
        mCallback3 = new app.ui.listeners.ItemClickListener(this, 3);
        mCallback5 = new app.ui.listeners.ItemClickListener(this, 5);
        mCallback2 = new app.ui.listeners.ItemClickListener(this, 2);
        mCallback6 = new app.ui.listeners.ItemClickListener(this, 6);
        mCallback4 = new app.ui.listeners.ItemClickListener(this, 4);
        mCallback7 = new app.ui.listeners.ItemClickListener(this, 7);
        mCallback8 = new app.ui.listeners.ItemClickListener(this, 8);
        // Listeners are built once above and reused on every rebind; they hold this binding, not
        // the activity. Field initializers have already run, so this overwrites the all-ones flags
        // with 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigned rather than ORed, so a pending 0x1 from setActivity is dropped; executeBindings
        // never tests that bit, so no work is lost.
        synchronized(this) {
                // Only bit 0x2 triggers listener wiring, and setting it alone reattaches all
                // eight.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it now, so several
        // invalidations before it runs lead to one binding pass.
        requestRebind();
    }

    /**
     * True from any set flag until executeBindings clears them; with no includes there are no
     * child bindings to ask.
     */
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
    public void setActivity(@Nullable com.altenix.official.ui.activities.watch.WatchActivity activity) {
        // Written outside the lock; each click reads it once into a local.
        this.mActivity = activity;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings does not test it, so listeners are not
            // reattached. None need to be, because each click reads mActivity when it fires.
            mDirtyFlags |= 0x1L;
        }
        // Notifies before scheduling the rebind, and both happen on every call, even when the same
        // activity is set again.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Runs when the scheduled rebind fires; the whole pass is the single 0x2 check below, since
     * nothing else is bound here.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock so a flag raised by another thread between the two steps
        // is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only on a full invalidation; a later setActivity alone does not pass
        // this check.
        if ((dirtyFlags & 0x2L) != 0) {
            // The same eight listener objects are passed on every full pass, so each view keeps
            // its fixed sourceId.
            this.ivDescriptionArrow.setOnClickListener(mCallback1);
            this.llComment.setOnClickListener(mCallback6);
            this.llWriteComment.setOnClickListener(mCallback8);
            this.llLike.setOnClickListener(mCallback5);
            this.llShare.setOnClickListener(mCallback7);
            this.tvInterests.setOnClickListener(mCallback4);
            this.tvDescription.setOnClickListener(mCallback2);
            this.tvTitle.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Cases 1 to 4 (arrow, description, title, interests) all go to toggleDescription. With no
        // activity set, any click is a no-op.
        switch (sourceId) {
            // From ivDescriptionArrow.
            case 1: {
                // localize variables for thread safety
                com.altenix.official.ui.activities.watch.WatchActivity activity = mActivity;
                // Reading mActivity once means a setActivity(null) between the check and the call
                // cannot cause a NullPointerException.
                if (activity != null) {
                    activity.toggleDescription();
                }
                break;
            }
            // From tvDescription.
            case 2: {
                com.altenix.official.ui.activities.watch.WatchActivity activity = mActivity;
                if (activity != null) {
                    activity.toggleDescription();
                }
                break;
            }
            // From tvTitle.
            case 3: {
                com.altenix.official.ui.activities.watch.WatchActivity activity = mActivity;
                if (activity != null) {
                    activity.toggleDescription();
                }
                break;
            }
            // From tvInterests.
            case 4: {
                com.altenix.official.ui.activities.watch.WatchActivity activity = mActivity;
                if (activity != null) {
                    activity.toggleDescription();
                }
                break;
            }
            // From llLike, the only view wired to toggleLike.
            case 5: {
                com.altenix.official.ui.activities.watch.WatchActivity activity = mActivity;
                if (activity != null) {
                    activity.toggleLike();
                }
                break;
            }
            // From llComment; case 8, from llWriteComment, makes the same call.
            case 6: {
                com.altenix.official.ui.activities.watch.WatchActivity activity = mActivity;
                if (activity != null) {
                    activity.openCommentScreen();
                }
                break;
            }
            // From llShare, the only view wired to onShare.
            case 7: {
                com.altenix.official.ui.activities.watch.WatchActivity activity = mActivity;
                if (activity != null) {
                    activity.onShare();
                }
                break;
            }
            // From llWriteComment.
            case 8: {
                com.altenix.official.ui.activities.watch.WatchActivity activity = mActivity;
                if (activity != null) {
                    activity.openCommentScreen();
                }
                break;
            }
            // Ids other than 1 to 8 are ignored; only those eight are created in the constructor.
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

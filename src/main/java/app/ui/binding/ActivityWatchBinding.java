/*
 * Holds typed references to every view of the watch screen layout, plus a bindable WatchActivity,
 * for a concrete binding subclass to use. Every view field is final and is set exactly once in the
 * constructor from arguments the subclass passes in, so none can be swapped later. The
 * ViewDataBinding superclass first receives the binding component, the root view and the local
 * field count. The only mutable state is mActivity, and writing it is left to the subclass through
 * the abstract setActivity.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altenix.official.extras.joshCustom.Player;
import com.altenix.official.ui.activities.watch.WatchActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityWatchBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final FrameLayout fmContentProgress;

    @NonNull
    public final FrameLayout fmPlayerProgress;

    @NonNull
    public final ImageView ivDescriptionArrow;

    @NonNull
    public final ImageView ivComment;

    @NonNull
    public final ImageView ivLiked;

    @NonNull
    public final CircleImageView ivProfilePic;

    @NonNull
    public final ImageView ivThumbnail;

    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final LinearLayout llEngagementContainer;

    @NonNull
    public final LinearLayout llWriteComment;

    @NonNull
    public final NestedScrollView nsRoot;

    @NonNull
    public final NestedScrollView nsSuggestedVideos;

    @NonNull
    public final ProgressBar pbPlayerProgress;

    @NonNull
    public final Player pvPlayer;

    @NonNull
    public final RecyclerView rvComments;

    @NonNull
    public final RecyclerView rvSuggestedVideos;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvCommentsTitle;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvInterests;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    public WatchActivity mActivity;

    /**
     * Parameter order differs from field order: ivComment comes before ivDescriptionArrow,
     * nsSuggestedVideos before nsRoot, and tvInterests before tvDescription. Subclasses pass views
     * by position, and a swap between two ImageViews or two TextViews still compiles.
     */
    public ActivityWatchBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, FrameLayout fmContentProgress, FrameLayout fmPlayerProgress, ImageView ivComment, ImageView ivDescriptionArrow, ImageView ivLiked, CircleImageView ivProfilePic, ImageView ivThumbnail, LinearLayout llComment, LinearLayout llEngagementContainer, LinearLayout llWriteComment, NestedScrollView nsSuggestedVideos, ProgressBar pbPlayerProgress, Player pvPlayer, RecyclerView rvComments, RecyclerView rvSuggestedVideos, NestedScrollView nsRoot, TextView tvComment, TextView tvCommentsTitle, TextView tvInterests, TextView tvDescription, TextView tvLike, TextView tvShare, TextView tvTitle) {
        // Java requires the superclass call to come first; _localFieldCount tells ViewDataBinding
        // how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.fmContentProgress = fmContentProgress;
        this.fmPlayerProgress = fmPlayerProgress;
        // Each field is assigned from the parameter of the same name, so the positional order only
        // matters at call sites; for example, passing the arrow view in the third ImageView slot
        // would store it in ivLiked.
        this.ivComment = ivComment;
        this.ivDescriptionArrow = ivDescriptionArrow;
        this.ivLiked = ivLiked;
        this.ivProfilePic = ivProfilePic;
        this.ivThumbnail = ivThumbnail;
        this.llComment = llComment;
        this.llEngagementContainer = llEngagementContainer;
        this.llWriteComment = llWriteComment;
        this.nsSuggestedVideos = nsSuggestedVideos;
        this.pbPlayerProgress = pbPlayerProgress;
        this.pvPlayer = pvPlayer;
        this.rvComments = rvComments;
        this.rvSuggestedVideos = rvSuggestedVideos;
        this.nsRoot = nsRoot;
        this.tvComment = tvComment;
        this.tvCommentsTitle = tvCommentsTitle;
        this.tvInterests = tvInterests;
        this.tvDescription = tvDescription;
        this.tvLike = tvLike;
        this.tvShare = tvShare;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract, so each subclass decides how the activity is stored and whether a rebind is
     * requested.
     */
    public abstract void setActivity(@Nullable WatchActivity activity);

}

/*
 * Declares the live player screen's views (player, comment list, live count, loading bar, heart,
 * comment toggle and profile image) together with the LivePlayerActivity variable.
 * LivePlayerBindingImpl supplies the views in slot order, and this constructor stores each one
 * once in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altenix.official.extras.joshCustom.Player;
import com.altenix.official.ui.activities.live.LivePlayerActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LivePlayerBinding extends ViewDataBinding {

	public final ConstraintLayout rootLayout;
	public final ImageView toggleCommentsButton;
	public final ImageView heartButton;
	public final CircleImageView myProfileImage;
	public final LinearLayout liveCountContainer;
	public final LinearLayout commentContainer;
	public final ProgressBar loadingBar;
	public final Player playerView;
	public final RecyclerView commentsList;
	public final TextView liveCountView;
	/**
	 * Null until setActivity runs. The click routing in LivePlayerBindingImpl checks it before
	 * calling into the activity.
	 */
	public LivePlayerActivity activity;

	/**
	 * Parameter order must match the casts in LivePlayerBindingImpl. A mismatch would either fail
	 * a cast or put a view in the wrong field.
	 */
	public LivePlayerBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView toggleCommentsButton, ImageView heartButton, CircleImageView myProfileImage, LinearLayout liveCountContainer, LinearLayout commentContainer, ProgressBar loadingBar, Player playerView, RecyclerView commentsList, TextView liveCountView) {

	super(bindingComponent, root, localFieldCount);
	this.rootLayout = rootLayout;
	this.toggleCommentsButton = toggleCommentsButton;
	this.heartButton = heartButton;
	this.myProfileImage = myProfileImage;
	this.liveCountContainer = liveCountContainer;
	this.commentContainer = commentContainer;
	this.loadingBar = loadingBar;
	this.playerView = playerView;
	this.commentsList = commentsList;
	this.liveCountView = liveCountView;
	}
	/**
	 * Implemented by LivePlayerBindingImpl, which stores the activity, sets dirty bit 0x1 and
	 * requests a rebind.
	 */
	public abstract void setActivity(LivePlayerActivity activity);
}

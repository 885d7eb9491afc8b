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

/**
 * Holds the live player screen's views, each final and assigned once in the constructor. activity
 * is the only mutable variable. It is null until setActivity, and the implementation null-checks
 * it on every click.
 */
public abstract class LivePlayerBinding extends ViewDataBinding {

	public final ConstraintLayout rootLayout;
	public final ImageView backButton;
	public final ImageView optionsButton;
	public final CircleImageView hostImage;
	public final LinearLayout liveCountContainer;
	public final LinearLayout commentContainer;
	public final ProgressBar loadingBar;
	public final Player playerView;
	public final RecyclerView commentsList;
	public final TextView liveCountView;
	public LivePlayerActivity activity;

	/**
	 * Parameters are positional. The implementation passes mapped slots in exactly this order.
	 */
	public LivePlayerBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView backButton, ImageView optionsButton, CircleImageView hostImage, LinearLayout liveCountContainer, LinearLayout commentContainer, ProgressBar loadingBar, Player playerView, RecyclerView commentsList, TextView liveCountView) {

	super(bindingComponent, root, localFieldCount);
	this.rootLayout = rootLayout;
	this.backButton = backButton;
	this.optionsButton = optionsButton;
	this.hostImage = hostImage;
	this.liveCountContainer = liveCountContainer;
	this.commentContainer = commentContainer;
	this.loadingBar = loadingBar;
	this.playerView = playerView;
	this.commentsList = commentsList;
	this.liveCountView = liveCountView;
	}
	/**
	 * LivePlayerBindingImpl stores the activity, sets dirty bit 0x1 and schedules a rebind.
	 */
	public abstract void setActivity(LivePlayerActivity activity);
}

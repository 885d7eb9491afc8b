/*
 * Binds the live player layout to a LivePlayerActivity. The constructor maps eleven views into
 * slots, passes ten of them to LivePlayerBinding, keeps the comment view itself, and creates four
 * click listeners with source ids 1-4. The first executeBindings, triggered by the 0x2 flag that
 * invalidateAll sets, attaches those listeners to the toggle, heart, profile image and comment
 * views. onItemClick then forwards each id to the activity held at click time, so setActivity only
 * has to store the reference.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ItemClickListener;

import com.altenix.official.R;
import com.altenix.official.extras.joshCustom.Player;
import com.altenix.official.ui.activities.live.LivePlayerActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class LivePlayerBindingImpl extends LivePlayerBinding implements ItemClickListener.OnItemClickListener {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 0-4 (root, toggle comments, my profile image, comment text, heart) are not listed; the
	 * constructor clears their tags. Ids map to slots 5-10.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	// 0x1: activity changed, 0x2: full rebind pending
	public long mDirtyFlags = -1L;

	static {
	sViewsWithIds.put(R.id.pvPlayer, 5);
	sViewsWithIds.put(R.id.llLiveCount, 6);
	sViewsWithIds.put(R.id.tvLiveCount, 7);
	sViewsWithIds.put(R.id.rvComments, 8);
	sViewsWithIds.put(R.id.llMyCommentContainer, 9);
	sViewsWithIds.put(R.id.pbLoading, 10);
	}

	// views
	public final android.widget.TextView commentView;
	// listeners
	public final android.view.View.OnClickListener commentClickListener;
	public final android.view.View.OnClickListener heartClickListener;
	public final android.view.View.OnClickListener toggleCommentsClickListener;
	public final android.view.View.OnClickListener myProfileImageClickListener;

	public LivePlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
	// Eleven slots, 0-10, sized to hold the highest id slot, 10 (pbLoading).
	this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}
	public LivePlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

	// Argument order maps slots to fields. For example, bindings[1] is toggleCommentsButton,
	// bindings[4] is heartButton and bindings[2] is myProfileImage. A wrong index would cast the
	// wrong view or fail with ClassCastException.
	super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[4], (CircleImageView) bindings[2], (android.widget.LinearLayout) bindings[6], (android.widget.LinearLayout) bindings[9], (android.widget.ProgressBar) bindings[10], (Player) bindings[5], (RecyclerView) bindings[8], (android.widget.TextView) bindings[7]);
	this.rootLayout.setTag(null);
	this.toggleCommentsButton.setTag(null);
	this.heartButton.setTag(null);
	this.myProfileImage.setTag(null);
	// commentView is declared only on this class, so code holding a LivePlayerBinding reference
	// cannot reach it.
	this.commentView = (android.widget.TextView) bindings[3];
	this.commentView.setTag(null);
	setRootTag(root);
	// listeners
	commentClickListener = new ItemClickListener(this, 3);
	heartClickListener = new ItemClickListener(this, 4);
	toggleCommentsClickListener = new ItemClickListener(this, 1);
	// Routing follows executeBindings. Toggle comments (1) calls toggleComments. My profile image
	// (2) and comment view (3) call openCommentScreen. Heart (4) calls showFlyingHeart. Ids must
	// stay in step with onItemClick.
	myProfileImageClickListener = new ItemClickListener(this, 2);
	// Sets flag 0x2, so the first pass attaches all four listeners.
	invalidateAll();
	}

	@Override
	public void invalidateAll() {
	synchronized(this) {
	// Overwrites every flag with 0x2, so a pending 0x1 is dropped; executeBindings reacts only to
	// 0x2.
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
	public void setActivity(LivePlayerActivity activity) {
		this.activity = activity;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1);
		// Sets 0x1 and requests a rebind, but no view is bound from the activity. The new
		// reference is simply used at the next click.
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and clearing under the lock lets a bit set during binding carry over to the
			// next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Only the full-rebind bit triggers listener setup; bit 0x1 alone changes nothing here.
		if ((dirtyFlags & 0x2L) != 0) {
			this.toggleCommentsButton.setOnClickListener(toggleCommentsClickListener);
			this.heartButton.setOnClickListener(heartClickListener);
			this.myProfileImage.setOnClickListener(myProfileImageClickListener);
			this.commentView.setOnClickListener(commentClickListener);
		}
	}
	@Override
	public final void onItemClick(int sourceId, View view) {
		switch(sourceId) {
			case 1:
				// Each case checks activity first, so clicks before setActivity do nothing.
				if (activity != null) {
					activity.toggleComments();
				}
				break;
			// Cases 2 and 3 share one action: tapping either the profile image or the comment view
			// opens the comment screen.
			case 2:
				if (activity != null) {
					activity.openCommentScreen();
				}
				break;
			case 3:
				if (activity != null) {
					activity.openCommentScreen();
				}
				break;
			case 4:
				if (activity != null) {
					activity.showFlyingHeart();
				}
				break;
		}
	}
}

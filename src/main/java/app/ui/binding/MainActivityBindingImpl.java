/*
 * Binds the main screen layout to MainActivity. The constructor maps nineteen views into slots,
 * passes seventeen of them to MainActivityBinding, and keeps the menu and bell icons as its own
 * fields. It builds seven click listeners with ids 1-7, which executeBindings attaches on the
 * first full rebind. Every click goes through onItemClick, which reads the activity field at that
 * moment. The continue-watching thumbnail, label, title and play icon all share one action.
 * mDirtyFlags, guarded by this object's lock, links setActivity and invalidateAll to the next
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.ui.listeners.ItemClickListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.altenix.official.R;
import com.altenix.official.ui.activities.MainActivity;

public class MainActivityBindingImpl extends MainActivityBinding implements ItemClickListener.OnItemClickListener {

	/**
	 * There are no included layouts, so mapBindings gets null for them.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 0-8 are not listed here; the constructor clears their tags. They are: drawer, menu icon,
	 * bell icon, continue-watching thumbnail, label, title, play icon, close icon, navigation view.
	 * Ids map to slots 9-18.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	// 0x1: activity changed, 0x2: full rebind pending
	public long mDirtyFlags = -1L;

	static {
	sViewsWithIds.put(R.id.clContainer, 9);
	sViewsWithIds.put(R.id.appBarLayout, 10);
	sViewsWithIds.put(R.id.fmUnseenCount, 11);
	sViewsWithIds.put(R.id.tvUnseenCount, 12);
	sViewsWithIds.put(R.id.tlTabs, 13);
	sViewsWithIds.put(R.id.vlHomeEvents, 14);
	sViewsWithIds.put(R.id.vpHomeTabs, 15);
	sViewsWithIds.put(R.id.clEventsListing, 16);
	sViewsWithIds.put(R.id.nvBottom, 17);
	sViewsWithIds.put(R.id.cvContinueWatching, 18);
	}

	// views
	public final android.widget.ImageView menuIcon;
	public final android.widget.ImageView bellIcon;
	// listeners
	public final android.view.View.OnClickListener thumbnailClickListener;
	public final android.view.View.OnClickListener menuClickListener;
	public final android.view.View.OnClickListener closeClickListener;
	public final android.view.View.OnClickListener titleClickListener;
	public final android.view.View.OnClickListener playClickListener;
	public final android.view.View.OnClickListener bellClickListener;
	public final android.view.View.OnClickListener labelClickListener;

	public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
	// Nineteen slots, 0-18, sized to hold the highest id slot, 18 (cvContinueWatching).
	this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
	}
	public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

	// Example of the slot mapping: bindings[0] is the drawer, bindings[16] is the clEventsListing
	// view passed as contentContainer, bindings[7] is the close icon and bindings[6] is the play
	// icon.
	super(bindingComponent, root, 0, (AppBarLayout) bindings[10], (ConstraintLayout) bindings[9], (android.widget.FrameLayout) bindings[16], (CardView) bindings[18], (DrawerLayout) bindings[0], (android.widget.FrameLayout) bindings[11], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[3], (BottomNavigationView) bindings[17], (NavigationView) bindings[8], (TabLayout) bindings[13], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[12], (android.widget.ViewFlipper) bindings[14], (ViewPager) bindings[15]);
	this.drawer.setTag(null);
	this.continueWatchingCloseIcon.setTag(null);
	this.continueWatchingPlayIcon.setTag(null);
	this.continueWatchingThumbnail.setTag(null);
	// menuIcon and bellIcon come from slots 1 and 2 and exist only on this class, not on
	// MainActivityBinding.
	this.menuIcon = (android.widget.ImageView) bindings[1];
	this.menuIcon.setTag(null);
	this.bellIcon = (android.widget.ImageView) bindings[2];
	this.bellIcon.setTag(null);
	this.navigationView.setTag(null);
	this.continueWatchingLabel.setTag(null);
	this.continueWatchingTitle.setTag(null);
	// Records this binding on the root view once the per-view tags have been cleared.
	setRootTag(root);
	// listeners
	thumbnailClickListener = new ItemClickListener(this, 3);
	menuClickListener = new ItemClickListener(this, 1);
	closeClickListener = new ItemClickListener(this, 7);
	titleClickListener = new ItemClickListener(this, 5);
	playClickListener = new ItemClickListener(this, 6);
	bellClickListener = new ItemClickListener(this, 2);
	// Routing follows executeBindings. Menu (1) calls toggleDrawer. Bell (2) calls
	// openNotifications. Thumbnail (3), label (4), title (5) and play (6) call
	// playLastWatched. Close (7) calls hideContinueWatch. Ids must stay in step with onItemClick.
	labelClickListener = new ItemClickListener(this, 4);
	// Sets flag 0x2, so the first executeBindings attaches all seven listeners.
	invalidateAll();
	}

	@Override
	public void invalidateAll() {
	synchronized(this) {
	// Overwrites all flags with 0x2, so a pending 0x1 is dropped; executeBindings reacts only to
	// 0x2.
	mDirtyFlags = 0x2L;
	}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
	synchronized(this) {
	// Returns true from construction until executeBindings clears the flags, and again after any
	// setActivity or invalidateAll.
	if (mDirtyFlags != 0) {
		return true;
	}
	}
		return false;
	}

	@Override
	public void setActivity(MainActivity activity) {
		this.activity = activity;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1);
		// Sets 0x1 and requests a rebind, but no view is rebound from the activity. The new
		// reference is simply used on the next click.
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Copy and clear under the lock so that bits set by another thread during binding carry
		// over to the next pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Listeners are attached only on this full-rebind pass. They are final fields built in the
		// constructor, so repeating the pass reattaches the same objects.
		if ((dirtyFlags & 0x2L) != 0) {
			this.continueWatchingCloseIcon.setOnClickListener(closeClickListener);
			this.continueWatchingPlayIcon.setOnClickListener(playClickListener);
			this.continueWatchingThumbnail.setOnClickListener(thumbnailClickListener);
			this.menuIcon.setOnClickListener(menuClickListener);
			this.bellIcon.setOnClickListener(bellClickListener);
			this.continueWatchingLabel.setOnClickListener(labelClickListener);
			this.continueWatchingTitle.setOnClickListener(titleClickListener);
		}
	}
	@Override
	public final void onItemClick(int sourceId, View view) {
		switch(sourceId) {
			case 1:
				// Each case checks activity first, so clicks before setActivity do nothing.
				if (activity != null) {
					activity.toggleDrawer();
				}
				break;
			case 2:
				if (activity != null) {
					activity.openNotifications();
				}
				break;
			// Cases 3 through 6 all call playLastWatched. A tap on the continue-watching
			// thumbnail, label, title or play icon starts the same playback.
			case 3:
				if (activity != null) {
					activity.playLastWatched();
				}
				break;
			case 4:
				if (activity != null) {
					activity.playLastWatched();
				}
				break;
			case 5:
				if (activity != null) {
					activity.playLastWatched();
				}
				break;
			case 6:
				if (activity != null) {
					activity.playLastWatched();
				}
				break;
			// Only the close icon, id 7, hides the continue-watching card.
			case 7:
				if (activity != null) {
					activity.hideContinueWatch();
				}
				break;
		}
	}
}

/*
 * Declares the main screen's views: drawer, app bar, tabs and pager, bottom and side navigation,
 * events flipper, unseen-count badge, and the continue-watching card with its thumbnail, title,
 * label, play and close icons. MainActivityBindingImpl pulls these from its slot array and passes
 * them in the constructor's order, and the constructor stores each once in a final field. The
 * activity variable is set separately through setActivity.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.altenix.official.ui.activities.MainActivity;

public abstract class MainActivityBinding extends ViewDataBinding {

	public final AppBarLayout appBar;
	public final ConstraintLayout container;
	public final FrameLayout contentContainer;
	public final CardView continueWatchingCard;
	public final DrawerLayout drawer;
	public final FrameLayout unseenCountContainer;
	public final ImageView continueWatchingCloseIcon;
	public final ImageView continueWatchingPlayIcon;
	public final ImageView continueWatchingThumbnail;
	public final BottomNavigationView bottomNav;
	public final NavigationView navigationView;
	public final TabLayout tabLayout;
	public final TextView continueWatchingLabel;
	public final TextView continueWatchingTitle;
	public final TextView unseenCountView;
	public final ViewFlipper eventsFlipper;
	public final ViewPager homeTabsPager;
	/**
	 * Null until setActivity. The implementation's click routing reads it when a click happens and
	 * skips the call while it is null.
	 */
	public MainActivity activity;

	/**
	 * Parameter order must match the casts in MainActivityBindingImpl. A mismatch would either
	 * fail a cast or bind a view to the wrong field.
	 */
	public MainActivityBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ConstraintLayout container, FrameLayout contentContainer, CardView continueWatchingCard, DrawerLayout drawer, FrameLayout unseenCountContainer, ImageView continueWatchingCloseIcon, ImageView continueWatchingPlayIcon, ImageView continueWatchingThumbnail, BottomNavigationView bottomNav, NavigationView navigationView, TabLayout tabLayout, TextView continueWatchingLabel, TextView continueWatchingTitle, TextView unseenCountView, ViewFlipper eventsFlipper, ViewPager homeTabsPager) {

	super(bindingComponent, root, localFieldCount);
	this.appBar = appBar;
	this.container = container;
	this.contentContainer = contentContainer;
	this.continueWatchingCard = continueWatchingCard;
	this.drawer = drawer;
	this.unseenCountContainer = unseenCountContainer;
	this.continueWatchingCloseIcon = continueWatchingCloseIcon;
	this.continueWatchingPlayIcon = continueWatchingPlayIcon;
	this.continueWatchingThumbnail = continueWatchingThumbnail;
	this.bottomNav = bottomNav;
	this.navigationView = navigationView;
	this.tabLayout = tabLayout;
	this.continueWatchingLabel = continueWatchingLabel;
	this.continueWatchingTitle = continueWatchingTitle;
	this.unseenCountView = unseenCountView;
	this.eventsFlipper = eventsFlipper;
	this.homeTabsPager = homeTabsPager;
	}
	/**
	 * Implemented by MainActivityBindingImpl, which stores the activity, sets dirty bit 0x1 and
	 * schedules a rebind.
	 */
	public abstract void setActivity(MainActivity activity);
}

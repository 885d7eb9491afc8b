/*
 * Hosts the home screen and opens it in a fresh task from other screens. onCreate wires the feed
 * pager to its tabs, places the events listing fragment, lets the bottom navigation flip between
 * feed and live events, builds the drawer header and then applies deep-link extras. onResume
 * refreshes the unread count through UnreadCountHandler and rereads the continue-watching post
 * from DefaultPrefs each time the screen returns. Static getters expose the binding, adapter and
 * header circles to helpers that are given the activity.
 */
package com.altenix.official.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;

import api.endpoints.Endpoints;
import app.base.BaseActivity;
import app.common.DefaultPrefs;
import app.events.listing.EventsListingFragment;
import app.feed.FeedPagerAdapter;
import app.net.request.GetRequest;
import app.support.ImageLoader;
import app.ui.binding.MainActivityBinding;
import app.ui.callbacks.DrawerStateListener;
import app.ui.callbacks.TabPageChangeListener;
import app.ui.callbacks.UnreadCountHandler;

import com.google.android.material.badge.BadgeDrawable;
import com.google.gson.Gson;
import com.altenix.official.R;
import com.altenix.official.ui.activities.watch.WatchActivity;
import com.altenix.official.ui.listings.cards.PostCard;

/**
 * Home screen: the feed tabs and the live events section (switched by the bottom navigation),
 * the drawer, the unread notifications badge and the continue-watching card.
 */
public class MainActivity extends BaseActivity {

    /** Sections of the live events listing, from a deep link's "section" value. */
    public enum LiveSectionId { LIVE, UPCOMING, RECENT }

    /** Feed tabs in FeedPagerAdapter's order, from a deep link's "tab" value. */
    public enum VideoTabId { FORYOU, LATEST, MOSTVIEWED }

    public MainActivityBinding binding;
    public FeedPagerAdapter pagerAdapter;
    /**
     * Filled by addDrawerHeader; indexes 0, 1 and 2 are returned by getCircleView1, 2 and 3.
     */
    public final View[] circleViews = new View[3];

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // A new, cleared task, so the home screen becomes the only activity on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    public static void launch(Context context) {
        context.startActivity(createIntent(context));
    }

    public static void launchLiveSection(Context context, LiveSectionId id) {
        // The section is passed as the enum name.
        context.startActivity(createIntent(context).putExtra("liveSection", id.name()));
    }

    public static void launchVideoTab(Context context, VideoTabId id) {
        // The tab is passed as its ordinal, which onCreate uses directly as the pager position:
        // LATEST is 1, the second tab. Reordering VideoTabId changes which tab opens.
        context.startActivity(createIntent(context).putExtra("videoTab", id.ordinal()));
    }

    public static MainActivityBinding getBinding(MainActivity activity) {
        return activity.binding;
    }

    public static String getTag(MainActivity activity) {
        return activity.TAG;
    }

    public static View getCircleView1(MainActivity activity) {
        return activity.circleViews[0];
    }

    public static View getCircleView2(MainActivity activity) {
        return activity.circleViews[1];
    }

    public static View getCircleView3(MainActivity activity) {
        return activity.circleViews[2];
    }

    public static FeedPagerAdapter getPagerAdapter(MainActivity activity) {
        return activity.pagerAdapter;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setActivity(this);

        // The adapter is set before setupWithViewPager, so the tab layout builds its tabs from the
        // adapter's pages.
        pagerAdapter = new FeedPagerAdapter(getSupportFragmentManager());
        binding.homeTabsPager.setAdapter(pagerAdapter);
        binding.homeTabsPager.addOnPageChangeListener(new TabPageChangeListener(this));
        binding.tabLayout.setupWithViewPager(binding.homeTabsPager);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.clEventsListing, new EventsListingFragment())
                .commit();

        // The flipper's first child is the feed, the second the live events.
        binding.bottomNav.setOnNavigationItemSelectedListener(item -> {
            // Returning true lets the tapped item show as selected.
            binding.eventsFlipper.setDisplayedChild(item.getItemId() == R.id.navLive ? 1 : 0);
            return true;
        });

        addDrawerHeader();
        binding.drawer.addDrawerListener(new DrawerStateListener(this));

        // Extras are applied after the adapter and navigation listener exist. The tab index needs
        // pages to exist, and setSelectedItemId below runs the listener, which flips to the live
        // events child.
        if (hasIntentExtra("videoTab")) {
            binding.homeTabsPager.setCurrentItem(getIntParam("videoTab"));
        }
        if (hasIntentExtra("liveSection")) {
            binding.bottomNav.setSelectedItemId(R.id.navLive);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetched on every resume, so returning from another screen refreshes the count.
        GetRequest request = new GetRequest(this, Endpoints.unseenCountUrl());
        request.setListener(new UnreadCountHandler(this));
        request.hit();

        // Rerun on each resume, so a post watched meanwhile replaces the card.
        showContinueWatch();
    }

    /**
     * Three circles in the drawer header; DrawerStateListener scales them as the drawer slides.
     */
    public final void addDrawerHeader() {
        LinearLayout header = new LinearLayout(this);
        // 48 dp in pixels: at density 2.0 each circle is 96 by 96.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < circleViews.length; i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(ContextCompat.getColor(this, R.color.colorAccent));
            circleViews[i] = new View(this);
            circleViews[i].setBackground(circle);
            header.addView(circleViews[i], new LinearLayout.LayoutParams(size, size));
        }
        binding.navigationView.addHeaderView(header);
    }

    /**
     * Shows the number of today's and live events on the live tab; hidden at 0.
     */
    public void setLiveBadgeCount(int count) {
        BadgeDrawable badge = binding.bottomNav.getOrCreateBadge(R.id.navLive);
        badge.setNumber(count);
        // Visible only for a positive count. 0 or less hides the badge, though the number is still
        // set.
        badge.setVisible(count > 0);
    }

    public void toggleDrawer() {
        // The drawer is addressed by GravityCompat.START, the leading edge in either layout
        // direction.
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawer.closeDrawer(GravityCompat.START);
        } else {
            binding.drawer.openDrawer(GravityCompat.START);
        }
    }

    public void openNotifications() {
        startActivity(new Intent(this, NotificationsActivity.class));
        // NotificationsActivity reveals itself.
        overridePendingTransition(0, 0);
    }

    /**
     * The card shows the post WatchActivity stored last under "last_watched"; hidden without one.
     * Its label, title, thumbnail and play views all call playLastWatched.
     */
    public final void showContinueWatch() {
        String json = DefaultPrefs.getString("last_watched");
        // An empty stored value means nothing was watched. hideContinueWatch also removes the key.
        if (json.isEmpty()) {
            hideContinueWatch();
            return;
        }
        // The stored JSON is a PostCard; only its title and thumbnail are shown.
        PostCard card = new Gson().fromJson(json, PostCard.class);
        binding.continueWatchingTitle.setText(card.getTitle());
        ImageLoader.load(this, card.getThumbnail(), binding.continueWatchingThumbnail);
        binding.continueWatchingCard.setVisibility(View.VISIBLE);
    }

    public void playLastWatched() {
        Intent intent = new Intent(this, WatchActivity.class);
        // The raw stored JSON is passed rather than the parsed card, so WatchActivity gets exactly
        // what it stored.
        intent.putExtra("postCard", DefaultPrefs.getString("last_watched"));
        startActivity(intent);
    }

    public void hideContinueWatch() {
        // Removing the key makes the hide last: later resumes find nothing to show until
        // WatchActivity stores another post.
        DefaultPrefs.remove("last_watched");
        binding.continueWatchingCard.setVisibility(View.GONE);
    }
}

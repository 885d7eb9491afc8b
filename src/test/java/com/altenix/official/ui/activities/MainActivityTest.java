/*
 * Tests the home screen on a fixed 400x800dp configuration. It covers the feed tabs and their
 * cards, paging and refresh, navigation from cards, impression tracking through PushQueue, the
 * drawer and its analytics log lines, the unread badge, and the continue-watching card. start
 * stores a session for user 1 before each test, and signOut clears it afterwards along with the
 * PushQueue singleton, so no queued sessions carry into the next test.
 */
package com.altenix.official.ui.activities;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.TestBackend;
import app.common.DefaultPrefs;
import app.listing.holders.CarouselHolder;
import app.listing.holders.HeaderHolder;
import app.listing.holders.PostHolder;
import app.listings.adapter.Card;
import app.listings.cards.lists.GridListCard;
import app.listings.cards.lists.HorizontalListCard;
import app.model.auth.AuthToken;
import app.support.PushQueue;
import app.ui.binding.MainActivityBindingImpl;

import backend.Backend;

import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.watch.WatchActivity;
import com.altenix.official.ui.core.pagination.PaginatedFragment;
import com.altenix.official.ui.listings.cards.HeaderCard;
import com.altenix.official.ui.listings.cards.ImageCard;
import com.altenix.official.ui.listings.cards.LoadingCard;
import com.altenix.official.ui.listings.cards.PostCard;
import com.altenix.official.ui.listings.cards.lists.CarousalListCard;
import com.altenix.official.ui.listings.cards.noData.ForYouNoDataCard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import app.pagination.FragmentPaginationListener;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class MainActivityTest {
    /**
     * The activity under test, set by open or directly by tests that build it from another intent.
     */
    MainActivity activity;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    /** A stored session for user 1, then the home screen as the launcher opens it. */
    @Before
    public void start() {
        // The token is parsed and stored with update, so the activity reads it as an existing
        // session.
        Profile.getInstance().setId("1").setToken(AuthToken.parse2(
                "{\"access_token\":\"demo-access-1\",\"refresh_token\":\"demo-refresh-1\",\"expires_at\":\"" + Backend.expiresAt() + "\"}")).update();
        User.getInstance().setId("1").update();
    }

    @After
    public void signOut() {
        User.logout();
        // Dropping the instance stops a queue from this test, with its pending sessions or timer,
        // from being reused.
        PushQueue.instance = null;
    }

    void open() {
        // setup runs the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    PaginatedFragment tab(int i) {
        activity.binding.homeTabsPager.setCurrentItem(i, false); // a smooth scroll would wait for frames drawn
        // The test polls until the fragment's view is bound, its items have loaded, and at least
        // one row is laid out.
        PaginatedFragment f = (PaginatedFragment) MainActivity.getPagerAdapter(activity).getItem(i);
        TestBackend.await(() -> f.binding != null && !f.items.isEmpty() && f.binding.list.getChildCount() > 0);
        return f;
    }

    static <T> T holder(RecyclerView list, int position) {
        // The cast is unchecked: the caller's variable type picks the holder type, and a mismatch
        // throws at the call site. The result is null when that position is not laid out.
        return (T) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void feedTabsShowTheirCards() {
        open();
        assertEquals(3, activity.binding.tabLayout.getTabCount());
        assertEquals("Most Viewed", activity.binding.tabLayout.getTabAt(2).getText().toString());
        // The For You feed is expected to begin with a header, a horizontal list, an image, a
        // carousel and a grid, in that order.
        List<Card> forYou = tab(0).items;
        assertTrue(forYou.get(0) instanceof HeaderCard);
        assertTrue(forYou.get(1) instanceof HorizontalListCard);
        assertTrue(forYou.get(2) instanceof ImageCard);
        assertTrue(forYou.get(3) instanceof CarousalListCard);
        assertTrue(forYou.get(4) instanceof GridListCard);
        RecyclerView list = tab(0).binding.list;
        HeaderHolder header = holder(list, 0);
        assertEquals("Picked for you", header.binding.titleView.getText().toString());

        PaginatedFragment latest = tab(1);
        PostHolder post = holder(latest.binding.list, 0);
        PostCard card = (PostCard) latest.items.get(0);
        assertEquals(card.getTitle(), post.binding.tvTitle.getText().toString());
        assertTrue(post.binding.tvSpeakerName.getText().toString().contains(card.getMentor().getProfile().getFullName()));
        // Thumbnails load asynchronously, and the drawable becomes a BitmapDrawable once the image
        // has arrived.
        TestBackend.await(() -> post.binding.ivThumbnail.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void bottomLoadsNextPageAndRefreshReloads() {
        open();
        PaginatedFragment latest = tab(1);
        // The first page has five posts. Scrolling far past the end adds a LoadingCard at index 5,
        // and the next page then replaces it with three posts: 5 + 3 = 8. A null next cursor means
        // that was the last page.
        assertEquals(5, latest.items.size());
        latest.binding.list.scrollBy(0, 10000);
        assertTrue(latest.items.get(5) instanceof LoadingCard);
        TestBackend.await(() -> latest.items.size() == 8 && latest.items.get(7) instanceof PostCard);
        assertNull(latest.pageCursor.getNext());

        // A refresh goes back to the first page only, so five items again.
        latest.onRefresh();
        TestBackend.await(() -> latest.items.size() == 5);

        PaginatedFragment forYou = tab(0);
        // An offset of 100 makes the backend return an empty page, which the fragment shows as a
        // single no-data row.
        forYou.meta.getParams().put("offset", "100");
        forYou.onRefresh();
        TestBackend.await(() -> forYou.items.get(0) instanceof ForYouNoDataCard && forYou.binding.list.getChildCount() == 1);
    }

    @Test
    public void pagingStopsWhileLoadingAndAtTheEdges() {
        open();
        PaginatedFragment latest = tab(1);
        // The listener is built directly so its edge callbacks can be called without scrolling.
        FragmentPaginationListener edge = new FragmentPaginationListener(latest, latest.layoutManager);
        // At the top there is no previous page, so nothing happens. The first bottom call adds a
        // loading card (6 items). The second is ignored while that load runs, so the count stays
        // 6.
        edge.onReachedTop();
        edge.onReachedBottom();
        edge.onReachedBottom();
        assertEquals(6, latest.items.size());
        TestBackend.await(() -> latest.items.size() == 8 && !latest.dataRequest.isRunning());
        assertNull(latest.pageCursor.getPrevious());
        // The last page has been reached, so another bottom call loads nothing and the count stays
        // 8.
        edge.onReachedBottom();
        assertEquals(8, latest.items.size());
    }

    @Test
    public void cardsOpenWatchAndActions() {
        open();
        PaginatedFragment latest = tab(1);
        PostHolder post = holder(latest.binding.list, 0);
        post.itemView.performClick();
        Intent watch = shadowOf(activity).getNextStartedActivity();
        assertEquals(WatchActivity.class.getName(), watch.getComponent().getClassName());
        // The watch screen receives the card's id as the "postId" extra.
        assertEquals(post.card.getId(), watch.getIntExtra("postId", -1));

        HeaderHolder header = holder(tab(0).binding.list, 0);
        // The header's call-to-action leads to LauncherActivity.
        header.binding.ctaView.performClick();
        assertEquals(LauncherActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void seenPostCardsReachTheImpressionQueue() {
        open();
        PaginatedFragment latest = tab(1);
        PostHolder post = holder(latest.binding.list, 0);
        int before = TestBackend.get().impressions(post.card.getId());
        // A one-pixel scroll runs the list's visibility check. The 12 seconds of virtual time that
        // follow are longer than the queue's 10-second wait, so the session is sent.
        latest.binding.list.scrollBy(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        TestBackend.await(() -> TestBackend.get().impressions(post.card.getId()) == before + 1);

        int bottom = post.itemView.getBottom();
        // For example, with a bottom of 300 the list scrolls 298, leaving 2 px of the row in view.
        // It then scrolls 40 more and finally −338, which returns it exactly to the starting
        // position.
        latest.binding.list.scrollBy(0, bottom - 2); // under 20% shows: counted again when seen again
        latest.binding.list.scrollBy(0, 40); // off screen: detached
        latest.binding.list.scrollBy(0, 2 - 40 - bottom); // re-attached from the view cache, not bound again
        // The holder is the same object, so the second impression comes from the row being seen
        // again, not from being bound again.
        assertSame(post, holder(latest.binding.list, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        TestBackend.await(() -> TestBackend.get().impressions(post.card.getId()) == before + 2);
    }

    @Test
    public void drawerTogglesAndTabsAreTracked() {
        MainActivity.launchVideoTab(RuntimeEnvironment.getApplication(), MainActivity.VideoTabId.MOSTVIEWED);
        // launchVideoTab starts the activity from the application context, so its intent is taken
        // from the application's shadow. MOSTVIEWED selects the third tab, index 2.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        activity = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        assertEquals(2, activity.binding.homeTabsPager.getCurrentItem());
        ((MainActivityBindingImpl) activity.binding).menuIcon.performClick();
        // The drawer only moves while frames are drawn and the clock advances, so each toggle
        // needs settle.
        settle();
        assertTrue(activity.binding.drawer.isDrawerOpen(GravityCompat.START));
        ((MainActivityBindingImpl) activity.binding).menuIcon.performClick();
        settle();
        assertFalse(activity.binding.drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(logged("navigaton_drawer_closed"));
        // Changing the tab to Latest must be logged as latest_selected.
        activity.binding.homeTabsPager.setCurrentItem(1);
        assertTrue(logged("latest_selected"));
    }

    /** Runs the drawer's slide: frames draw (computeScroll) as the clock moves on. */
    void settle() {
        // 40 steps of 20 ms give 800 ms of virtual time, with one frame drawn after each step.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888)));
        }
    }

    static boolean logged(String event) {
        // Matches on the prefix "logEvent: " plus the event name across all log tags, so any text
        // after the name is allowed.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("logEvent: " + event));
    }

    @Test
    public void unreadBadgeShowsCountAndHidesAtZero() {
        // The controller is kept so the activity can be paused and resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        activity = controller.get();
        // The badge shows once the unread count has arrived from the backend.
        TestBackend.await(() -> activity.binding.unseenCountContainer.getVisibility() == View.VISIBLE);
        assertTrue(Integer.parseInt(activity.binding.unseenCountView.getText().toString()) > 0);

        ((MainActivityBindingImpl) activity.binding).bellIcon.performClick();
        NotificationsActivity list = Robolectric.buildActivity(NotificationsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The list is polled until its first four rows are shown. The test then expects the unread
        // count re-fetched on resume to be zero, which hides the badge.
        TestBackend.await(() -> NotificationsActivityTest.row(list, 3) != null);
        controller.pause().resume();
        TestBackend.await(() -> activity.binding.unseenCountContainer.getVisibility() == View.GONE);
    }

    @Test
    public void continueWatchingPlaysAndCloses() {
        // A stored last-watched entry makes the continue-watching card visible when the screen
        // opens.
        DefaultPrefs.putString("last_watched", "{\"id\":3,\"title\":\"Stored talk\"}");
        open();
        assertEquals(View.VISIBLE, activity.binding.continueWatchingCard.getVisibility());
        assertEquals("Stored talk", activity.binding.continueWatchingTitle.getText().toString());
        activity.binding.continueWatchingLabel.performClick();
        Intent watch = shadowOf(activity).getNextStartedActivity();
        assertEquals(WatchActivity.class.getName(), watch.getComponent().getClassName());
        assertTrue(watch.getStringExtra("postCard").contains("Stored talk"));
        activity.binding.continueWatchingCloseIcon.performClick();
        assertEquals(View.GONE, activity.binding.continueWatchingCard.getVisibility());
        activity.showContinueWatch(); // as on the next resume
        // The card stays hidden even when it is asked to show again, so closing it is remembered
        // beyond the view's own visibility.
        assertEquals(View.GONE, activity.binding.continueWatchingCard.getVisibility());
    }
}

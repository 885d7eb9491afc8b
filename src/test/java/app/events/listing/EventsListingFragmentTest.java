/*
 * Tests EventsListingFragment inside MainActivity, opened through the intent that
 * launchLiveSection starts, against the backend's seeded events. openLiveSection builds the
 * activity, takes the fragment and its binding, and can wait until the live, upcoming and recent
 * requests have all been answered. The tests cover section titles and the nav badge, the view-all
 * screen, subscribing and unsubscribing with a reload until the server state shows, opening the
 * live player, and the no-data card when every source is empty or fails. Each test runs as user 1,
 * signed in before and logged out after.
 */
package app.events.listing;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.TestBackend;
import app.model.auth.AuthToken;
import app.ui.binding.BaseLiveListBinding;
import app.ui.cards.events.LiveEventHolder;
import app.ui.cards.events.SpeakerEventHolder;

import backend.Backend;

import com.altenix.official.BaseApplication;
import com.altenix.official.R;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.MainActivity;
import com.altenix.official.ui.activities.live.LivePlayerActivity;
import com.altenix.official.ui.listings.cards.events.EventCard;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class EventsListingFragmentTest {
    /**
     * Set by openLiveSection, which every test calls first.
     */
    MainActivity main;
    EventsListingFragment f;
    BaseLiveListBinding b;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void before() {
        signIn();
    }

    @After
    public void signOut() {
        User.logout();
    }

    public static void signIn() {
        // Session for user 1 without a refresh token; the access token follows the backend's
        // demo-access-<id> pattern.
        Profile.getInstance().setId("1").setToken(AuthToken.parse2("{\"access_token\":\"demo-access-1\",\"expires_at\":\"" + Backend.expiresAt() + "\"}")).update();
        User.getInstance().setId("1").update();
        // Keeps the Robolectric clock in line with the wall clock, so the isToday check in the
        // badge test agrees with times the backend produced.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the framework's clock (DateUtils) reads real time
    }

    void openLiveSection(boolean load) {
        // Robolectric records the started intent instead of launching, so it is fetched and the
        // activity is built by hand.
        MainActivity.launchLiveSection(BaseApplication.appContext, MainActivity.LiveSectionId.LIVE);
        Intent intent = shadowOf((Application) BaseApplication.appContext).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        f = (EventsListingFragment) main.getSupportFragmentManager().findFragmentById(R.id.clEventsListing);
        b = f.binding;
        // With load false the test feeds the fragment's callbacks itself instead of waiting for
        // replies.
        if (!load) return;
        // Advances the looper clock one second first, so callbacks posted with a delay run before
        // the wait begins.
        idleMainLooper(1, SECONDS);
        TestBackend.await(() -> f.liveLoaded && f.upcomingLoaded && f.recentLoaded);
        // Runs the adapter updates posted by the last replies so rows exist before assertions.
        idleMainLooper();
    }

    /**
     * Returns false so it can sit in an || chain inside await: it starts another load as a side
     * effect and leaves the condition unmet until a later poll sees the new reply.
     */
    boolean reload() {
        f.loadUpcomingEvents();
        return false;
    }

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals text; only
     * attached views are visited.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void liveSectionListsEachKindUnderItsTitle() {
        openLiveSection(true);
        // The events flipper must show its second child, the events listing.
        assertEquals(1, MainActivity.getBinding(main).eventsFlipper.getDisplayedChild());
        // Three recent events appear in the section; the view-all screen loads four.
        assertEquals(3, f.recentEvents.size());
        assertTrue(shows(b.liveNowList, "Career Q&A"));
        assertTrue(shows(b.upcomingList, "Evening yoga together"));
        assertTrue(shows(b.recentList, "Music hour"));
        for (View v : new View[]{b.pbLiveNow, b.pbUpcoming, b.pbRecent}) assertEquals(View.GONE, v.getVisibility());
        for (View v : new View[]{b.liveRightNowTitle, b.upcomingLivesTitle, b.recentLivesTitle, b.viewAllBtn}) assertEquals(View.VISIBLE, v.getVisibility());
        // The expected badge is 1, plus 1 when the first upcoming event starts today; getStartAt
        // is in seconds, hence the factor of 1000.
        int today = DateUtils.isToday(((EventCard) f.upcomingEvents.get(0)).getStartAt() * 1000) ? 1 : 0;
        assertEquals(1 + today, MainActivity.getBinding(main).bottomNav.getBadge(R.id.navLive).getNumber());

        SpeakerEventHolder row = (SpeakerEventHolder) b.upcomingList.findViewHolderForAdapterPosition(0);
        // A default EventCard with no mentor, bound into the same row holder.
        EventCard bare = new EventCard(); // the row again, for an event without a mentor
        row.bind(bare);
        // A missing mentor gives an empty speaker name rather than an exception.
        assertEquals("", row.binding.speakerNameView.getText().toString());
        assertEquals(bare.getFormattedSchedule(), row.binding.timingView.getText().toString());
    }

    @Test
    public void viewAllListsEveryRecentEvent() {
        openLiveSection(true);
        b.viewAllBtn.performClick();
        // The view-all click's intent is taken from main and built into RecentEventsActivity by
        // hand.
        RecentEventsActivity recent = Robolectric.buildActivity(RecentEventsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> recent.recentEvents.size() == 4);
        assertTrue(shows(recent.binding.mRecyclerView, "Music hour"));
        new RecentEventsActivityCallback(recent).onResponse("", false); // an empty body is an empty page
        // The empty page replaces the four loaded events rather than being appended to them.
        assertEquals(0, recent.recentEvents.size());
    }

    @Test
    public void subscribeToggleIsSentAndShown() {
        openLiveSection(true);
        // Subscribes and then unsubscribes the same first row, so the second round starts from the
        // state the first one left.
        for (boolean subscribe : new boolean[]{true, false}) {
            SpeakerEventHolder holder = (SpeakerEventHolder) b.upcomingList.findViewHolderForAdapterPosition(0);
            holder.binding.subscribeButton.performClick();
            TestBackend.await(() -> { // the new snackbar waits for the last one to be dismissed
                idleMainLooper(100, MILLISECONDS);
                // The snackbar text shows whether the subscribe or unsubscribe was sent.
                return shows(main.getWindow().getDecorView(), subscribe ? "You will receive alerts for this Event" : "You have unsubscribed this Event");
            });
            f.loadUpcomingEvents(); // again until the reply shows the state (the PUT may be answered later)
            // Passes once the upcoming load has finished and the first event shows the expected
            // subscription; otherwise reload() starts another load and the poll continues.
            TestBackend.await(() -> b.pbUpcoming.getVisibility() == View.GONE
                    && (((EventCard) f.upcomingEvents.get(0)).isSubscribed() == subscribe || reload()));
            idleMainLooper();
            // The reload rebinds the rows, so the holder is looked up again before reading the
            // button text.
            holder = (SpeakerEventHolder) b.upcomingList.findViewHolderForAdapterPosition(0);
            assertEquals(subscribe ? "Subscribed" : "Subscribe", holder.binding.subscribeButton.getText().toString());
        }
    }

    @Test
    public void liveCardOpensThePlayer() {
        openLiveSection(true);
        ((LiveEventHolder) b.liveNowList.findViewHolderForAdapterPosition(0)).binding.mWatchLiveButton.performClick();
        // The Watch Live click must pass the event to the player under the "eventCard" extra.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertTrue(intent.hasExtra("eventCard"));
        LivePlayerActivity player = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup().get();
        // The player's url is set asynchronously after setup, so the test waits for it.
        TestBackend.await(() -> LivePlayerActivity.getBinding(player).playerView.url != null);
        assertTrue(LivePlayerActivity.getBinding(player).playerView.url.endsWith("event-career-qa-live.mp4"));
        // A live stream shows the viewer count and hides the exo_progress seek bar.
        assertEquals(View.VISIBLE, LivePlayerActivity.getBinding(player).liveCountContainer.getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.exo_progress).getVisibility());
    }

    @Test
    public void allEmptyShowsTheNoDataCard() {
        openLiveSection(false);
        String empty = "{\"count\":0,\"results\":[]}";
        // Live and upcoming both receive the same empty page.
        new LiveEventsCallback(f).onResponse(empty, false);
        new UpcomingEventsCallback(f).onResponse(empty, false);
        assertEquals(0, f.liveEvents.size()); // not before all three answered
        // An error also counts as recent having answered, which completes the set of three.
        new RecentEventsCallback(f).onError(500, "down");
        idleMainLooper();
        assertTrue(shows(b.liveNowList, "No Live Events"));
        for (View v : new View[]{b.liveRightNowTitle, b.upcomingLivesTitle, b.recentLivesTitle, b.upcomingList, b.recentList, b.viewAllBtn})
            assertEquals(View.GONE, v.getVisibility());
        // With no events at all, the live badge falls to 0.
        assertEquals(0, MainActivity.getBinding(main).bottomNav.getBadge(R.id.navLive).getNumber());
    }
}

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

import com.altenix.official.BaseApplication;
import com.altenix.official.R;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.MainActivity;
import com.altenix.official.ui.activities.live.LivePlayerActivity;
import com.altenix.official.ui.listings.cards.events.EventCard;
import com.altenix.official.ui.listings.cards.noData.NoDataCard;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventsListingFragmentTest {
    MainActivity main;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void signIn() {
        Profile.getInstance().setId("1").setToken(AuthToken.parse2("{\"access_token\":\"demo-access-1\",\"refresh_token\":\"demo-refresh-1\",\"expires_at\":\"2030-01-01T00:00:00.000000\"}")).update();
        User.getInstance().setId("1").update();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the framework's clock (DateUtils.isToday) reads real time
    }

    EventsListingFragment openLiveSection(boolean load) {
        MainActivity.launchLiveSection(BaseApplication.appContext, MainActivity.LiveSectionId.LIVE);
        Intent intent = shadowOf((Application) BaseApplication.appContext).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        EventsListingFragment fragment = (EventsListingFragment) main.getSupportFragmentManager().findFragmentById(R.id.clEventsListing);
        if (load) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            TestBackend.await(() -> fragment.liveLoaded && fragment.upcomingLoaded && fragment.recentLoaded);
            ShadowLooper.idleMainLooper();
        }
        return fragment;
    }

    static TextView findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = findText(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void liveSectionListsEachKindUnderItsTitle() {
        EventsListingFragment fragment = openLiveSection(true);
        assertEquals(1, MainActivity.getBinding(main).eventsFlipper.getDisplayedChild());
        BaseLiveListBinding b = fragment.binding;
        assertEquals("Career Q&A", ((EventCard) fragment.liveEvents.get(0)).getTitle());
        EventCard yoga = (EventCard) fragment.upcomingEvents.get(0);
        assertEquals("Evening yoga together", yoga.getTitle());
        assertEquals(3, fragment.recentEvents.size());
        assertEquals("Music hour", ((EventCard) fragment.recentEvents.get(0)).getTitle());
        assertNotNull(findText(b.liveNowList, "Career Q&A"));
        assertNotNull(findText(b.upcomingList, "Evening yoga together"));
        assertNotNull(findText(b.recentList, "Music hour"));
        for (View v : new View[]{b.pbLiveNow, b.pbUpcoming, b.pbRecent}) assertEquals(View.GONE, v.getVisibility());
        for (View v : new View[]{b.liveRightNowTitle, b.upcomingLivesTitle, b.recentLivesTitle, b.viewAllBtn}) assertEquals(View.VISIBLE, v.getVisibility());
        int today = DateUtils.isToday(yoga.getStartAt() * 1000) ? 1 : 0;
        assertEquals(1 + today, MainActivity.getBinding(main).bottomNav.getBadge(R.id.navLive).getNumber());
    }

    @Test
    public void viewAllListsEveryRecentEvent() {
        EventsListingFragment fragment = openLiveSection(true);
        fragment.binding.viewAllBtn.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        RecentEventsActivity recent = Robolectric.buildActivity(RecentEventsActivity.class, intent).setup().get();
        TestBackend.await(() -> recent.recentEvents.size() == 4);
        assertEquals("Careers in tech", ((EventCard) recent.recentEvents.get(3)).getTitle());
        assertNotNull(findText(recent.binding.mRecyclerView, "Music hour"));
    }

    @Test
    public void subscribeToggleIsSentAndShown() {
        EventsListingFragment fragment = openLiveSection(true);
        SpeakerEventHolder holder = (SpeakerEventHolder) fragment.binding.upcomingList.findViewHolderForAdapterPosition(0);
        holder.binding.shareButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Subscribed", holder.binding.shareButton.getText().toString());
        assertNotNull(findText(main.getWindow().getDecorView(), "You will receive alerts for this Event"));

        fragment.loadUpcomingEvents();
        TestBackend.await(() -> fragment.upcomingEvents.size() > 0 && ((EventCard) fragment.upcomingEvents.get(0)).isSubscribed());
        ShadowLooper.idleMainLooper();
        holder = (SpeakerEventHolder) fragment.binding.upcomingList.findViewHolderForAdapterPosition(0);
        assertEquals("Subscribed", holder.binding.shareButton.getText().toString());

        holder.binding.shareButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Subscribe", holder.binding.shareButton.getText().toString());
        fragment.loadUpcomingEvents();
        TestBackend.await(() -> fragment.upcomingEvents.size() > 0 && !((EventCard) fragment.upcomingEvents.get(0)).isSubscribed());
    }

    @Test
    public void liveCardOpensThePlayer() {
        EventsListingFragment fragment = openLiveSection(true);
        LiveEventHolder holder = (LiveEventHolder) fragment.binding.liveNowList.findViewHolderForAdapterPosition(0);
        holder.binding.mSpeakerName.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertTrue(intent.hasExtra("eventCard"));
        LivePlayerActivity player = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup().get();
        TestBackend.await(() -> LivePlayerActivity.getBinding(player).playerView.getExoPlayer() != null);
        assertTrue(LivePlayerActivity.getBinding(player).playerView.url.endsWith("/media/event-career-qa-live.mp4"));
        assertEquals(View.VISIBLE, LivePlayerActivity.getBinding(player).liveCountContainer.getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.exo_progress).getVisibility());
    }

    @Test
    public void allEmptyShowsTheNoDataCard() {
        EventsListingFragment fragment = openLiveSection(false);
        String empty = "{\"count\":0,\"next\":null,\"previous\":null,\"results\":[]}";
        new LiveEventsCallback(fragment).onResponse(empty, false);
        new UpcomingEventsCallback(fragment).onResponse(empty, false);
        assertEquals(0, fragment.liveEvents.size()); // not before all three answered
        new RecentEventsCallback(fragment).onError(500, "down");
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.liveEvents.get(0) instanceof NoDataCard);
        assertEquals(View.VISIBLE, fragment.binding.liveNowList.getVisibility());
        assertNotNull(findText(fragment.binding.liveNowList, "No Live Events"));
        for (View v : new View[]{fragment.binding.liveRightNowTitle, fragment.binding.upcomingLivesTitle, fragment.binding.recentLivesTitle, fragment.binding.upcomingList, fragment.binding.recentList})
            assertEquals(View.GONE, v.getVisibility());
        assertEquals(0, MainActivity.getBinding(main).bottomNav.getBadge(R.id.navLive).getNumber());
    }
}

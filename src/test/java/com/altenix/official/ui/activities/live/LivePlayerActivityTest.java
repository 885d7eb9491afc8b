/*
 * Drives LivePlayerActivity under Robolectric against the shared TestBackend. Each test opens a
 * live event by id, as a deep link would, fakes the player becoming ready and seeks to move the
 * video time, then checks what the screen and the backend show. open sets the controller, activity
 * and binding fields that every other helper reads, so it always runs first, and ready must run
 * before playTo when a poll answer is expected. Comments are read back as their video times
 * through times(), while likes and watch time are read on the backend directly and http acts as a
 * second viewer.
 */
package com.altenix.official.ui.activities.live;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.TestBackend;
import app.common.player.PlayerEventAdapter;
import app.listings.adapter.Card;
import app.listings.adapter.CardAdapter;
import app.listings.adapter.CardViewHolder;
import app.events.listing.EventsListingFragmentTest;
import app.ui.binding.LivePlayerBinding;
import app.ui.binding.LivePlayerBindingImpl;

import com.altenix.official.BaseApplication;
import com.altenix.official.R;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.watch.MakeCommentActivity;
import com.altenix.official.ui.listings.cards.LiveCommentCard;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class LivePlayerActivityTest {
    /**
     * The event that has a stream; an event without one, such as the yoga id, makes the screen
     * close.
     */
    static final String LIVE = "career-qa-live";
    /**
     * Controller, activity and binding of the screen under test; open replaces all three, and
     * later helpers read them.
     */
    ActivityController<LivePlayerActivity> c;
    LivePlayerActivity a;
    LivePlayerBinding b;

    @BeforeClass
    public static void backend() {
        // Called only to obtain the shared backend before the first test of the class runs.
        TestBackend.get();
    }

    @Before
    public void signIn() {
        EventsListingFragmentTest.signIn();
    }

    @After
    public void signOut() {
        User.logout();
    }

    /** As a deep link does: "eventId", a plain id. */
    void open(String id) {
        // setup() runs create, start and resume, so the activity has already asked for the event
        // by the time this returns.
        c = Robolectric.buildActivity(LivePlayerActivity.class, new Intent(BaseApplication.appContext, LivePlayerActivity.class).putExtra("eventId", id)).setup();
        a = c.get();
        b = LivePlayerActivity.getBinding(a);
        // Waits until the event is either refused (the activity finishes) or its stream url has
        // reached the player view; without the wait the asserts would race the backend reply.
        TestBackend.await(() -> a.isFinishing() || b.playerView.url != null);
    }

    /** Nothing decodes media here: ready through the player's adapter (first poll awaited), a seek moves it. */
    void ready() {
        // 3 is ExoPlayer's ready state, and playWhenReady is true, which is what a real player
        // would report once media is buffered.
        new PlayerEventAdapter(b.playerView).onPlayerStateChanged(null, true, 3);
        // The first poll answers with one comment, so a single card shows it has arrived; the
        // later expected lists all start from that card at 2000.
        TestBackend.await(() -> times().size() == 1);
    }

    void playTo(long ms) {
        // The seek moves the position that polling reads, and idling a second runs the main-looper
        // tasks due in that span.
        b.playerView.getExoPlayer().seekTo(ms);
        idleMainLooper(1000, MILLISECONDS);
    }

    List<Long> times() {
        List<Long> t = new ArrayList<>();
        // Every card is cast to LiveCommentCard; the list is a snapshot of the adapter's order at
        // the moment of the call.
        for (Card card : ((CardAdapter) b.commentsList.getAdapter()).cards) t.add(((LiveCommentCard) card).getVideoTime());
        return t;
    }

    static LiveCommentCard card(String id, long videoTime) {
        LiveCommentCard card = new LiveCommentCard();
        card.commentId = id;
        card.setVideoTime(videoTime);
        // The mentor is the signed-in user, so cards built here rely on signIn having run.
        card.setMentor(User.getInstance());
        return card;
    }

    static int likes() {
        return TestBackend.get().eventLikes(LIVE);
    }

    /**
     * Talks to the backend over HTTP as a separate client with a fixed bearer token, so its
     * effects are not those of the activity's own session; it returns the whole body, and a
     * non-2xx answer makes getInputStream throw IOException.
     */
    static String http(String method, String path, String body) throws IOException {
        HttpURLConnection h = (HttpURLConnection) new URL(TestBackend.get().baseUrl() + path).openConnection();
        h.setRequestMethod(method);
        h.setRequestProperty("Authorization", "Bearer demo-access-4");
        if (body != null) {
            h.setDoOutput(true);
            // setDoOutput has to be set before getOutputStream is called; getBytes() encodes the
            // body in the platform default charset.
            h.getOutputStream().write(body.getBytes());
        }
        return new String(h.getInputStream().readAllBytes());
    }

    @Test
    public void eventWithoutStreamClosesWithToast() {
        open("evening-yoga");
        assertTrue(a.isFinishing());
        assertEquals("Live is not started yet!", ShadowToast.getTextOfLatestToast());
        c.pause().stop().destroy(); // the heart count still reads the player's position
    }

    @Test
    public void liveSyncPollsEachFiveSecondWindow() throws IOException {
        open(LIVE);
        // A second viewer joining the poll is why the live count after the next poll reads 2.
        http("GET", "/video/event/polling/?event_id=" + LIVE, null); // another viewer
        ready();
        assertEquals("2", b.liveCountView.getText().toString());
        CardAdapter adapter = (CardAdapter) b.commentsList.getAdapter();
        // The row is created and bound by hand because the list is never laid out in this test.
        CardViewHolder row = adapter.createViewHolder(b.commentsList, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("Asha Rao", ((TextView) row.itemView.findViewById(R.id.tvComment)).getText().toString()); // the bold header
        assertEquals("Hello from Bengaluru!", ((TextView) row.itemView.findViewById(R.id.tvName)).getText().toString());
        // Each five-second window is polled once: crossing 5000 brings the comment at 6500, and
        // crossing 10000 brings the one at 12000.
        playTo(5000);
        TestBackend.await(() -> times().size() == 2);
        assertEquals(asList(2000L, 6500L), times());
        playTo(10000);
        TestBackend.await(() -> times().size() == 3);
        assertEquals(asList(2000L, 6500L, 12000L), times());
    }

    @Test
    public void commentsMergeInVideoTimeOrder() {
        open(LIVE);
        // The player has not been seeked yet, so the posted comment takes position 0.
        a.onActivityResult(18, 1, new Intent().putExtra("comment", "first")); // an own comment has no id
        assertEquals(asList(0L), times());
        // The two batches overlap on "a", yet 1000 appears only once, and the result is sorted by
        // video time rather than by arrival, so merging drops duplicate ids and keeps the list
        // ordered.
        LivePlayerActivity.addCommentsFrom(a, asList(card("b", 6000), card("a", 1000)));
        LivePlayerActivity.addCommentsFrom(a, asList(card("a", 1000), card("c", 500), card("d", 9000)));
        assertEquals(asList(0L, 500L, 1000L, 6000L, 9000L), times());
        playTo(3000);
        // After the seek to 3000 the new comment is inserted between 1000 and 6000 instead of
        // being appended.
        a.onActivityResult(18, 1, new Intent().putExtra("comment", "mine"));
        idleMainLooper();
        assertEquals(asList(0L, 500L, 1000L, 3000L, 6000L, 9000L), times());
    }

    @Test
    public void heartsAreBatchedAndPolledHeartsNotSentBack() throws IOException {
        // A duration scale of 0 makes the floating-heart animations end at once, so only the
        // number of hearts added is observed.
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ReflectionHelpers.ClassParameter.from(float.class, 0f));
        open(LIVE);
        ready();
        int before = likes();
        int[] hearts = {0};
        // Each heart drawn is a child added to the root layout, so counting additions counts
        // hearts.
        b.rootLayout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) { hearts[0]++; }
            public void onChildViewRemoved(View parent, View child) { }
        });
        b.heartButton.performClick();
        b.heartButton.performClick();
        // Hearts are drawn at once on each tap, while the like count is not sent yet.
        assertEquals(2, hearts[0]);
        // Taps are batched: taps at 0, 0 and 900 ms send nothing by 1800 ms, and all three go out
        // together once a full second passes after the last tap, at 1900 ms.
        idleMainLooper(900, MILLISECONDS);
        b.heartButton.performClick();
        idleMainLooper(900, MILLISECONDS);
        assertEquals(before, likes()); // a second after the last tap
        idleMainLooper(200, MILLISECONDS);
        TestBackend.await(() -> likes() == before + 3);
        b.heartButton.performClick();
        // Pausing flushes the pending tap without waiting for the quiet second.
        c.pause();
        TestBackend.await(() -> likes() == before + 4);
        c.resume();

        // Another client adds 2 likes at video time 6000, which the poll of the 5000–10000 window
        // returns.
        http("PUT", "/video/event/like/", "{\"event_id\":\"" + LIVE + "\",\"total_like\":2,\"video_time\":6000}");
        hearts[0] = 0;
        playTo(5000);
        TestBackend.await(() -> times().size() == 2); // the poll answered
        idleMainLooper(4500, MILLISECONDS);
        assertEquals(5, hearts[0]); // 2 likes: a heart a second for five seconds
        b.heartButton.performClick();
        c.pause(); // sends this user's tap only
        // The 4 earlier taps, the other client's 2 and this 1 tap make 7; had the polled likes
        // been sent back, the total would be 9.
        TestBackend.await(() -> likes() == before + 7);
        c.stop();
        idleMainLooper(1000, MILLISECONDS); // the pending heart send reads the stopped player
    }

    @Test
    public void commentOnLiveEvent() throws IOException {
        open(LIVE);
        ready();
        playTo(20000);
        for (String text : new String[]{"First!", "Second"}) {
            ((LivePlayerBindingImpl) b).commentView.performClick();
            ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
            assertEquals("live", sent.intent.getStringExtra("src"));
            MakeCommentActivity comment = Robolectric.buildActivity(MakeCommentActivity.class, sent.intent).setup().get();
            MakeCommentActivity.getBinding(comment).etComment.setText(text);
            MakeCommentActivity.getBinding(comment).etComment.onEditorAction(EditorInfo.IME_ACTION_SEND);
            TestBackend.await(comment::isFinishing);
            shadowOf(a).receiveResult(sent.intent, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
            idleMainLooper();
        }
        // Both comments take the position at the moment of posting, 20000, and sort after the
        // first poll's comment at 2000.
        assertEquals(asList(2000L, 20000L, 20000L), times());
        // A query for the one-millisecond window at 20000 shows that the backend stored the second
        // comment at that video time.
        assertTrue(http("GET", "/video/event/polling/?event_id=" + LIVE + "&start=20000&end=20001", null).contains("Second"));
    }

    @Test
    public void toggleHidesAndShowsComments() {
        open(LIVE);
        b.toggleCommentsButton.performClick();
        assertEquals(View.GONE, b.commentsList.getVisibility());
        // getCreatedFromResId tells which drawable resource the button shows after the toggle.
        assertEquals(R.drawable.ic_show_comments, shadowOf(b.toggleCommentsButton.getDrawable()).getCreatedFromResId());
        b.toggleCommentsButton.performClick();
        assertEquals(View.VISIBLE, b.commentsList.getVisibility());
    }

    @Test
    public void watchTimeIsSentAtTheEnd() {
        open(LIVE);
        long before = TestBackend.get().eventWatchTime(LIVE);
        ready();
        playTo(8000);
        // Watch time is reported when the screen stops, and the backend total grows by exactly the
        // 8000 ms reached by the seek.
        c.pause().stop();
        TestBackend.await(() -> TestBackend.get().eventWatchTime(LIVE) == before + 8000);
    }
}

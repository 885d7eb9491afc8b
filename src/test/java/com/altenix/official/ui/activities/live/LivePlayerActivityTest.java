package com.altenix.official.ui.activities.live;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import app.TestBackend;
import app.common.player.PlayerEventAdapter;
import app.listings.adapter.Card;
import app.listings.adapter.CardAdapter;
import app.model.auth.AuthToken;
import app.ui.binding.LivePlayerBinding;
import app.ui.binding.LivePlayerBindingImpl;

import com.altenix.official.BaseApplication;
import com.altenix.official.R;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.watch.MakeCommentActivity;
import com.altenix.official.ui.listings.cards.LiveCommentCard;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LivePlayerActivityTest {
    static final String LIVE = "career-qa-live";
    ActivityController<LivePlayerActivity> c;
    LivePlayerActivity a;
    LivePlayerBinding b;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void signIn() {
        Profile.getInstance().setId("1").setToken(AuthToken.parse2("{\"access_token\":\"demo-access-1\",\"refresh_token\":\"demo-refresh-1\",\"expires_at\":\"2030-01-01T00:00:00.000000\"}")).update();
        User.getInstance().setId("1").update();
    }

    /** As DeeplinkActivity opens an event: "eventId", a plain id. */
    void open(String id) {
        Intent intent = new Intent(BaseApplication.appContext, LivePlayerActivity.class).putExtra("eventId", id);
        c = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup();
        a = c.get();
        b = LivePlayerActivity.getBinding(a);
        TestBackend.await(() -> a.isFinishing() || b.playerView.getExoPlayer() != null);
    }

    /** Nothing decodes media here: the player reports ready through its adapter, and a seek moves the position. */
    void ready() {
        new PlayerEventAdapter(b.playerView).onPlayerStateChanged(null, true, 3);
    }

    void playTo(long ms) {
        b.playerView.getExoPlayer().seekTo(ms);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    List<Long> times() {
        List<Long> t = new ArrayList<>();
        for (Card card : ((CardAdapter) b.commentsList.getAdapter()).cards) t.add(((LiveCommentCard) card).getVideoTime());
        return t;
    }

    static String http(String method, String path, String token, String body) throws IOException {
        HttpURLConnection h = (HttpURLConnection) new URL(TestBackend.get().baseUrl() + path).openConnection();
        h.setRequestMethod(method);
        h.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            h.setDoOutput(true);
            h.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new String(h.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void eventWithoutStreamClosesWithToast() {
        open("evening-yoga");
        assertTrue(a.isFinishing());
        assertEquals("Live is not started yet!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveSyncPollsEachFiveSecondWindow() throws IOException {
        http("GET", "/video/event/polling/?event_id=" + LIVE, "demo-access-4", null); // another viewer
        open(LIVE);
        ready();
        TestBackend.await(() -> times().size() == 1);
        assertEquals("2", b.liveCountView.getText().toString());
        assertEquals(View.GONE, b.loadingBar.getVisibility());
        playTo(5000);
        TestBackend.await(() -> times().size() == 2);
        assertEquals(Arrays.asList(2000L, 6500L), times());
        playTo(10000);
        TestBackend.await(() -> times().size() == 3);
        assertEquals(Arrays.asList(2000L, 6500L, 12000L), times());
    }

    @Test
    public void commentsMergeInVideoTimeOrder() {
        open(LIVE);
        String mentor = "\"mentor\":{\"id\":\"3\",\"profile\":{}}";
        LivePlayerActivity.addCommentsFrom(a, new Gson().fromJson("[{\"id\":\"b\",\"video_time\":6000," + mentor + "},{\"id\":\"a\",\"video_time\":1000," + mentor + "}]",
                new TypeToken<List<LiveCommentCard>>() {}.getType()));
        LivePlayerActivity.addCommentsFrom(a, new Gson().fromJson("[{\"id\":\"a\",\"video_time\":1000," + mentor + "},{\"id\":\"c\",\"video_time\":500," + mentor + "},{\"id\":\"d\",\"video_time\":9000," + mentor + "}]",
                new TypeToken<List<LiveCommentCard>>() {}.getType()));
        assertEquals(Arrays.asList(500L, 1000L, 6000L, 9000L), times());
        playTo(3000);
        a.onActivityResult(18, 1, new Intent().putExtra("comment", "mine")); // an own comment has no id
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(500L, 1000L, 3000L, 6000L, 9000L), times());
        assertEquals(5, b.commentsList.getAdapter().getItemCount());
    }

    @Test
    public void heartsAreBatchedAndPolledHeartsNotSentBack() throws IOException {
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ReflectionHelpers.ClassParameter.from(float.class, 0f));
        open(LIVE);
        ready();
        TestBackend.await(() -> times().size() == 1); // the first poll answered
        int before = TestBackend.get().eventLikes(LIVE);
        int[] hearts = {0};
        b.rootLayout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) { hearts[0]++; }
            public void onChildViewRemoved(View parent, View child) { }
        });
        for (int i = 0; i < 3; i++) b.optionsButton.performClick();
        assertEquals(3, hearts[0]);
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        b.optionsButton.performClick();
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertEquals(before, TestBackend.get().eventLikes(LIVE)); // a second after the last tap
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        TestBackend.await(() -> TestBackend.get().eventLikes(LIVE) == before + 4);

        b.optionsButton.performClick();
        c.pause();
        TestBackend.await(() -> TestBackend.get().eventLikes(LIVE) == before + 5);
        c.resume();

        http("PUT", "/video/event/like/", "demo-access-4", "{\"event_id\":\"" + LIVE + "\",\"total_like\":2,\"video_time\":6000}");
        hearts[0] = 0;
        playTo(5000);
        TestBackend.await(() -> times().size() == 2); // the poll answered
        ShadowLooper.idleMainLooper(4500, TimeUnit.MILLISECONDS);
        assertEquals(5, hearts[0]); // 2 likes: a heart a second for five seconds
        b.optionsButton.performClick();
        c.pause(); // sends only this user's tap
        TestBackend.await(() -> TestBackend.get().eventLikes(LIVE) == before + 8);
    }

    @Test
    public void commentOnLiveEvent() {
        open(LIVE);
        ready();
        TestBackend.await(() -> times().size() == 1);
        playTo(20000);
        for (String text : new String[]{"First!", "Second"}) {
            ((LivePlayerBindingImpl) b).commentView.performClick();
            ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
            assertEquals("live", sent.intent.getStringExtra("src"));
            MakeCommentActivity comment = Robolectric.buildActivity(MakeCommentActivity.class, sent.intent).setup().get();
            MakeCommentActivity.getBinding(comment).etComment.setText(text);
            MakeCommentActivity.getBinding(comment).etComment.onEditorAction(EditorInfo.IME_ACTION_SEND);
            TestBackend.await(comment::isFinishing);
            assertEquals(1, shadowOf(comment).getResultCode());
            shadowOf(a).receiveResult(sent.intent, 1, shadowOf(comment).getResultIntent());
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Arrays.asList(2000L, 20000L, 20000L), times());
    }

    @Test
    public void toggleHidesAndShowsComments() {
        open(LIVE);
        b.backButton.performClick();
        assertEquals(View.GONE, b.commentsList.getVisibility());
        assertEquals(R.drawable.ic_show_comments, shadowOf(b.backButton.getDrawable()).getCreatedFromResId());
        b.backButton.performClick();
        assertEquals(View.VISIBLE, b.commentsList.getVisibility());
        assertEquals(R.drawable.ic_hide_comments, shadowOf(b.backButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void watchTimeIsSentAtTheEnd() {
        open(LIVE);
        long before = TestBackend.get().eventWatchTime(LIVE);
        ready();
        playTo(8000);
        c.pause().stop();
        TestBackend.await(() -> TestBackend.get().eventWatchTime(LIVE) == before + 8000);
    }
}

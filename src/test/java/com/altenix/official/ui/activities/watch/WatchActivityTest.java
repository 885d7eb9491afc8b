/*
 * Exercises the video watch screen against the backend. Before each test, a token for user 1 is
 * stored in Profile and User. The helper start builds the screen for a post and waits until
 * related videos and comments have loaded. The helper single fetches the server's current JSON for
 * a video, so assertions can compare the screen with server state. The helper row lays a list out
 * so rows can be clicked, and snackbar drains the looper before reading the snackbar's text. The
 * static PushQueue is cleared after every test.
 */
package com.altenix.official.ui.activities.watch;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.endpoints.Endpoints;
import api.request.BaseListener;
import app.TestBackend;
import app.common.DefaultPrefs;
import app.common.player.PlayerEventAdapter;
import app.model.auth.AuthToken;
import app.net.request.GetRequest;
import app.support.PushQueue;
import app.ui.binding.ActivityWatchBindingImpl;

import backend.Backend;

import com.altenix.official.BaseApplication;
import com.altenix.official.R;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.listings.cards.CommentCard;
import com.altenix.official.ui.listings.cards.LoadMoreCommentsCard;
import com.altenix.official.ui.listings.cards.PostCard;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.UNSPECIFIED;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WatchActivityTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void signIn() {
        // The test expects these token strings to be the backend's tokens for user 1. The expiry
        // comes from Backend.expiresAt in the server's own format, one day ahead.
        Profile.getInstance().setId("1").setToken(AuthToken.parse2(
                "{\"access_token\":\"demo-access-1\",\"refresh_token\":\"demo-refresh-1\",\"expires_at\":\"" + Backend.expiresAt() + "\"}")).update();
        User.getInstance().setId("1").update();
    }

    /** Related rows queue impressions; the looper reset after each test drops their timed send, so the queue goes too. */
    @After
    public void dropQueuedImpressions() {
        PushQueue.instance = null;
    }

    static ActivityController<WatchActivity> start(int postId) {
        Intent intent = new Intent(BaseApplication.appContext, WatchActivity.class).putExtra("postId", postId).putExtra("watch_src", "for_you");
        ActivityController<WatchActivity> c = Robolectric.buildActivity(WatchActivity.class, intent).setup();
        // A post with no comments never gets comment cards, so a total of zero also ends the wait;
        // without that clause, waiting on such a post could never succeed.
        TestBackend.await(() -> c.get().relatedCards.size() > 0 && (c.get().commentCards.size() > 0 || c.get().postCard.getTotalComments() == 0));
        return c;
    }

    static WatchActivity open(int id) {
        return start(id).get();
    }

    static JsonObject single(int postId) {
        // A one-element array lets the anonymous listener hand the reply back, since it may only
        // capture effectively final locals.
        String[] body = new String[1];
        new GetRequest(BaseApplication.appContext, Endpoints.singleVideoUrl(postId)).setListener(new BaseListener() {
            @Override
            public void onResponse(String response, boolean fromCache) {
                body[0] = response;
            }
        }).hit();
        // The request completes asynchronously, so await polls until the listener has stored the
        // body.
        TestBackend.await(() -> body[0] != null);
        return JsonParser.parseString(body[0]).getAsJsonObject();
    }

    static View row(RecyclerView rv, int position) {
        // Measuring at 480 px wide with unbounded height lets every row be laid out, so
        // findViewHolderForAdapterPosition has a holder for the asked position instead of null.
        rv.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(0, UNSPECIFIED));
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String snackbar(WatchActivity a) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((TextView) a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void opensVideo() {
        WatchActivity a = open(1);
        assertEquals("Cracking your first interview", a.binding.tvTitle.getText().toString());
        assertEquals(a.postCard.getDescription(), a.binding.tvDescription.getText().toString());
        // The heading's count is compared with the backend's total_comments, which the backend
        // counts from its stored comments for the post.
        assertEquals("Comments (" + single(1).get("total_comments").getAsInt() + ")", a.binding.tvCommentsTitle.getText().toString());
        assertTrue(a.binding.tvInterests.getText().toString().startsWith("#"));
        assertEquals(View.GONE, a.binding.ivLiked.getVisibility());
        assertEquals(a.postCard.getVideoUrl(), a.binding.pvPlayer.url);
        assertTrue(DefaultPrefs.getString("last_watched").contains("Cracking"));
        // Each click on the title toggles the description between unlimited lines and a maximum of
        // 0.
        a.binding.tvTitle.performClick();
        assertEquals(Integer.MAX_VALUE, a.binding.tvDescription.getMaxLines());
        a.binding.tvTitle.performClick();
        assertEquals(0, a.binding.tvDescription.getMaxLines());
    }

    @Test
    public void playerFollowsLifecycleAndStopSendsWatchTime() {
        ActivityController<WatchActivity> c = start(6);
        ExoPlayer player = c.get().binding.pvPlayer.getExoPlayer();
        assertSame(player, c.get().binding.pvPlayer.playerView.getPlayer());
        assertNotNull(c.get().binding.pvPlayer.findViewById(R.id.vBackgroundGradient));
        assertTrue(player.getPlayWhenReady());
        // Reports state 3 (Player.STATE_READY) with play-when-ready set through the adapter,
        // marking playback as started before the seek to 3000 ms.
        new PlayerEventAdapter(c.get().binding.pvPlayer).onPlayerStateChanged(null, true, 3);
        player.seekTo(3000);
        c.pause();
        assertFalse(player.getPlayWhenReady());
        c.stop();
        assertEquals(com.google.android.exoplayer2.Player.STATE_IDLE, player.getPlaybackState()); // stopped, kept
        // The backend keeps last_watch_time per user and video, so reading 3000 back shows that
        // the stop sent the seeked position.
        TestBackend.await(() -> single(6).get("last_watch_time").getAsLong() == 3000);
        c.start().resume();
        assertTrue(c.get().binding.pvPlayer.getExoPlayer().getPlayWhenReady());
        // After restart and resume, the player is expected to play again from the same 3000 ms
        // position.
        assertEquals(3000, c.get().binding.pvPlayer.getExoPlayer().getCurrentPosition());
    }

    @Test
    public void loadMoreAppendsNextPage() {
        WatchActivity a = open(1);
        int total = single(1).get("total_comments").getAsInt();
        // The first comment page ends with a load-more card while more comments remain on the
        // server.
        assertTrue(a.commentCards.get(a.commentCards.size() - 1) instanceof LoadMoreCommentsCard);
        row(a.binding.rvComments, a.commentCards.size() - 1).performClick();
        // Once the next page is appended, the list holds every comment and no trailing load-more
        // card, so its size equals the server total.
        TestBackend.await(() -> a.commentCards.size() == total);
        assertFalse(a.commentCards.get(total - 1) instanceof LoadMoreCommentsCard);
    }

    @Test
    public void writtenCommentGoesOnTop() {
        WatchActivity a = open(2);
        int total = a.postCard.getTotalComments();
        for (String text : new String[]{"Great talk", "Thanks"}) {
            a.findViewById(R.id.llWriteComment).performClick();
            ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
            // The composer is started for a result, so its reply can be fed back below with
            // receiveResult.
            assertEquals(18, next.requestCode);
            MakeCommentActivity m = Robolectric.buildActivity(MakeCommentActivity.class, next.intent).setup().get();
            m.binding.etComment.setText(text);
            m.binding.ivSend.performClick();
            // The composer finishes after its comment is sent. Its result intent is then delivered
            // to the watch screen as the system would deliver it.
            TestBackend.await(m::isFinishing);
            shadowOf(a).receiveResult(next.intent, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        }
        assertEquals("Comments (" + (total + 2) + ")", a.binding.tvCommentsTitle.getText().toString());
        // Each written comment is expected at position 0, so after two rounds the later one,
        // Thanks, is first.
        assertEquals("Thanks", ((CommentCard) a.commentCards.get(0)).getText());
        // The server total confirms that both comments reached the backend, not only the screen.
        assertEquals(total + 2, single(2).get("total_comments").getAsInt());
    }

    @Test
    public void likeUnlikeAndShare() {
        WatchActivity a = open(3);
        ActivityWatchBindingImpl b = (ActivityWatchBindingImpl) a.binding;
        b.llLike.performClick();
        // The like shows on screen at once. The server flag is awaited separately because the
        // request is asynchronous.
        assertEquals("You have liked the video", snackbar(a));
        assertEquals(View.VISIBLE, a.binding.ivLiked.getVisibility());
        TestBackend.await(() -> single(3).get("my_like").getAsBoolean());
        b.llLike.performClick();
        // A second click unlikes: the backend removes the user and post pair, so my_like reads
        // false.
        TestBackend.await(() -> !single(3).get("my_like").getAsBoolean());

        int shares = single(3).get("total_shares").getAsInt();
        b.llShare.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        // Sharing opens a system chooser and is expected to add one share. The backend sums the
        // total_shares values it receives, so the total rises by exactly one.
        TestBackend.await(() -> single(3).get("total_shares").getAsInt() == shares + 1);
    }

    @Test
    public void relatedVideosQueueImpressionsAndOpen() {
        WatchActivity a = open(5);
        assertEquals(3, a.relatedCards.size());
        // Laying the list out binds its rows. After that, every related video's id is expected to
        // be pending in PushQueue as an impression.
        View first = row(a.binding.rvSuggestedVideos, 0);
        for (int i = 0; i < 3; i++) {
            int id = ((PostCard) a.relatedCards.get(i)).getId();
            assertTrue(PushQueue.getInstance().pending.stream().anyMatch(s -> s.getVideoId() == id));
        }
        first.performClick();
        // Clicking a related row is expected to open the watch screen for that post and finish the
        // current one.
        assertEquals(((PostCard) a.relatedCards.get(0)).getId(), shadowOf(a).getNextStartedActivity().getIntExtra("postId", 0));
        assertTrue(a.isFinishing());
    }
}

/*
 * Plays an event's video stream with comments synced to video time and animated hearts, and
 * reports hearts, comments and watch time. onCreate fetches the event by id, and the answer goes
 * to EventLookupCallback. The static helpers let such separate callback classes reach the binding,
 * event card, comment list and heart handler. Once the player reports ready, comments are
 * requested in 5-second windows of video time and merged into one list ordered by that time.
 * eventCard can stay null until the lookup answers when the screen is opened by id, so the heart
 * and comment paths check it first.
 */
package com.altenix.official.ui.activities.live;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.LivePlayerBinding;
import app.common.callback.PlayerCallbacks;
import app.net.request.GetRequest;
import app.net.request.JsonPutRequest;
import app.events.listing.EventLookupCallback;
import app.events.listing.LiveStatsCallback;
import app.events.listing.LiveHeartTicker;
import app.events.listing.ReactionAnimationListener;
import app.listings.adapter.Card;
import app.listings.adapter.CardAdapter;
import api.endpoints.Endpoints;
import app.model.tracking.WatchSession;
import app.support.EventTracker;
import app.support.LogSubmitter;
import app.support.ImageLoader;
import app.base.BaseActivity;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.altenix.official.R;
import com.altenix.official.extras.SmoothLinearLayoutManager;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.watch.MakeCommentActivity;
import com.altenix.official.ui.listings.cards.LiveCommentCard;
import com.altenix.official.ui.listings.cards.events.EventCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LivePlayerActivity extends BaseActivity implements PlayerCallbacks {

    private LivePlayerBinding binding;
    private EventCard eventCard;
    private String eventId;
    /**
     * Holds only LiveCommentCard entries, ordered by video time; the casts in insertComment and
     * onProgress rely on this. The adapter wraps this same list, so every in-place change is
     * followed by a notify call.
     */
    private ArrayList<Card> comments = new ArrayList<>();
    private CardAdapter commentAdapter = new CardAdapter(comments);
    /**
     * Runs the LiveHeartTicker posted by showLikeHearts, and is handed out through
     * getHeartHandler.
     */
    private Handler heartHandler = new Handler();
    /**
     * Debounces the user's own taps: each tap clears this handler and reposts heartRunnable one
     * second later, so a burst of taps is sent as a single batch.
     */
    private Handler delayHandler = new Handler();
    private Runnable heartRunnable = () -> sendHeartTap(true);
    private Set<Integer> commentIds = new HashSet<>();
    private DefaultTimeBar progressBar;
    /**
     * Taps counted since the last send; it is reset to 0 only after a PUT goes out.
     */
    private int heartCount = 0;
    /**
     * Grows by one per heart shown; its parity picks each heart's horizontal starting offset.
     */
    private int heartTagCounter = 0;
    /**
     * Open watch segment, started in onReady and closed in onEnded; null means no segment is open.
     */
    private WatchSession.WatchSegment currentSegment;

    /**
     * These static accessors let request and animation callbacks in other packages reach this
     * activity's private members.
     */
    public static LivePlayerBinding getBinding(LivePlayerActivity activity) {
        return activity.binding;
    }

    public static void setEventCard(LivePlayerActivity activity, EventCard card) {
        activity.eventCard = card;
    }

    public static void setupPlayerFromActivity(LivePlayerActivity activity) {
        activity.setupPlayer();
    }

    public static void showLikeHearts(LivePlayerActivity activity, int likes) {
        activity.showLikeHearts(likes);
    }

    public static void addCommentsFrom(LivePlayerActivity activity, List<LiveCommentCard> comments) {
        activity.addComments(comments);
    }

    public static Handler getHeartHandler(LivePlayerActivity activity) {
        return activity.heartHandler;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_player);
        binding.setActivity(this);

        // An explicit id wins over a passed card. Both paths fetch the event again by id, and
        // without either extra the screen closes.
        if (hasIntentExtra("eventId")) {
            // in case of deeplinks
            eventId = getStringParam("eventId");
            fetchEventDetails();

        } else if (hasIntentExtra("eventCard")) {
            eventCard = getIntentExtra("eventCard", EventCard.class);
            eventId = eventCard.getId();
            fetchEventDetails();

        } else {
            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            finish();
            // finish() does not end onCreate, so this return is what skips the profile image load
            // on a closing screen.
            return;
        }

        ImageLoader.load(this, User.getInstance().getProfile().getPhoto(), binding.myProfileImage);
    }

    /**
     * Needs eventId to be set already; the answer is handled by EventLookupCallback, not here.
     */
    private void fetchEventDetails() {
        GetRequest request = new GetRequest(this, Endpoints.videoEventUrl(eventId));
        request.setListener(new EventLookupCallback(this));
        request.hit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.playerView.onActivityPause();

        // Sends the hearts counted so far without waiting out the one-second delay; sendHeartTap
        // itself also returns early while the event is unknown.
        if (eventCard == null) return;
        sendHeartTap(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.playerView.onActivityResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.playerView.onActivityStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.playerView.onActivityStop();
    }

    public void toggleComments() {
        if (binding.commentsList.getVisibility() == View.VISIBLE) {
            binding.toggleCommentsButton.setImageResource(R.drawable.ic_show_comments);
            binding.commentsList.setVisibility(View.GONE);

        } else {
            binding.commentsList.setVisibility(View.VISIBLE);
            binding.toggleCommentsButton.setImageResource(R.drawable.ic_hide_comments);
        }
    }

    /**
     * Request code 18 is the one onActivityResult matches to read the written comment back.
     */
    public void openCommentScreen() {
        // Opened by a deep link, the event is known only once its lookup answers.
        if (eventCard == null) return;
        Intent intent = new Intent(this, MakeCommentActivity.class);
        intent.putExtra("src", "live");
        intent.putExtra("postId", eventCard.getId());

        HashMap<String, String> extraUrlParams = new HashMap<>();
        // The player position in milliseconds travels with the comment, so the new comment can be
        // tied to the current moment of the video.
        extraUrlParams.put("video_time", "" + binding.playerView.getExoPlayer().getCurrentPosition());

        intent.putExtra("extra_variables", extraUrlParams);
        intent.putExtra("postId", eventCard.getId());

        startActivityForResult(intent, 18);
        overridePendingTransition(0, 0);
    }

    public void showFlyingHeart() {
        showFlyingHeart(true);
    }

    // Hearts of other viewers (LiveHeartTicker) are only shown; the user's taps are also sent.
    public void showFlyingHeart(boolean tapped) {
        // A new heart view is inflated each call, and the animation listener receives it. The tag
        // number decides which way the heart starts swaying.
        View flyingHeart = LayoutInflater.from(this).inflate(R.layout.layout_flying_heart, binding.rootLayout, false);
        flyingHeart.setTag(heartTagCounter++);

        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(5000);
        animator.setFloatValues(0f, 1f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new ReactionAnimationListener(this, flyingHeart));

        animator.addUpdateListener(animation -> {

            // using this as a fraction between 0f to 1f
            float valueAnimated = (float) animation.getAnimatedValue();
            Log.d(TAG, "onHeartGiven: " + valueAnimated);

            // animating alpha
            flyingHeart.setAlpha(1f - valueAnimated);

            // animating translationX via sine curve
            float length = (int) flyingHeart.getTag() % 2 == 0 ? 50 : 0;
            // The factor 3.14 × 5 gives about 2.5 sine periods over the 5-second run, so the heart
            // sways left and right as it rises.
            float sine = (float) Math.sin(3.14 * valueAnimated * 5);
            length -= 50 * sine;
            flyingHeart.setX(binding.heartButton.getX() - length);

            // moving up by half the screen height
            flyingHeart.setY(binding.commentContainer.getY() - valueAnimated * (getScreenHeight() / 2));

            // animating scale from 1.3f to 0.3f
            float scale = (float) (1.3 - valueAnimated);
            flyingHeart.setScaleX(scale);
            flyingHeart.setScaleY(scale);

            // animating rotation along the sine curve
            double rotation = 8 * (sine - 0.5);
            flyingHeart.setRotation((float) rotation);
        });
        animator.start();
        // Only the user's own taps are counted and sent; hearts replayed for other viewers pass
        // false.
        if (tapped) sendHeartTap(false);
    }

    private void sendHeartTap(boolean instant) {
        // Example: taps at 0 s, 0.4 s and 0.9 s each restart the delay, so one send with count 3
        // goes out at about 1.9 s.
        if (!instant) {
            heartCount++;
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler.postDelayed(heartRunnable, 1000);

        } else {
            // Hearts given before the event's lookup answers are sent with the next batch.
            if (eventCard == null) return;
            EventTracker tracker = EventTracker.create("Live Heart Given");
            tracker.addProperty("count", heartCount);
            tracker.addProperty("title", eventCard.getTitle());
            tracker.addProperty("id", eventCard.getId());
            tracker.addProperty("video_time", "" + binding.playerView.getExoPlayer().getCurrentPosition());
            tracker.send();

            JsonPutRequest request = new JsonPutRequest(this, Endpoints.eventLikeUrl());
            request.addParam("event_id", eventCard.getId());
            request.addIntParam("total_like", heartCount);
            request.addParam("video_time", "" + binding.playerView.getExoPlayer().getCurrentPosition());
            request.hit();
            heartCount = 0;
        }
    }

    /**
     * Requires eventCard, so it must only be called after the lookup has set it. A card without a
     * stream URL closes the screen instead of playing.
     */
    private void setupPlayer() {
        EventTracker builder = EventTracker.create("live video started");
        builder.addProperty("title", eventCard.getTitle());
        builder.addProperty("id", eventCard.getId());
        builder.send();

        if (eventCard.getStreamUrl() == null) {
            Toast.makeText(getBaseContext(), "Live is not started yet!", Toast.LENGTH_SHORT).show();
            finish();

        } else {
            binding.playerView.setUrl(eventCard.getStreamUrl());
            binding.playerView.initializePlayer();
            binding.playerView.play();

            binding.commentsList.setLayoutManager(new SmoothLinearLayoutManager(this));
            binding.commentsList.setAdapter(commentAdapter);

            // exo_progress is the time bar inside the player's layout. It is hidden for live
            // events, which show the viewer-count container instead.
            progressBar = findViewById(R.id.exo_progress);
            progressBar.setVisibility(eventCard.isLive() ? View.GONE : View.VISIBLE);
            binding.liveCountContainer.setVisibility(eventCard.isLive() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Asks for comments in a 5-second window of video time. Example: start 10000 requests
     * 10000–15000 ms, and the answer goes to LiveStatsCallback.
     */
    private void fetchCommentsAt(long start) {
        GetRequest request = new GetRequest(this, Endpoints.pollingUrl());
        request.addParam("event_id", eventCard.getId());
        request.addParam("start", String.valueOf(start));
        request.addParam("end", String.valueOf(start + 5000));
        request.setListener(new LiveStatsCallback(this));
        request.hit();
    }

    /**
     * A null list is ignored. Each comment goes through insertComment's duplicate check, and then
     * the whole list is sorted again by video time.
     */
    private void addComments(List<LiveCommentCard> comments) {
        if (comments == null) return;
        for (LiveCommentCard comment : comments) {
            insertComment(comment);
        }
        Collections.sort(this.comments, (left, right) -> Long.compare(((LiveCommentCard) left).getVideoTime(), ((LiveCommentCard) right).getVideoTime()));
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * The first comment goes straight in. Later ones are skipped when their non-null id matches an
     * existing entry; comments without an id are always added.
     */
    private void insertComment(LiveCommentCard comment) {
        if (comments.size() == 0) {
            comments.add(0, comment);
            commentAdapter.notifyDataSetChanged();
            return;
        }
        boolean newComment = true;
        for (Card card : comments) {
            if (comment.getId() != null) {
                if (comment.getId().equals(((LiveCommentCard) card).getId())) {
                    newComment = false;
                    break;
                }
            }
        }
        if (!newComment) return;
        // The index ends after every entry with an equal or earlier time. Example: times [1000,
        // 2000, 2000, 3000] and a new 2000 give index 3.
        int index = 0;
        for (LiveCommentCard data : (List<LiveCommentCard>) (List) comments) {
            if (comment.getVideoTime() < data.getVideoTime()) {
                break;
            }
            index++;
        }
        comments.add(index, comment);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_FIRST_USER is the code the comment screen returns, and the comment text is read
        // from the data extras.
        if (requestCode == 18 && resultCode == RESULT_FIRST_USER) {
            String commentText = data.getStringExtra("comment");
            EventTracker tracker = EventTracker.create("Live Commented");
            tracker.addProperty("comment", commentText);
            tracker.addProperty("title", eventCard.getTitle());
            tracker.addProperty("id", eventCard.getId());
            tracker.addProperty("video_time", "" + binding.playerView.getExoPlayer().getCurrentPosition());
            tracker.send();

            // The user's comment is added locally at the current position, so it shows without
            // waiting for the next poll.
            long currentTime = binding.playerView.getPlayer().getCurrentPosition();
            LiveCommentCard liveComment = new LiveCommentCard();
            liveComment.setText(commentText);
            liveComment.setVideoTime(currentTime);
            liveComment.setCreatedAt(System.currentTimeMillis());
            liveComment.setMentor(User.getInstance());
            insertComment(liveComment);
        }
    }

    @Override
    public void onReady() {
        // Opens the watch segment at the current position, and then requests comments for the
        // first window, 0–5000 ms.
        currentSegment = new WatchSession.WatchSegment(binding.playerView.getPlayer().getCurrentPosition());
        binding.loadingBar.setVisibility(View.GONE);

        fetchCommentsAt(0);
    }

    @Override
    public void onProgress(long position) {

        // scroll to the first comment after the current position
        for (int i = 0; i < comments.size(); i++) {
            LiveCommentCard comment = (LiveCommentCard) comments.get(i);
            if (comment.getVideoTime() > position) {
                Log.d(TAG, "onCommentsScrollTo: " + i);
                binding.commentsList.smoothScrollToPosition(i);
                break;
            }
        }

        // check for multiple of 5s
        long seconds = position / 1000;
        // Fetches only when the whole-second count is a multiple of 5. Position 10400 gives 10 and
        // fetches 10000–15000, while 12300 gives 12 and returns.
        if (seconds % 5 != 0) return;
        fetchCommentsAt(seconds * 1000);
    }

    @Override
    public void onBufferingChanged(boolean buffering) {
    }

    @Override
    public void onEnded() {
        // Without an open segment there is nothing to close. This also keeps a second end report
        // from adding time twice.
        if (currentSegment == null) return;
        currentSegment.setEnd(binding.playerView.getPlayer().getCurrentPosition());
        eventCard.getWatchTracker().addSegment(currentSegment);
        currentSegment = null;

        EventTracker tracker = EventTracker.create("live video stopped");
        tracker.addProperty("title", eventCard.getTitle());
        tracker.addProperty("id", eventCard.getId());
        tracker.addProperty("current_time", binding.playerView.getPlayer().getCurrentPosition());
        tracker.addProperty("watch_time", eventCard.getWatchTracker().getWatchTime());
        tracker.send();

        // Watch time is submitted only when some was recorded, and the tracker is then reset so it
        // is not sent again.
        if (eventCard.hasWatchTime()) {
            LogSubmitter.getInstance().submitLog(eventCard.getWatchTracker());
            eventCard.resetTracker();
        }
    }

    private void showLikeHearts(int likes) {
        // Spreads the likes over 5 seconds, rounding up: 12 likes gives 2 + 1 = 3 per second, 10
        // gives 2, and 0 gives 0. The one-element arrays let LiveHeartTicker change the counts in
        // place.
        int[] heartsPerSecond = new int[]{likes / 5 + (likes % 5 == 0 ? 0 : 1)};
        int[] remainingSeconds = new int[]{5};
        heartHandler.post(new LiveHeartTicker(this, remainingSeconds, heartsPerSecond));
    }
}

/*
 * Plays one video post and shows its title, description, like state, comments and related videos.
 * The post arrives either as a PostCard extra, bound at once, or as a postId that loadVideo
 * fetches with a LoadPostCallback. bindPost fills the views, prepares the player and then calls
 * loadComments and loadRelatedVideos, each request reporting to its own callback object. Player
 * callbacks open a watch segment in onReady and close it in onEnded, where the gathered watch time
 * is sent. Comments posted from MakeCommentActivity are put at the top of the list without a
 * reload.
 */
package com.altenix.official.ui.activities.watch;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ShareCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.DefaultPrefs;
import app.common.callback.ListingMarker;
import app.common.callback.PlayerCallbacks;
import app.listings.adapter.Card;
import app.listings.adapter.CardAdapter;
import app.model.tracking.VideoWatchEvent;
import app.support.EventTracker;
import app.support.ImageLoader;
import app.support.VideoEventSender;
import app.base.BaseActivity;
import app.ui.binding.ActivityWatchBinding;
import app.watch.SuggestedVideosCallback;
import app.watch.LoadPostCallback;
import app.watch.LoadCommentsCallback;
import api.endpoints.Endpoints;
import api.request.BaseRequest;
import app.net.request.GetRequest;

import com.google.android.material.snackbar.Snackbar;
import com.altenix.official.R;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.listings.cards.CommentCard;
import com.altenix.official.ui.listings.cards.PostCard;

import java.util.ArrayList;

public class WatchActivity extends BaseActivity implements PlayerCallbacks, ListingMarker {

    public ActivityWatchBinding binding;
    /**
     * Flipped by toggleDescription; false means the description is collapsed.
     */
    public boolean descriptionExpanded = false;

    /**
     * Null until a post arrives; bindPost and openCommentScreen return early while it is null.
     */
    public PostCard postCard;

    public ArrayList<Card> commentCards = new ArrayList<>();
    /**
     * The adapter wraps this same list object, so adding to commentCards and notifying the adapter
     * updates the view.
     */
    public CardAdapter commentAdapter = new CardAdapter(commentCards);
    /**
     * URL of the next comments page; null makes loadComments use the default endpoint.
     */
    public String commentsUrl = null;

    public ArrayList<Card> relatedCards = new ArrayList<>();
    public CardAdapter relatedAdapter = new CardAdapter(relatedCards);
    /**
     * Source label set on the watch tracker before it is sent in onEnded.
     */
    public String watchSource = "";

    public static ArrayList<Card> getCommentCards(WatchActivity activity) {
        return activity.commentCards;
    }

    public static CardAdapter getCommentsAdapter(WatchActivity activity) {
        return activity.commentAdapter;
    }

    public static String getNextCommentsPage(WatchActivity activity) {
        return activity.commentsUrl;
    }

    public static void setNextCommentsPage(WatchActivity activity, String url) {
        activity.commentsUrl = url;
    }

    public static void setLoading(WatchActivity activity, boolean show) {
        activity.showContentProgress(show);
    }

    public static void setPost(WatchActivity activity, PostCard post) {
        activity.postCard = post;
    }

    public static void showPost(WatchActivity activity) {
        activity.bindPost();
    }

    public static ArrayList<Card> getSuggestedCards(WatchActivity activity) {
        return activity.relatedCards;
    }

    public static CardAdapter getSuggestedAdapter(WatchActivity activity) {
        return activity.relatedAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from setting the orientation is ignored, and setup continues.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        } catch (Exception e) {
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_watch);
        binding.setActivity(this);

        binding.rvComments.setLayoutManager(new LinearLayoutManager(this));
        binding.rvComments.setAdapter(commentAdapter);

        if (hasIntentExtra("thumbnail")) {
            ImageLoader.loadImage(this, getStringParam("thumbnail"), binding.ivThumbnail);
        }

        // Replaced by the card's own source when a PostCard is passed.
        watchSource = getStringParam("watch_src");

        // A full PostCard is bound at once, while a bare postId is fetched first, with the content
        // progress shown until bindPost hides it.
        if (hasIntentExtra("postCard")) {
            this.postCard = getIntentExtra("postCard", PostCard.class);
            watchSource = postCard.getSource();
            bindPost();
        } else if (hasIntentExtra("postId")) {
            this.loadVideo(getIntParam("postId"));
        } else {
            Toast.makeText(this, "Couldn't Open Video", Toast.LENGTH_SHORT).show();
            finish();
        }

        binding.rvSuggestedVideos.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSuggestedVideos.setAdapter(relatedAdapter);

        ImageLoader.loadImage(this, User.getInstance().getProfile().getPhoto(), binding.ivProfilePic);
    }

    @Override
    public boolean onNavigateUpFromChild(Activity child) {
        return super.onNavigateUpFromChild(child);
    }

    @Override
    public void onChildTitleChanged(Activity child, CharSequence title) {
        super.onChildTitleChanged(child, title);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A back press clears last_watched, as closing the home screen's card does; bindPost writes it.
        DefaultPrefs.remove("last_watched");
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    public void openCommentScreen() {
        if (postCard == null) return;
        EventTracker.create("Video post comment clicked").send();
        Intent intent = new Intent(this, MakeCommentActivity.class);
        // The id goes as a string, which MakeCommentActivity reads with getStringParam.
        intent.putExtra("postId", "" + postCard.getId());
        // Request code 18 is matched in onActivityResult once a comment is posted.
        startActivityForResult(intent, 18);
        overridePendingTransition(0, 0);
    }

    public final void loadComments() {
        // A non-null commentsUrl (the next page) replaces the default comments endpoint.
        String url = commentsUrl == null ? Endpoints.watchCommentsUrl() : commentsUrl;
        BaseRequest<GetRequest> request = new GetRequest(this, url);
        request.addIntParam("video_id", postCard.getId());
        request.setListener(new LoadCommentsCallback(this));
        request.hit();
    }

    public final void loadRelatedVideos() {
        BaseRequest<GetRequest> request = new GetRequest(this, Endpoints.relatedVideosUrl(postCard.getId()));
        // Asks for at most three related videos.
        request.addIntParam("limit", 3);
        request.setListener(new SuggestedVideosCallback(this));
        request.hit();
    }

    public final void bindPost() {

        if (postCard == null) return;

        // Saves the post as JSON under last_watched; onBackPressed removes it.
        DefaultPrefs.putString("last_watched", this.postCard.toJson());

        showContentProgress(false);

        binding.tvTitle.setText(postCard.getTitle());

        EventTracker tracker = EventTracker.create("Video Opened");
        tracker.addProperty("title", postCard.getTitle());
        tracker.addProperty("id", postCard.getId());
        tracker.addProperty("speaker", postCard.getMentor().getProfile().getFullName());
        tracker.send();

        // If any step throws, the player is still prepared.
        try {
            binding.pvPlayer.setUrl(postCard.getVideoUrl());
            binding.pvPlayer.preparePlayer();
            // Resumes at the card's last watched position.
            binding.pvPlayer.getExoPlayer().seekTo(postCard.getLastWatchTime());
        } catch (Exception e) {
            if (binding.pvPlayer != null) binding.pvPlayer.preparePlayer();
        }

        binding.tvDescription.setText(postCard.getDescription());
        // Fills in the count, so 12 gives Comments (12).
        binding.tvCommentsTitle.setText(String.format("Comments (%s)", postCard.getTotalComments()));

        binding.ivLiked.setVisibility(postCard.isMyLike() ? View.VISIBLE : View.GONE);

        binding.tvInterests.setVisibility(View.GONE);
        binding.tvInterests.setVisibility(postCard.hasInterests() ? View.VISIBLE : View.GONE);
        binding.tvInterests.setText(postCard.getInterestTags());

        // Comments and related videos are requested only after a post is bound, since both
        // requests need its id.
        loadComments();
        loadRelatedVideos();
    }

    public void onShare() {
        VideoEventSender.getInstance().sendVideoShare(postCard.getId());
        ShareCompat.IntentBuilder shareBuilder = ShareCompat.IntentBuilder.from(this);
        shareBuilder.setText(postCard.getTitle() +
                "\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + " - via SampleStudio");
        shareBuilder.setType("text/plain");
        shareBuilder.setChooserTitle("Sample Studio");
        shareBuilder.startChooser();

        EventTracker shareTracker = EventTracker.create("Share Clicked");
        shareTracker.addProperty("source", "video");
        shareTracker.addProperty("id", postCard.getId());
        shareTracker.addProperty("mentor", postCard.getMentor().getProfile().getFullName());
        shareTracker.addProperty("title", postCard.getTitle());
        shareTracker.send();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.pvPlayer.getLayoutParams();
        // Full screen height in landscape, constraint-driven height otherwise
        params.height = isLandscape() ? getScreenHeight() : ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
        binding.pvPlayer.setLayoutParams(params);
        EventTracker rotationTracker = EventTracker.create("Video Screen Rotation updated");
        rotationTracker.addProperty("isLandscape", isLandscape());
        rotationTracker.send();
        if (isLandscape()) {
            // In landscape the screen scrolls back to the top while the player fills the screen.
            binding.nsRoot.scrollTo(0, 0);
            // FLAG_FULLSCREEN hides the status bar in landscape, and portrait clears it again.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A comment was posted from MakeCommentActivity
        if (requestCode == 18 && resultCode == RESULT_FIRST_USER) {
            // Only RESULT_FIRST_USER counts as posted; the RESULT_CANCELED sent back by a
            // discarded comment is ignored.
            String text = data.getStringExtra("comment");

            CommentCard card = new CommentCard();
            card.setText(text);
            // The local card gets the current time and the signed-in user as author, so it shows
            // at once without a server round trip.
            card.setCreatedAt(System.currentTimeMillis());
            card.setMentor(User.getInstance());

            EventTracker tracker = EventTracker.create("Commented");
            tracker.addProperty("comment", text);
            tracker.send();

            // Each new comment is counted into postCard's total, which the title shows.
            postCard.totalComments++;
            binding.tvCommentsTitle.setText(String.format("Comments (%s)", postCard.getTotalComments()));

            // Inserting at index 0 and notifying only that position puts the newest comment on top
            // without rebinding the rest.
            commentCards.add(0, card);
            commentAdapter.notifyItemInserted(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback follows the lifecycle: pause and resume here and in onResume, start and stop in
        // onStart and onStop.
        binding.pvPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.pvPlayer.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.pvPlayer.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.pvPlayer.stop();
    }

    public void toggleDescription() {
        EventTracker.create("Video description expanded").send();
        descriptionExpanded = !descriptionExpanded;
        binding.ivDescriptionArrow.animate()
                .setDuration(150)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .rotation(descriptionExpanded ? 180 : 0);
        // Expanded removes the line limit; collapsed sets the limit to 0.
        binding.tvDescription.setMaxLines(descriptionExpanded ? Integer.MAX_VALUE : 0);
    }

    public void toggleLike() {

        // The like flips locally first, and the view, the event and the server report all use the
        // new value.
        postCard.setMyLike(!postCard.isMyLike());

        EventTracker tracker = EventTracker.create("Video Like Clicked");
        tracker.addProperty("isLiked", postCard.isMyLike());
        tracker.send();

        binding.ivLiked.setVisibility(postCard.isMyLike() ? View.VISIBLE : View.GONE);
        VideoEventSender.getInstance().sendVideoLike(postCard.getId(), postCard.isMyLike());
        // Prefixing un gives either liked or unliked in the message.
        Snackbar.make(binding.clRoot, "You have " + (postCard.isMyLike() ? "" : "un") + "liked the video", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onProgress(long progress) {

    }

    @Override
    public void onEnded() {

        // Without a segment opened in onReady there is nothing to close.
        if (currentSegment == null) return;

        currentSegment.setEnd(binding.pvPlayer.getPlayer().getCurrentPosition());
        postCard.getWatchTracker().addSegment(currentSegment);
        // Clearing the segment makes a repeated onEnded do nothing.
        currentSegment = null;

        EventTracker tracker = EventTracker.create("video stopped");
        tracker.addProperty("title", postCard.getTitle());
        tracker.addProperty("id", postCard.getId());
        tracker.addProperty("speaker", postCard.getMentor().getProfile().getFullName());
        tracker.addProperty("current_time", binding.pvPlayer.getPlayer().getCurrentPosition());
        tracker.addProperty("watch_time", postCard.getWatchTracker().getWatchTime());
        tracker.send();

        // Watch data is sent only when the tracker holds watch time, and the tracker is reset
        // after sending, so the same segments are not sent twice.
        if (postCard.hasWatchTime()) {
            Log.d(TAG, "onPlayerReleased: " + postCard.getId() + " " + postCard.getWatchTracker().getLastWatchTime());
            postCard.getWatchTracker().setSource(watchSource);
            VideoEventSender.getInstance().sendEvent(postCard.getWatchTracker());
            postCard.resetTracker();
        }
    }

    /**
     * Opened in onReady and closed in onEnded; a second onReady before onEnded replaces the open
     * segment.
     */
    public VideoWatchEvent.VideoSegment currentSegment;

    @Override
    public void onReady() {
        // Each playback run opens a new segment starting at the current position.
        currentSegment = new VideoWatchEvent.VideoSegment(binding.pvPlayer.getPlayer().getCurrentPosition());
        // The thumbnail and player progress are hidden once the player is ready.
        binding.ivThumbnail.setVisibility(View.GONE);
        binding.fmPlayerProgress.setVisibility(View.GONE);
    }

    @Override
    public void onBufferingChanged(boolean isBuffering) {
        // While buffering, both the spinner and its frame show over the player.
        binding.pbPlayerProgress.setVisibility(isBuffering ? View.VISIBLE : View.GONE);
        binding.fmPlayerProgress.setVisibility(isBuffering ? View.VISIBLE : View.GONE);
    }

    public final void showContentProgress(boolean show) {
        binding.fmContentProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void loadVideo(int id) {
        // Content progress stays visible until bindPost hides it.
        showContentProgress(true);
        BaseRequest<GetRequest> request = new GetRequest(this, Endpoints.singleVideoUrl(id));
        request.setListener(new LoadPostCallback(this));
        request.hit();
    }
}

/*
 * Binds a video post card and reports impressions. bind fills the thumbnail, title, meta line,
 * interest tags, duration and watch progress, and registers the holder on the default EventBus.
 * onScrollEvent schedules a delayed impression once the card is at least 70% visible. The Handler
 * and the card's enabled flag together limit each visible stretch to one impression, and openWatch
 * starts the watch screen for the post.
 */
package app.listing.holders;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import app.model.ScrollEvent;
import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.model.VideoSession;
import app.support.ImageLoader;
import app.support.PushQueue;
import app.ui.binding.VideoCardBinding;

import app.base.BaseActivity;

import com.altenix.official.ui.activities.watch.WatchActivity;
import com.altenix.official.ui.listings.cards.PostCard;

import org.greenrobot.eventbus.EventBus;

public class PostHolder extends CardViewHolder {

    /**
     * Holds pending impression callbacks, so that both bind and low visibility can cancel them.
     */
    public Handler handler = new Handler();
    public final VideoCardBinding binding;
    public PostCard card;

    public PostHolder(VideoCardBinding b) {
        super(b);
        this.binding = b;
        this.binding.setModel(this);
    }


    @Override
    public void bind(Card item) {
        card = (PostCard) item;

        // Drops any impression still pending for the card this holder showed before. The callback
        // reads the card field when it runs, so without this it would record the new card.
        handler.removeCallbacksAndMessages(null);

        // The check keeps repeated binds from registering the same holder twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ImageLoader.load(context, card.getThumbnail(), binding.ivThumbnail);
        binding.tvTitle.setText(card.getTitle());

        // Joins speaker name, view count and published time with " ∙ " separators.
        binding.tvSpeakerName.setText(card.getMentor().getProfile().getFullName() + " ∙ " + card.getFormattedViews() + " Views ∙ " + card.getFormattedPublished());
        binding.tvInterests.setVisibility(card.hasInterests() ? View.VISIBLE : View.GONE);
        binding.tvInterests.setText(card.getInterestTags());

        binding.tvVideoLength.setText(card.formatDuration());

        updateLayout();
    }

    public void openWatch() {
        Intent intent = new Intent(context, WatchActivity.class);
        intent.putExtra("postId", card.getId());
        intent.putExtra("thumbnail", card.getThumbnail());
        intent.putExtra("watch_src", card.getSource());
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK; here
        // the flag is set whenever the context isn't a BaseActivity.
        if (!(context instanceof BaseActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    public final void updateLayout() {
        binding.fmLastWatchTime.setVisibility(card.hasWatched() ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.vWatchCompleted.getLayoutParams();
        // The completed bar's weight comes from the card's watch progress, so its width follows
        // that progress relative to its siblings' weights.
        params.weight = card.getWatchProgress();
        binding.vWatchCompleted.setLayoutParams(params);
    }

    @Override
    public void onScrollEvent(ScrollEvent event) {
        super.onScrollEvent(event);
        int percent = getVisiblePercent();
        // For example, scrolling the card to 80% while it is enabled disables it and schedules a
        // check one second later. If the card is still at or above 70% then, a VideoSession is
        // queued. Dropping below 70% before that cancels the check. The card stays disabled until
        // it falls under 20%, so a new impression needs it to leave the screen mostly and return.
        if (percent >= 70 && card.isEnabled()) {
            card.setEnabled(false);
            // record an impression if the card is still mostly visible after a second
            handler.postDelayed(()->{
                if (getVisiblePercent() < 70) {
                    return;
                }

                Log.d(tag, " markImpression: " + card.getId() + " " + card.getSource() + " " + card.getTitle());

                VideoSession session = VideoSession.fromPostCard(card);
                PushQueue.getInstance().enqueue(session);
            }, 1000);
        }

        if (percent < 70) {
            handler.removeCallbacksAndMessages(null);
        }

        if (percent < 20) {
            card.setEnabled(true);
        }
    }

}

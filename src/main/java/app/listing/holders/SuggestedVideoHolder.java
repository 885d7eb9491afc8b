/*
 * Shows a suggested video with thumbnail, title, speaker and a views/published line, and queues a
 * view session each time it is bound. On click it tracks the tap, opens the watch screen for that
 * video and finishes the current screen.
 */
package app.listing.holders;

import android.content.Intent;

import androidx.databinding.ViewDataBinding;

import app.support.EventTracker;
import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.model.VideoSession;
import app.support.ImageLoader;
import app.support.PushQueue;
import app.ui.binding.SuggestedItemBinding;

import app.base.BaseActivity;

import com.altenix.official.ui.activities.watch.WatchActivity;
import com.altenix.official.ui.listings.cards.SuggestedVideoCard;

public class SuggestedVideoHolder extends CardViewHolder {

    public SuggestedItemBinding binding;
    public SuggestedVideoCard card;

    public SuggestedVideoHolder(ViewDataBinding v) {
        super(v);
        binding = (SuggestedItemBinding) v;
        binding.setModel(this);
    }

    @Override
    public void bind(Card item) {
        card = (SuggestedVideoCard) item;

        ImageLoader.load(context, card.getThumbnail(), binding.ivSuggested);
        binding.tvTitle.setText(card.getTitle());
        binding.tvTiming.setText(card.getMentor().getProfile().getFullName());
        // Joins the formatted view count and published time with " ・ ".
        binding.tvText.setText(card.getFormattedViews() + " views ・ " + card.getFormattedPublished());

        // Queued on every bind with no visibility check, so a row that is bound again queues
        // another session.
        VideoSession session = VideoSession.fromPostCard(card);
        PushQueue.getInstance().enqueue(session);
    }

    public void onClick() {
        EventTracker tracker = EventTracker.create("suggested video clicked");
        tracker.addProperty("title", card.getTitle());
        tracker.addProperty("id", card.getId());
        tracker.addProperty("speaker", card.getMentor().getProfile().getFullName());
        tracker.send();

        // Carries the same extras as PostHolder.openWatch: post id, thumbnail and source.
        Intent intent = new Intent(context, WatchActivity.class);
        intent.putExtra("postId", card.getId());
        intent.putExtra("thumbnail", card.getThumbnail());
        intent.putExtra("watch_src", card.getSource());
        if (!(context instanceof BaseActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Finishing right after starting replaces the current screen instead of stacking a new one
        // for each suggestion. The cast below requires the context to be an Activity, or it throws
        // ClassCastException.
        context.startActivity(intent);
        ((android.app.Activity)context).finish();


    }
}

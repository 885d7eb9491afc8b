/*
 * Binds an event card with its thumbnail, speaker, description and schedule, and handles two
 * actions. Toggling the subscription flips the card's flag locally, shows a snackbar, sends a PUT
 * to the subscribe endpoint with the event id and the new flag as a string, and then relabels the
 * button. Starting to speak opens GoLiveSpeakerActivity with the card as JSON.
 */
package app.ui.cards.events;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.ItemCardBinding;
import api.endpoints.Endpoints;
import app.net.request.JsonPutRequest;
import app.support.ImageLoader;
import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;

import com.google.android.material.snackbar.Snackbar;
import com.altenix.official.ui.activities.live.GoLiveSpeakerActivity;
import com.altenix.official.ui.activities.live.LivePlayerActivity;
import com.altenix.official.ui.listings.cards.events.EventCard;

/**
 * Event card with schedule, a subscribe button and a start-speaking action.
 */
public class SpeakerEventHolder extends CardViewHolder {

    public ItemCardBinding binding;
    public EventCard card;

    /**
     * The cast needs an ItemCardBinding, and the holder registers itself as the binding's item.
     */
    public SpeakerEventHolder(ViewDataBinding binding) {
        super(binding);
        this.binding = (ItemCardBinding) binding;
        this.binding.setItem(this);
    }

    @Override
    public void bind(Card item) {
        card = (EventCard) item;

        ImageLoader.load(context, card.getThumbnail(), binding.thumbnailView);
        if (card.getMentor() != null) {
            ImageLoader.load(context, card.getMentor().getProfile().getPhoto(), binding.speakerImageView);
        }

        binding.titleView.setText(card.getTitle());
        binding.descriptionView.setText(card.getDescription());
        // Without a mentor the speaker name is cleared, so a recycled row drops the earlier card's.
        if(card.getMentor() == null) {
            binding.speakerNameView.setText("");
        } else {
            binding.speakerNameView.setText(card.getMentor().getProfile().getFullName());
        }
        // The schedule text comes preformatted from the card.
        binding.timingView.setText(card.getFormattedSchedule());
        // The button label is refreshed on every bind, so a recycled row shows this card's
        // subscription state.
        updateSubscribeLabel();

        // isLive always returns false, so the action label is hidden and the subscribe icon and
        // button are shown.
        binding.actionLabel.setVisibility(isLive() ? View.VISIBLE : View.GONE);
        binding.subscribeIcon.setVisibility(isLive() ? View.GONE : View.VISIBLE);
        binding.subscribeButton.setVisibility(isLive() ? View.GONE : View.VISIBLE);
    }

    public void onStartSpeaking() {
        Intent intent = new Intent(context, GoLiveSpeakerActivity.class);
        intent.putExtra("eventCard", card.toJson());
        // As in the other event holders, the new-task flag is added only when the context is a
        // LivePlayerActivity.
        if (context instanceof LivePlayerActivity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void onSubscribeToggled() {
        // The flag is flipped before the branch, so the branch reads the new value: an
        // unsubscribed card becomes subscribed and sends is_subscribed as the string true.
        card.setSubscribed(!card.isSubscribed());

        if (card.isSubscribed()) {
            Snackbar.make(binding.getRoot(), "You will receive alerts for this Event", Snackbar.LENGTH_SHORT)
                    .show();
            // Both branches build the same request and differ only in the snackbar message and the
            // is_subscribed string; the response is not read here.
            JsonPutRequest request = new JsonPutRequest(context, Endpoints.subscribeUrl());
            request.addParam("event_id", card.getId());
            request.addParam("is_subscribed", "true");
            request.hit();
        } else {
            Snackbar.make(binding.getRoot(), "You have unsubscribed this Event", Snackbar.LENGTH_SHORT)
                    .show();
            JsonPutRequest request = new JsonPutRequest(context, Endpoints.subscribeUrl());
            request.addParam("event_id", card.getId());
            request.addParam("is_subscribed", "false");
            request.hit();
        }
        // Relabelling last keeps the button text in step with the flag set above.
        updateSubscribeLabel();
    }

    /**
     * The subscribe button's text tracks card.isSubscribed.
     */
    public final void updateSubscribeLabel() {
        if (card.isSubscribed()) {
            binding.subscribeButton.setText("Subscribed");
        } else {
            binding.subscribeButton.setText("Subscribe");
        }
    }

    public final boolean isLive() {
        return false;
    }
}

/*
 * Fills an event row with thumbnail, title, description, speaker name and schedule, then labels
 * the subscribe button from the card's subscription state. updateSubscribeButton is public, so the
 * label can be refreshed alone after the card's state changes, without a full rebind.
 */
package app.listing.holders;

import androidx.databinding.ViewDataBinding;

import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.support.ImageLoader;
import app.ui.binding.ItemCardBinding;

import com.altenix.official.ui.listings.cards.events.EventCard;

public class EventHolder extends CardViewHolder {

    public ItemCardBinding binding;
    public EventCard card;

    public EventHolder(ViewDataBinding v) {
        super(v);
        binding = (ItemCardBinding) v;
    }

    @Override
    public void bind(Card item) {
        card = (EventCard) item;

        ImageLoader.load(context, card.getThumbnail(), binding.thumbnailView);
        binding.titleView.setText(card.getTitle());
        binding.descriptionView.setText(card.getDescription());

        // Without a mentor, the speaker name is cleared, so a recycled view drops the earlier card's.
        if (card.getMentor() == null) {
            binding.speakerNameView.setText("");
        } else {
            binding.speakerNameView.setText(card.getMentor().getProfile().getFullName());
        }
        binding.timingView.setText(card.getFormattedSchedule());

        // Kept last so the label reflects the card just stored in the card field.
        updateSubscribeButton();
    }

    /**
     * Reads the card field, so it only works after bind has run. The button names the next action,
     * for example "Unsubscribe" when the card is already subscribed.
     */
    public final void updateSubscribeButton() {
        if (card.isSubscribed()) {
            binding.subscribeButton.setText("Unsubscribe");
        } else {
            binding.subscribeButton.setText("Subscribe");
        }
    }
}

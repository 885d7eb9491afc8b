/*
 * Fills an event card's thumbnail, mentor avatar, title, speaker name and description. On click it
 * opens LivePlayerActivity with the card serialized to JSON under the extra eventCard.
 */
package app.ui.cards.events;

import android.content.Intent;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.TopicCardBaseBinding;
import app.support.ImageLoader;
import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;

import com.altenix.official.ui.activities.live.LivePlayerActivity;
import com.altenix.official.ui.listings.cards.events.EventCard;

public class LiveEventDetailHolder extends CardViewHolder {

    public TopicCardBaseBinding binding;
    public EventCard card;

    public LiveEventDetailHolder(ViewDataBinding binding) {
        super(binding);
        this.binding = (TopicCardBaseBinding) binding;
        this.binding.setViewModel(this);
    }

    @Override
    public void bind(Card item) {
        card = (EventCard) item;

        ImageLoader.load(context, card.getThumbnail(), binding.mThumbnail);
        // The mentor's profile photo goes to mAvatar only when a mentor is set, and the same null
        // check later guards the speaker name.
        if (card.getMentor() != null) {
            ImageLoader.load(context, card.getMentor().getProfile().getPhoto(), binding.mAvatar);
        }
        binding.mTitle.setText(card.getTitle());
        // Without a mentor the method stops here, so mDescription does not get the description
        // either, even though it is not read from the mentor.
        if(card.getMentor() == null) {
            return;
        }
        binding.mSpeakerName.setText(card.getMentor().getProfile().getFullName());
        binding.mDescription.setText(card.getDescription());
    }

    public void onCardClicked() {
        // The card is passed as its JSON form, so the receiving activity rebuilds it from that
        // string.
        Intent intent = new Intent(context, LivePlayerActivity.class);
        intent.putExtra("eventCard", card.toJson());
        // The new-task flag is added only when the holder's context is already a
        // LivePlayerActivity; from any other context the intent is started without flags.
        if (context instanceof LivePlayerActivity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

/*
 * Renders an interest chip and flips its selection. bind styles the name from the card's selected
 * flag. toggleSelected flips that flag, restyles the chip the same way, sends a tracking event and
 * tells the context if it listens for interest clicks. The selected state lives on the card, so it
 * survives view recycling.
 */
package app.listing.holders;

import android.graphics.Color;

import app.common.callback.InterestCardListener;
import app.support.EventTracker;
import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.ui.binding.ItemViewBindingBase;

import com.altenix.official.R;
import com.altenix.official.ui.listings.cards.InterestCard;

public class InterestHolder extends CardViewHolder {

    public final ItemViewBindingBase binding;
    public InterestCard card;


    public InterestHolder(ItemViewBindingBase v) {
        super(v);
        this.binding = v;
        this.binding.setHolder(this);
    }

    @Override
    public void bind(Card item) {
        this.card = (InterestCard) item;
        binding.tvName.setText(card.getName());

        // Selected chips get white text on the checked background; unselected ones get grey text
        // on the plain background. Both branches set both properties, so a recycled view keeps no
        // old style.
        if (card.isSelected()) {
            binding.tvName.setBackgroundResource(R.drawable.interest_checked_background);
            binding.tvName.setTextColor(Color.WHITE);
        } else {
            binding.tvName.setBackgroundResource(R.drawable.interest_background);
            binding.tvName.setTextColor(Color.parseColor("#939393"));
        }
    }


    public void toggleSelected() {
        // The flag is flipped first, so the styling, the "selected" property and the listener all
        // see the new value. For example, tapping an unselected chip sends selected=true.
        card.setSelected(!card.isSelected());
        if (card.isSelected()) {
            binding.tvName.setBackgroundResource(R.drawable.interest_checked_background);
            binding.tvName.setTextColor(Color.WHITE);
        } else {
            binding.tvName.setBackgroundResource(R.drawable.interest_background);
            binding.tvName.setTextColor(Color.parseColor("#939393"));
        }

        EventTracker tracker = EventTracker.create("Interest Clicked");
        tracker.addProperty("selected", card.isSelected());
        tracker.addProperty("title", card.getName());
        tracker.send();
        // Only a context that implements the listener hears about the click; the tracking event is
        // sent either way.
        if (context instanceof InterestCardListener) {
            ((InterestCardListener)context).onInterestClick(card);
        }
    }
}

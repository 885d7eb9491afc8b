/*
 * Binds an interest text card and lets a tap flip its selection.
 */
package app.listing.holders;

import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.ui.binding.ItemBindingBase;

import com.altenix.official.ui.listings.cards.InterestTextCard;

public class InterestTextHolder extends CardViewHolder {

    public final ItemBindingBase binding;
    public InterestTextCard card;


    public InterestTextHolder(ItemBindingBase v) {
        super(v);
        this.binding = v;
        this.binding.setHolder(this);
    }

    @Override
    public void bind(Card item) {
        this.card = (InterestTextCard) item;
        refreshState();
    }
    

    public void toggleCard() {
        // Taps on cards that aren't clickable are ignored, so their selection never changes here.
        if (!card.isClickable()) {
            return;
        }

        card.setSelected(!card.isSelected());
        refreshState();
    }

    

    public final void refreshState() {
        boolean selected = card.isSelected();
    }
}

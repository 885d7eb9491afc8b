/*
 * Shows one location autocomplete suggestion with its primary text and full address. A click hands
 * the card to the screen if the screen implements the location card listener.
 */
package app.listing.holders;

import androidx.databinding.ViewDataBinding;

import app.common.callback.LocationCardListener;
import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.ui.binding.AddressItemBindingBase;

import com.altenix.official.ui.listings.cards.LocationAutoCompleteCard;

public class LocationHolder extends CardViewHolder {

    public AddressItemBindingBase binding;
    public LocationAutoCompleteCard card;

    public LocationHolder(ViewDataBinding v) {
        super(v);
        binding = (AddressItemBindingBase) v;
        binding.setItem(this);
    }

    @Override
    public void bind(Card item) {
        card = (LocationAutoCompleteCard) item;
        binding.nameText.setText(card.getPrimaryText());
        binding.addressText.setText(card.getFullText());
    }

    /**
     * A click does nothing in contexts that don't implement the listener; the card passed on is
     * the one from the latest bind.
     */
    public void onClick() {
        if (context instanceof LocationCardListener) {
            ((LocationCardListener) context).onLocationCardClick(card);
        }
    }
}

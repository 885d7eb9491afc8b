/*
 * Shows a language option with its regional name, its icon and a tick when selected.
 * toggleLanguage flips the selection, updates the tick, tracks the click and passes the card to
 * the screen.
 */
package app.listing.holders;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.support.EventTracker;
import app.common.callback.LanguageCardListener;
import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.support.ImageLoader;
import app.ui.binding.IconBindingBase;

import com.altenix.official.ui.listings.cards.LanguageCard;

public class LanguageHolder extends CardViewHolder {

    public IconBindingBase binding;
    public LanguageCard card;

    public LanguageHolder(ViewDataBinding v) {
        super(v);
        binding = (IconBindingBase) v;
        binding.setHolder(this);
    }

    @Override
    public void bind(Card item) {
        card = (LanguageCard) item;
        binding.tvName.setText(card.getRegionalName());
        // GONE rather than INVISIBLE, so an unselected row leaves no gap where the tick would be.
        binding.ivTick.setVisibility(card.isSelected() ? View.VISIBLE : View.GONE);
        ImageLoader.load(context, card.getIcon(), binding.ivIcon);
    }

    public void toggleLanguage() {
        // When the context doesn't listen for language clicks, the tap is ignored entirely:
        // selection, tick and tracking all stay unchanged.
        if (!(context instanceof LanguageCardListener)) {
            return;
        }

        card.setSelected(!card.isSelected());
        binding.ivTick.setVisibility(card.isSelected() ? View.VISIBLE : View.GONE);

        EventTracker tracker = EventTracker.create("Language Clicked");
        tracker.addProperty("selected", card.isSelected());
        // Tracks the card's language value, not the regional name shown in the row.
        tracker.addProperty("title", card.getLanguage());
        tracker.send();

        ((LanguageCardListener)context).onLanguageClick(card);
    }
}

/*
 * Shows the message and icon of a "for you" no-data card, and registers this holder as the
 * layout's item.
 */
package app.listing.holders;

import androidx.databinding.ViewDataBinding;

import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.ui.binding.IconTextViewBindingBase;

import com.altenix.official.ui.listings.cards.noData.ForYouNoDataCard;

public class ForYouNoDataHolder extends CardViewHolder {
    public ForYouNoDataCard card;
    public final IconTextViewBindingBase binding;

    public ForYouNoDataHolder(ViewDataBinding v) {
        super(v);
        this.binding = (IconTextViewBindingBase) v;
        this.binding.setItem(this);
    }

    @Override
    public void bind(Card item) {
        card = (ForYouNoDataCard) item;
        binding.textView.setText(card.getMessage());
        // The icon is a resource id taken from the card, so no image loading is needed here.
        binding.iconView.setImageResource(card.getIconRes());
    }
}

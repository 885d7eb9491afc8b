package app.listing.holders;

import app.model.AppAction;
import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.ui.binding.TitleItemBinding;

import com.altenix.official.ui.listings.cards.HeaderCard;

/**
 * Section header that puts the card's cta in the cta view and the card's text in the title view.
 */
public class HeaderHolder extends CardViewHolder {

    public TitleItemBinding binding;
    public HeaderCard card;

    public HeaderHolder(TitleItemBinding binding) {
        super(binding);
        this.binding = binding;
        this.binding.setItem(this);
    }

    @Override
    public void bind(Card item) {
        card = (HeaderCard) item;
        binding.ctaView.setText(card.getCta());
        binding.titleView.setText(card.getText());
    }

    /**
     * Click handler that ignores cards without an action and otherwise launches the action with
     * its data.
     */
    public void openAction() {
        if (!card.hasAction()) {
            return;
        }
        new AppAction(card.getAction(), card.getActionData()).launch(context);
    }
}

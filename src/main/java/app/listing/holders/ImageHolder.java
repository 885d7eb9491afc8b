/*
 * Shows an image card's picture at the card's aspect ratio; openAction launches the card's action
 * when it has one.
 */
package app.listing.holders;

import androidx.databinding.ViewDataBinding;

import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.model.AppAction;
import app.support.ImageLoader;
import app.ui.binding.ThumbnailBinding;

import com.altenix.official.ui.listings.cards.ImageCard;

public class ImageHolder extends CardViewHolder {

    public ImageCard card;
    public ThumbnailBinding binding;

    public ImageHolder(ViewDataBinding v) {
        super(v);
        binding = (ThumbnailBinding) v;
        binding.setItem(this);
    }

    @Override
    public void bind(Card item) {
        card = (ImageCard) item;

        ImageLoader.load(context, card.getImageUrl(), binding.thumbnail);
        // The ratio is set on every bind, so a recycled view doesn't keep the previous card's
        // shape.
        binding.thumbnail.setRatio(card.getAspectRatio());
    }

    /**
     * Does nothing for cards without an action; otherwise it builds an AppAction from the action
     * and its data and launches it with the holder's context.
     */
    public void openAction() {
        if (!card.hasAction()) {
            return;
        }

        new AppAction(card.getAction(), card.getActionData()).launch(context);
    }
}

/*
 * Fills the comment layout with the author's photo, the comment text and a "name・time ago" line,
 * and sets itself as the layout's model.
 */
package app.listing.holders;

import androidx.databinding.ViewDataBinding;

import app.common.DateFormatter;
import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.support.ImageLoader;
import app.ui.binding.CommentCardBinding;

import com.altenix.official.ui.listings.cards.CommentCard;

public class CommentHolder extends CardViewHolder {

    public CommentCardBinding binding;
    public CommentCard card;

    public CommentHolder(ViewDataBinding v) {
        super(v);
        binding = (CommentCardBinding) v;
        binding.setModel(this);
    }

    @Override
    public void bind(Card item) {
        card = (CommentCard) item;
        ImageLoader.load(context, card.getMentor().getProfile().getPhoto(), binding.ivProfile);
        binding.tvComment.setText(card.getText());
        // Joins the mentor's full name and the comment's relative age from DateFormatter on one
        // line, with "・" between them.
        binding.tvName.setText(card.getMentor().getProfile().getFullName() + "・" + DateFormatter.timeAgo(card.getCreatedAt()));

    }
}

package app.listing.holders;

import androidx.databinding.ViewDataBinding;

import app.common.DateFormatter;
import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.support.ImageLoader;
import app.ui.binding.CommentItemBinding2;

import com.altenix.official.ui.listings.cards.CommentCard;

/**
 * Comment row showing the author photo, the comment text, and the author name with relative time.
 */
public class CommentHolder extends CardViewHolder {

    public CommentItemBinding2 binding;
    public CommentCard card;

    public CommentHolder(ViewDataBinding v) {
        super(v);
        binding = (CommentItemBinding2) v;
        binding.setModel(this);
    }

    @Override
    public void bind(Card item) {
        card = (CommentCard) item;
        ImageLoader.load(context, card.getMentor().getProfile().getPhoto(), binding.ivProfile);
        // tvName receives the comment text and tvComment the author and time, so go by this rather
        // than by the view names.
        binding.tvName.setText(card.getText());
        binding.tvComment.setText(card.getMentor().getProfile().getFullName() + "・" + DateFormatter.timeAgo(card.getCreatedAt()));

    }
}

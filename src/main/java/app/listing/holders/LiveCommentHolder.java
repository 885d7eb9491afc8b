/*
 * Shows a live comment with the commenter's photo and name, the comment text, and the video
 * position at which it was made, formatted as mm:ss.
 */
package app.listing.holders;

import androidx.databinding.ViewDataBinding;

import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.support.ImageLoader;
import app.ui.binding.CommentItemBinding;

import com.altenix.official.ui.listings.cards.LiveCommentCard;

public class LiveCommentHolder extends CardViewHolder {

    public CommentItemBinding binding;
    public LiveCommentCard card;

    public LiveCommentHolder(ViewDataBinding v) {
        super(v);
        binding = (CommentItemBinding) v;
    }

    @Override
    public void bind(Card item) {
        card = (LiveCommentCard) item;

        // Treats videoTime as milliseconds. For example, 125000 gives 125 seconds, which is 2
        // minutes and 5 seconds, shown as "02:05". Minutes don't wrap into hours, so 3725000 shows
        // "62:05".
        long time = card.getVideoTime() / 1000;
        long minutes = time / 60;
        long seconds = time % 60;

        ImageLoader.load(context, card.getMentor().getProfile().getPhoto(), binding.profileImage);
        binding.commentText.setText(card.getMentor().getProfile().getFullName());
        binding.isLiveText.setText(String.format("%02d:%02d", minutes, seconds));
        binding.nameText.setText(card.getText());
    }
}

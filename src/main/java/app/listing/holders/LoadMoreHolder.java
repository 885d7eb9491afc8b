package app.listing.holders;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.ui.binding.BaseProgressBinding;

import com.altenix.official.ui.activities.watch.WatchActivity;
import com.altenix.official.ui.listings.cards.LoadMoreCommentsCard;

/**
 * Load-more row; bind resets it to the label state so a recycled row never shows a stale spinner.
 */
public class LoadMoreHolder extends CardViewHolder {

    public BaseProgressBinding binding;
    public LoadMoreCommentsCard card;

    public LoadMoreHolder(ViewDataBinding v) {
        super(v);
        binding = (BaseProgressBinding) v;
        binding.setItem(this);
    }

    @Override
    public void bind(Card item) {
        card = (LoadMoreCommentsCard) item;
        binding.pbLoadMore.setVisibility(View.GONE);
        binding.tvLoadMore.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the label for the spinner and has the watch screen load the next page; only the next
     * bind brings the label back.
     */
    public void showLoadMore() {
        binding.pbLoadMore.setVisibility(View.VISIBLE);
        binding.tvLoadMore.setVisibility(View.GONE);
        if (context instanceof WatchActivity) ((WatchActivity) context).loadComments();
    }
}

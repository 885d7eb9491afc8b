/*
 * Shows a no-data message and icon, and sizes the root to fill its parent or to wrap its content
 * depending on whether the card was dismissed.
 */
package app.listing.holders;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.ui.binding.IconTextItemBindingBase;

import com.altenix.official.ui.listings.cards.noData.NoDataCard;

public class NoDataHolder extends CardViewHolder {

    public final IconTextItemBindingBase binding;
    public NoDataCard card;

    public NoDataHolder(ViewDataBinding v) {
        super(v);
        binding = (IconTextItemBindingBase) v;
        binding.setItem(this);
    }

    @Override
    public void bind(Card item) {
        card = (NoDataCard) item;
        // Dismissed cards shrink to their content height; the others fill the parent's height. The
        // params are read, changed and set back so the view lays out again. Setting them in both
        // branches resets a recycled view.
        if (card.getDismissed()) {
            ViewGroup.LayoutParams params = binding.rootLayout.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.rootLayout.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = binding.rootLayout.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.rootLayout.setLayoutParams(params);
        }
        binding.textView.setText(card.getMessage());
        binding.iconView.setImageResource(card.getIconRes());
    }


}

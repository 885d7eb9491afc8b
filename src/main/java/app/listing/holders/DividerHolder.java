/*
 * Holds an empty layout that serves as a divider row.
 */
package app.listing.holders;

import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.ui.binding.EmptyLayoutBinding;

public class DividerHolder extends CardViewHolder {

    public DividerHolder(EmptyLayoutBinding v) {
        super(v);
    }

    /**
     * Nothing to bind, because the row shows no card fields.
     */
    @Override
    public void bind(Card item) {

    }
}

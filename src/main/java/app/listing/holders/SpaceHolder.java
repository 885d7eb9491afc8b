/*
 * Holds an empty layout that is used as spacing.
 */
package app.listing.holders;

import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.ui.binding.EmptyBindingBase;

public class SpaceHolder extends CardViewHolder {

    public SpaceHolder(EmptyBindingBase v) {
        super(v);
    }

    /**
     * Nothing to bind, because the view carries no card fields.
     */
    @Override
    public void bind(Card item) {

    }

    
}

/*
 * A Card with a plain selected flag that starts false; setting it triggers nothing here.
 */
package app.listings.cards.state;

import app.listings.adapter.Card;

public class SelectableCard extends Card {
    public boolean selected = false;

    public boolean isSelected(){
        return this.selected;
    }

    public void setSelected(boolean selected){
        this.selected = selected;
    }
}

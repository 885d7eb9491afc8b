/*
 * Base of list items: getItemType asks CardTypeRegistry for the runtime class's entry, so each
 * subclass gets its own view type without overriding, and toJson serialises the subclass's fields.
 */
package app.listings.adapter;

import com.google.gson.Gson;

/**
 * Base of every list item. Subclasses carry the Gson fields and a static onCreateViewHolder(ViewGroup).
 */
public class Card {

    /**
     * The adapter view type: the index of this card's class in CardTypeRegistry.
     */
    public int getItemType() {
        return CardTypeRegistry.getOrCreateTypeInfo(getClass()).index;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public boolean isClickable() {
        return true;
    }
}

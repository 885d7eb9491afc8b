/*
 * Wraps one page of a paged JSON list: the count, the links to the next and previous pages, and
 * the raw results array, which getItems converts to cards only when first asked.
 */
package app.model.auth;

import app.listings.adapter.Card;
import app.listings.adapter.CardParser;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.List;

public class PagedResponse {
    @SerializedName("count")
    public int count;

    @SerializedName("next")
    public String next;

    @SerializedName("previous")
    public String previous;

    @SerializedName("results")
    public JsonArray results = new JsonArray();

    /**
     * Caches the converted results; it stays null until getItems first runs.
     */
    public List<Card> items;
    /**
     * When set, Gson reads the results as this type instead of passing them through CardParser.
     */
    public Type itemType;

    public static PagedResponse parse(String jsonString) {
        PagedResponse response = new Gson().fromJson(jsonString, PagedResponse.class);
        // An empty body or a JSON null is an empty page.
        return response == null ? new PagedResponse() : response;
    }

    public String getNext() {
        return next;
    }

    public String getPrevious() {
        return previous;
    }

    @SuppressWarnings("unchecked")
    public List<? extends Card> getItems() {
        // The conversion runs once, so later changes to results or itemType do not affect a list
        // that is already filled.
        if (items == null) {
            if (itemType != null) items = new Gson().fromJson(results.toString(), itemType);
            else items = CardParser.parseCards(results.toString());
        }

        return items;
    }

    /**
     * A null next link marks the last page.
     */
    public boolean hasNext() {
        return next != null;
    }

    public boolean hasPrevious() {
        return previous != null;
    }

    public void setItemType(Type itemType) {
        this.itemType = itemType;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public int getCount() {
        return count;
    }
}

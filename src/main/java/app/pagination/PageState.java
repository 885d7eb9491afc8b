/*
 * Serializable description of a paginated list: its name, url, query params, page flags, and the
 * no-data card to show when the list is empty. It is saved and restored as JSON with Gson.
 */
package app.pagination;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.altenix.official.ui.listings.cards.noData.NoDataCard;

import java.lang.reflect.Type;
import java.util.HashMap;

public class PageState {
    /**
     * Each instance stores only its type's toString key. This static map, filled by setType,
     * resolves the key back, so getType returns null for a key never set in the current process.
     */
    public static HashMap<String, Type> typeRegistry = new HashMap<>();
    public String url;
    public boolean hasPrevious = true;
    public boolean hasNext = true;
    public boolean reloadPending = false;
    public int page = 0;
    public String typeKey;

    public String cardType;
    public JsonElement cardJson;

    public String name;
    public HashMap<String, String> params = new HashMap<>();

    public PageState(String name, String url){
        this.name = name;
        this.url = url;
    }

    public static PageState fromJson(String json){
        return new Gson().fromJson(json, PageState.class);
    }

    public String getUrl() {
        return url;
    }

    public NoDataCard buildNoDataCard() {
        if (cardJson == null || cardType == null) return null;
        else {
            return NoDataCard.deserialize(cardType, cardJson.toString());
        }
    }

    public Type getType() {
        return typeRegistry.get(typeKey);
    }

    public int getPage() {
        return page;
    }

    public String getName() {
        return name;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public boolean isReloadPending() {
        return reloadPending;
    }

    public String toJson(){
        return new Gson().toJson(this);
    }

    public void setType(Type type){
        this.typeKey = type.toString();
        typeRegistry.put(type.toString(), type);
    }

    public void setNoDataCard(NoDataCard noDataCard){
        // The card is kept as its class name plus a JSON tree, so buildNoDataCard can rebuild it
        // after the state itself has gone through JSON.
        this.cardType = noDataCard.getCardClassName();
        this.cardJson = new Gson().toJsonTree(noDataCard);
    }

    public HashMap<String, String> getParams() {
        return params;
    }
}

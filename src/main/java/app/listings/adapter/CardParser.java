/*
 * Turns a JSON array of card descriptions into Card objects. Each entry names a card_type:
 * registered types are built by Gson from their data object, while list entries build a list card
 * whose children come from a recursive parse of their data array. An entry that fails to parse or
 * names an unknown type is logged, reported to Crashlytics and dropped, so the result can be
 * shorter than the input.
 */
package app.listings.adapter;

import app.common.player.DebugLog;
import app.listings.cards.lists.GridListCard;
import app.listings.cards.lists.HorizontalListCard;
import app.listings.cards.lists.StaggeredListCard;
import app.listings.cards.lists.VerticalListCard;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.altenix.official.extras.exceptions.UnknownCardTypeException;
import com.altenix.official.ui.listings.cards.HeaderCard;
import com.altenix.official.ui.listings.cards.ImageCard;
import com.altenix.official.ui.listings.cards.PostCard;
import com.altenix.official.ui.listings.cards.lists.CarousalListCard;
import com.altenix.official.ui.listings.cards.lists.ListCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardParser {

    public static final String TAG = "b.f.a.i.e.b.d";

    /**
     * Maps a card_type string to the class Gson builds; registerCardTypes fills it lazily on the
     * first parseCard call.
     */
    public static HashMap<String, Class> cardTypes = new HashMap<>();

    public static List<Card> parseCards(JSONArray cards) {
        List<Card> items = new ArrayList<>();

        // A bad entry is skipped rather than ending the loop: with three entries where the second
        // has no card_type, the result holds the first and third.
        for (int i = 0; i < cards.length(); i++) {
            try {
                items.add(parseCard(cards.getJSONObject(i)));
            } catch (JSONException | JsonSyntaxException e) {
                DebugLog.error(TAG, e.toString());
                Crashlytics.logException(e);
            }catch (UnknownCardTypeException e){
                DebugLog.error(TAG, e.toString());
                Crashlytics.logException(e);
            }
        }

        return items;
    }

    public static Card parseCard(JSONObject card) throws JSONException, UnknownCardTypeException {
        registerCardTypes();
        String cardType = card.getString("card_type");
        Card item;
        // Registered names are matched exactly and are checked before the list case, so "post" is
        // parsed here while "POST" falls through to the unknown branch.
        if (cardTypes.containsKey(cardType)) {
            String json = card.getJSONObject("data").toString();
            Class itemType = cardTypes.get(cardType);
            item = (Card) new Gson().fromJson(json, itemType);
        } else if (cardType.equalsIgnoreCase("list")) {
            ListCard listCard;
            switch (card.getString("list_type")) {
                case "grid":
                    // getInt throws JSONException when column_count is missing, which drops the
                    // whole grid entry; staggered lists fall back to two columns instead.
                    listCard = new GridListCard(card.getInt("column_count"));
                    break;
                case "horizontal":
                    listCard = new HorizontalListCard();
                    break;
                case "staggered":
                    listCard = new StaggeredListCard(card.optInt("column_count", 2));
                    break;
                // Any unrecognised list_type becomes a vertical list; placing default before the
                // carousal case does not change how Java matches the cases.
                default:
                    listCard = new VerticalListCard();
                    break;
                case "carousal":
                    listCard = new CarousalListCard();
                    break;
            }
            // Children that fail are dropped inside the nested parseCards, so a list can end up
            // with fewer children than its data array has, or with none.
            List<Card> children = CardParser.parseCards(card.getJSONArray("data"));
            for (Card child : children) {
                listCard.addChild(child);
            }
            item = listCard;
        } else {
            DebugLog.error(TAG, "parseCard: no card found for type"+cardType);
            UnknownCardTypeException e = new UnknownCardTypeException(cardType);
            Crashlytics.logException(e);
            throw e;
        }

        return item;
    }

    public static void registerCardTypes() {
        // The map is filled only while it is empty, so later calls cost a single check.
        if (!cardTypes.isEmpty())
            return;
        cardTypes.put("post", PostCard.class);
        cardTypes.put("image", ImageCard.class);
        cardTypes.put("header", HeaderCard.class);
    }

    public static List<Card> parseCards(String cards) {
        try {
            // Malformed top-level JSON yields an empty list instead of an exception.
            return parseCards(new JSONArray(cards));
        } catch (JSONException e) {
            DebugLog.error("Exception", e.toString());
            Crashlytics.logException(e);
            return new ArrayList<>();
        }
    }
}

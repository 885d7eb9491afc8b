/*
 * TypeToken subclass created per response by RecentEventsActivityCallback; only getType is used,
 * yielding ArrayList<RecentEventCard> for setItemType, and the field holds the callback that
 * created it.
 */
package app.events.listing;

import com.google.gson.reflect.TypeToken;
import com.altenix.official.ui.listings.cards.events.RecentEventCard;

import java.util.ArrayList;

/**
 * Extending TypeToken keeps the generic ArrayList<RecentEventCard> type available at runtime
 * for parsing.
 */
public class RecentEventsActivityTypeToken extends TypeToken<ArrayList<RecentEventCard>> {
    public final RecentEventsActivityCallback callback;

    public RecentEventsActivityTypeToken(RecentEventsActivityCallback callback) {
        this.callback = callback;
    }
}

/*
 * Captures ArrayList<LiveEventCard> as a Gson TypeToken, whose getType() LiveEventsCallback passes
 * to PagedResponse. It also keeps the callback that created it.
 */
package app.events.listing;

import com.google.gson.reflect.TypeToken;
import com.altenix.official.ui.listings.cards.events.LiveEventCard;

import java.util.ArrayList;

public class LiveEventsTypeToken extends TypeToken<ArrayList<LiveEventCard>> {
    public final LiveEventsCallback liveCallback;

    public LiveEventsTypeToken(LiveEventsCallback liveCallback) {
        this.liveCallback = liveCallback;
    }
}

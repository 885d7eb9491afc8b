/*
 * Captures ArrayList<UpcomingEventCard> as a Gson TypeToken, whose getType()
 * UpcomingEventsCallback passes to PagedResponse. It also keeps the creating callback.
 */
package app.events.listing;

import com.google.gson.reflect.TypeToken;
import com.altenix.official.ui.listings.cards.events.UpcomingEventCard;

import java.util.ArrayList;

public class UpcomingEventsTypeToken extends TypeToken<ArrayList<UpcomingEventCard>> {
    public final UpcomingEventsCallback upcomingCallback;

    public UpcomingEventsTypeToken(UpcomingEventsCallback upcomingCallback) {
        this.upcomingCallback = upcomingCallback;
    }
}

/*
 * Handles the result of an event lookup for LivePlayerActivity. A successful response is parsed
 * with Gson into an EventCard, stored on the activity, and then used to set up the player. An
 * error shows a short "Event not found!" toast and closes the activity.
 */
package app.events.listing;

import android.widget.Toast;

import api.request.BaseListener;

import com.google.gson.Gson;
import com.altenix.official.ui.activities.live.LivePlayerActivity;
import com.altenix.official.ui.listings.cards.events.EventCard;

public class EventLookupCallback extends BaseListener {
    public final LivePlayerActivity activity;

    public EventLookupCallback(LivePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String res, boolean cache) {
        super.onResponse(res, cache);

        LivePlayerActivity.setEventCard(activity, new Gson().fromJson(res, EventCard.class));
        LivePlayerActivity.setupPlayerFromActivity(activity);
    }

    @Override
    public void onError(int code, String errorMessage) {
        super.onError(code, errorMessage);
        Toast.makeText(activity.getBaseContext(), "Event not found!", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}

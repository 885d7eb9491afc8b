package app.events.listing;

import api.request.BaseListener;
import app.listings.adapter.Card;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Replaces the activity's recent list with the response. The body is parsed as a bare JSON array,
 * not a paged object.
 */
public class SuggestedVideosCallback extends BaseListener {
    public final RecentEventsActivity activity;

    public SuggestedVideosCallback(RecentEventsActivity recentEventsActivity) {
        this.activity = recentEventsActivity;
    }

    @Override
    public void onResponse(String res, boolean cache) {
        super.onResponse(res, cache);

        Gson gson = new Gson();
        // Gson returns null for an empty body, and ArrayList.addAll(null) throws
        // NullPointerException.
        ArrayList<Card> data = gson.fromJson(res, new SuggestedVideosTypeToken(this).getType());

        RecentEventsActivity.getRecentEvents(activity).clear();
        RecentEventsActivity.getRecentEvents(activity).addAll(data);
        RecentEventsActivity.getRecentAdapter(activity).notifyDataSetChanged();
    }

    @Override
    public void onError(int code, String errorMessage) {
        super.onError(code, errorMessage);
    }
}

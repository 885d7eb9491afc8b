/*
 * Callback for the recent-events request: after BaseListener's own handling it parses the paged
 * body, sets the item type from a RecentEventsActivityTypeToken, and refills the activity's list
 * before notifying its adapter.
 */
package app.events.listing;

import api.request.BaseListener;
import app.model.auth.PagedResponse;

/**
 * Replaces the activity's recent list with the response, a paged object of recent events.
 */
public class RecentEventsActivityCallback extends BaseListener {
    public final RecentEventsActivity activity;

    public RecentEventsActivityCallback(RecentEventsActivity recentEventsActivity) {
        this.activity = recentEventsActivity;
    }

    @Override
    public void onResponse(String res, boolean cache) {
        super.onResponse(res, cache);

        PagedResponse data = PagedResponse.parse(res);
        data.setItemType(new RecentEventsActivityTypeToken(this).getType());

        // clear then addAll changes the activity's existing list in place, so the adapter shows
        // only the new response, not items appended to the old ones.
        RecentEventsActivity.getRecentEvents(activity).clear();
        RecentEventsActivity.getRecentEvents(activity).addAll(data.getItems());
        RecentEventsActivity.getRecentAdapter(activity).notifyDataSetChanged();
    }

    @Override
    public void onError(int code, String errorMessage) {
        super.onError(code, errorMessage);
    }
}

/*
 * Handles the recent-events response for EventsListingFragment through its static accessors. On
 * success it clears the recent list and refills it from a PagedResponse typed by
 * RecentEventsTypeToken. An empty result hides the title and list. viewAllBtn appears when the
 * total count is above the three the fragment requested. On error the progress bar, title and list
 * are hidden. Both paths set the recent flag and then run the fragment's empty-state check.
 */
package app.events.listing;

import android.view.View;

import api.request.BaseListener;
import app.model.auth.PagedResponse;

/**
 * Fills the recent section.
 */
public class RecentEventsCallback extends BaseListener {
    public final EventsListingFragment fragment;

    public RecentEventsCallback(EventsListingFragment eventsListingFragment) {
        fragment = eventsListingFragment;
    }

    @Override
    public void onResponse(String res, boolean cache) {
        super.onResponse(res, cache);

        // The title and list are shown up front; the empty branch below hides them again.
        EventsListingFragment.getBinding(fragment).pbRecent.setVisibility(View.GONE);
        EventsListingFragment.getBinding(fragment).recentList.setVisibility(View.VISIBLE);
        EventsListingFragment.getBinding(fragment).recentLivesTitle.setVisibility(View.VISIBLE);

        PagedResponse data = PagedResponse.parse(res);
        data.setItemType(new RecentEventsTypeToken(this).getType());
        // Cleared even when the new page is empty, so stale cards do not remain.
        EventsListingFragment.getRecentEvents(fragment).clear();

        if (data.getItems().size() == 0) {
            EventsListingFragment.getBinding(fragment).recentLivesTitle.setVisibility(View.GONE);
            EventsListingFragment.getBinding(fragment).recentList.setVisibility(View.GONE);
        } else {
            EventsListingFragment.getRecentEvents(fragment).addAll(data.getItems());
        }

        // The fragment requests at most 3 items, so a count above that means more exist. A count
        // of 5 shows viewAllBtn and a count of 3 does not. Nothing here hides it again.
        if(data.getCount() > 3) {
            EventsListingFragment.getBinding(fragment).viewAllBtn.setVisibility(View.VISIBLE);
        }

        // Notified after the list has been changed, on both the empty and the filled path.
        EventsListingFragment.getRecentAdapter(fragment).notifyDataSetChanged();

        EventsListingFragment.setRecentLoaded(fragment, true);
        EventsListingFragment.checkEmptyState(fragment);
    }

    @Override
    public void onError(int code, String errorMessage) {
        super.onError(code, errorMessage);

        EventsListingFragment.getBinding(fragment).pbRecent.setVisibility(View.GONE);
        EventsListingFragment.getBinding(fragment).recentLivesTitle.setVisibility(View.GONE);
        EventsListingFragment.getBinding(fragment).recentList.setVisibility(View.GONE);

        // A failure still counts as loaded, so the combined empty-state check can proceed.
        EventsListingFragment.setRecentLoaded(fragment, true);
        EventsListingFragment.checkEmptyState(fragment);
    }
}

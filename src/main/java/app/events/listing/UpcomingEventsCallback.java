/*
 * Handles the upcoming-events response for EventsListingFragment through its static accessors. On
 * success it parses a PagedResponse typed by UpcomingEventsTypeToken, clears and refills the
 * upcoming list, and notifies the adapter. On failure the progress bar, title and list are hidden.
 * The fragment later reads each upcoming card's start time to count today's events for the live
 * badge.
 */
package app.events.listing;

import android.view.View;

import api.request.BaseListener;
import app.model.auth.PagedResponse;

/**
 * Fills the upcoming list. Every path marks upcoming as loaded, so the fragment's combined
 * empty-state check can run.
 */
public class UpcomingEventsCallback extends BaseListener {
    public final EventsListingFragment fragment;

    public UpcomingEventsCallback(EventsListingFragment eventsListingFragment) {
        fragment = eventsListingFragment;
    }

    @Override
    public void onResponse(String res, boolean cache) {
        super.onResponse(res, cache);

        // The progress bar is hidden and the list and title are shown before parsing, so an empty
        // page has to hide them again below.
        EventsListingFragment.getBinding(fragment).pbUpcoming.setVisibility(View.GONE);
        EventsListingFragment.getBinding(fragment).upcomingList.setVisibility(View.VISIBLE);
        EventsListingFragment.getBinding(fragment).upcomingLivesTitle.setVisibility(View.VISIBLE);

        PagedResponse data = PagedResponse.parse(res);
        data.setItemType(new UpcomingEventsTypeToken(this).getType());
        // Cleared before refilling, so a repeated response replaces the cards rather than
        // appending to them.
        EventsListingFragment.getUpcomingEvents(fragment).clear();

        // An empty page hides the section title and the list.
        if (data.getItems().size() == 0) {
            EventsListingFragment.getBinding(fragment).upcomingLivesTitle.setVisibility(View.GONE);
            EventsListingFragment.getBinding(fragment).upcomingList.setVisibility(View.GONE);
        } else {
            EventsListingFragment.getUpcomingEvents(fragment).addAll(data.getItems());
        }

        EventsListingFragment.getUpcomingAdapter(fragment).notifyDataSetChanged();

        // The flag is set only after the list and adapter are updated, because checkEmptyState
        // reads this list to compute the badge.
        EventsListingFragment.setUpcomingLoaded(fragment, true);
        EventsListingFragment.checkEmptyState(fragment);
    }

    @Override
    public void onError(int code, String errorMessage) {
        super.onError(code, errorMessage);

        EventsListingFragment.getBinding(fragment).pbUpcoming.setVisibility(View.GONE);
        EventsListingFragment.getBinding(fragment).upcomingLivesTitle.setVisibility(View.GONE);
        EventsListingFragment.getBinding(fragment).upcomingList.setVisibility(View.GONE);

        EventsListingFragment.setUpcomingLoaded(fragment, true);
        EventsListingFragment.checkEmptyState(fragment);
    }
}

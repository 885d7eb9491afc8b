/*
 * Handles the live-events response for EventsListingFragment, reaching its binding, list and
 * adapter through the fragment's static accessors. On success it clears the live list and refills
 * it from a PagedResponse whose item type is set to a list of LiveEventCard before the items are
 * read. On failure the progress bar is also hidden. Both paths mark the live section loaded and
 * then ask the fragment to check its empty state.
 */
package app.events.listing;

import android.view.View;

import api.request.BaseListener;
import app.model.auth.PagedResponse;

/**
 * Fills the live section. An empty or failed result hides the list as well as its title.
 */
public class LiveEventsCallback extends BaseListener {
    public final EventsListingFragment fragment;

    public LiveEventsCallback(EventsListingFragment eventsListingFragment) {
        fragment = eventsListingFragment;
    }

    @Override
    public void onResponse(String res, boolean cache) {
        super.onResponse(res, cache);

        // The title and list are shown before parsing, so the empty branch below has to hide them
        // again.
        EventsListingFragment.getBinding(fragment).pbLiveNow.setVisibility(View.GONE);
        EventsListingFragment.getBinding(fragment).liveNowList.setVisibility(View.VISIBLE);
        EventsListingFragment.getBinding(fragment).liveRightNowTitle.setVisibility(View.VISIBLE);

        PagedResponse data = PagedResponse.parse(res);
        data.setItemType(new LiveEventsTypeToken(this).getType());
        // Clearing first means a repeated response replaces the cards rather than appending to
        // them.
        EventsListingFragment.getLiveEvents(fragment).clear();

        if (data.getItems().size() == 0) {
            EventsListingFragment.getBinding(fragment).liveRightNowTitle.setVisibility(View.GONE);
            EventsListingFragment.getBinding(fragment).liveNowList.setVisibility(View.GONE);
        } else {
            EventsListingFragment.getLiveEvents(fragment).addAll(data.getItems());
        }

        EventsListingFragment.getLiveAdapter(fragment).notifyDataSetChanged();

        EventsListingFragment.setLiveLoaded(fragment, true);
        EventsListingFragment.checkEmptyState(fragment);
    }

    @Override
    public void onError(int code, String errorMessage) {
        super.onError(code, errorMessage);
        EventsListingFragment.getBinding(fragment).pbLiveNow.setVisibility(View.GONE);

        EventsListingFragment.getBinding(fragment).liveRightNowTitle.setVisibility(View.GONE);
        EventsListingFragment.getBinding(fragment).liveNowList.setVisibility(View.GONE);

        // A failure still counts as loaded, so this section does not hold back the fragment's
        // combined empty-state check.
        EventsListingFragment.setLiveLoaded(fragment, true);
        EventsListingFragment.checkEmptyState(fragment);
    }
}

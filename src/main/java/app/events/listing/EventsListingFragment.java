/*
 * Shows three event sections (live, upcoming and recent), each backed by its own Card list and
 * CardAdapter. One second after the view is built, it starts one GET request per section. Each
 * callback refills its list, sets its loaded flag through the static setters and calls
 * checkEmptyState. updateEmptyState waits until all three flags are true. It then sets the main
 * activity's live badge and, when every list is empty, hides the section titles and shows one
 * no-data card in the live list. The static getters and setters are how the callback classes reach
 * this state.
 */
package app.events.listing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.endpoints.Endpoints;
import app.net.request.GetRequest;
import app.ui.binding.BaseLiveListBinding;
import app.listings.adapter.Card;
import app.listings.adapter.CardAdapter;
import app.common.DateFormatter;

import com.altenix.official.R;
import com.altenix.official.ui.activities.MainActivity;
import com.altenix.official.ui.listings.cards.events.EventCard;
import com.altenix.official.ui.listings.cards.noData.NoDataCard;

import java.util.ArrayList;

public class EventsListingFragment extends Fragment {
    public BaseLiveListBinding binding;

    /**
     * Callbacks clear and refill these lists in place, then notify the matching adapter, which is
     * built over the same list object.
     */
    public ArrayList<Card> liveEvents = new ArrayList<>();
    public ArrayList<Card> upcomingEvents = new ArrayList<>();

    public ArrayList<Card> recentEvents = new ArrayList<>();

    public CardAdapter liveAdapter = new CardAdapter(liveEvents);
    public CardAdapter upcomingAdapter = new CardAdapter(upcomingEvents);
    public CardAdapter recentAdapter = new CardAdapter(recentEvents);

    /**
     * Each flag is set to true by its callback on both success and error, and nothing here sets it
     * back to false.
     */
    public boolean liveLoaded = false;
    public boolean upcomingLoaded = false;
    public boolean recentLoaded = false;

    /**
     * These static accessors take the fragment as an argument. The callback classes use them to
     * reach the binding, lists, adapters and flags.
     */
    public static BaseLiveListBinding getBinding(EventsListingFragment fragment) {
        return fragment.binding;
    }

    public static ArrayList getUpcomingEvents(EventsListingFragment fragment) {
        return fragment.upcomingEvents;
    }

    public static CardAdapter getUpcomingAdapter(EventsListingFragment fragment) {
        return fragment.upcomingAdapter;
    }

    public static void checkEmptyState(EventsListingFragment fragment) {
        fragment.updateEmptyState();
    }

    public static ArrayList getLiveEvents(EventsListingFragment fragment) {
        return fragment.liveEvents;
    }

    public static CardAdapter getLiveAdapter(EventsListingFragment fragment) {
        return fragment.liveAdapter;
    }

    public static ArrayList getRecentEvents(EventsListingFragment fragment) {
        return fragment.recentEvents;
    }

    public static CardAdapter getRecentAdapter(EventsListingFragment fragment) {
        return fragment.recentAdapter;
    }

    /**
     * Each setter stores the flag and returns the value it was given.
     */
    public static boolean setRecentLoaded(EventsListingFragment fragment, boolean loaded) {
        fragment.recentLoaded = loaded;
        return loaded;
    }

    public static boolean setUpcomingLoaded(EventsListingFragment fragment, boolean loaded) {
        fragment.upcomingLoaded = loaded;
        return loaded;
    }

    public static boolean setLiveLoaded(EventsListingFragment fragment, boolean loaded) {
        fragment.liveLoaded = loaded;
        return loaded;
    }

    public static EventsListingFragment newInstance() {
        return new EventsListingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_events_listing, null, false);

        // Exposes the fragment to the layout's data-binding expressions.
        binding.setItem(this);

        binding.liveNowList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.upcomingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.liveNowList.setAdapter(liveAdapter);
        binding.recentList.setAdapter(recentAdapter);
        binding.upcomingList.setAdapter(upcomingAdapter);

        // Load the three lists one second after the view is created
        new Handler().postDelayed(() -> {
            // All three requests start together. The empty-state check goes on only after every
            // one of their callbacks has set its flag.
            loadLiveEvents();
            loadUpcomingEvents();
            loadRecentEvents();
        }, 1000);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the progress bar and hides the list until the callback responds. The limit of 3 keeps
     * this a preview, and the callback compares the total count against 3 to decide whether to
     * show viewAllBtn.
     */
    public final void loadRecentEvents() {
        binding.pbRecent.setVisibility(View.VISIBLE);
        binding.recentList.setVisibility(View.GONE);
        GetRequest req = new GetRequest(getActivity(), Endpoints.recentEventUrl());
        req.addIntParam("limit", 3);
        req.setListener(new RecentEventsCallback(this));
        req.hit();
    }

    public final void loadUpcomingEvents() {
        binding.pbUpcoming.setVisibility(View.VISIBLE);
        binding.upcomingList.setVisibility(View.GONE);
        // Unlike the recent section, no limit parameter is added here.
        GetRequest req = new GetRequest(getActivity(), Endpoints.upcomingEventUrl());
        req.setListener(new UpcomingEventsCallback(this));
        req.hit();
    }

    /**
     * Returns early until all three sections report loaded. It also returns when the fragment has
     * no activity, because the badge step casts getActivity() to MainActivity.
     */
    public final void updateEmptyState() {
        if(!liveLoaded || !recentLoaded || !upcomingLoaded || getActivity() == null) {
            // Not loaded yet
            return;
        }

        // the index depends on number of todays events, count it
        int todaysCount = 0;

        for(Card card : upcomingEvents) {
            // Every upcoming card is cast to EventCard so its start time can be read.
            EventCard ev = (EventCard)card;

            if(DateFormatter.isToday(ev.getStartAt())) {
                todaysCount++;
            }
        }

        // Count = upcoming events starting today plus all live events. For example, 2 today plus 1
        // live shows 3 on the badge.
        todaysCount += liveEvents.size();
        ((MainActivity) getActivity()).setLiveBadgeCount(todaysCount);

        // This runs only when all three lists are empty: titles and progress bars are hidden, and
        // the live list is made visible to hold the placeholder.
        if(liveEvents.size() + recentEvents.size() + upcomingEvents.size() == 0) {
            binding.upcomingLivesTitle.setVisibility(View.GONE);
            binding.liveRightNowTitle.setVisibility(View.GONE);
            binding.recentLivesTitle.setVisibility(View.GONE);
            binding.upcomingLivesTitle.setVisibility(View.GONE);

            binding.pbLiveNow.setVisibility(View.GONE);
            binding.liveNowList.setVisibility(View.VISIBLE);
            binding.pbUpcoming.setVisibility(View.GONE);
            binding.upcomingList.setVisibility(View.GONE);
            binding.pbRecent.setVisibility(View.GONE);
            binding.recentList.setVisibility(View.GONE);

            liveEvents.add(new NoDataCard(R.drawable.ic_community, "No Live Events"));
            liveAdapter.notifyDataSetChanged();
        }
    }

    public final void loadLiveEvents() {
        binding.pbLiveNow.setVisibility(View.VISIBLE);
        binding.liveNowList.setVisibility(View.GONE);
        GetRequest req = new GetRequest(getActivity(), Endpoints.liveEventUrl());
        req.setListener(new LiveEventsCallback(this));
        req.hit();
    }

    /**
     * Opens the full recent screen, which requests the same endpoint without the limit.
     */
    public void openRecentEvents() {
        startActivity(new Intent(getContext(), RecentEventsActivity.class));
    }
}

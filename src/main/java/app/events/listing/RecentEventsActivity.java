/*
 * Hosts one RecyclerView backed by recentEvents through recentAdapter and loads recent events once
 * in onCreate. It passes itself to RecentEventsActivityCallback as the request listener. The
 * static getters give code that holds the activity access to the list and adapter.
 */
package app.events.listing;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.endpoints.Endpoints;
import app.net.request.GetRequest;
import app.ui.binding.RecentEventsActivityBinding;
import app.base.BaseActivity;
import app.listings.adapter.Card;
import app.listings.adapter.CardAdapter;

import com.altenix.official.R;

import java.util.ArrayList;

/**
 * Full recent-events screen. It uses the same endpoint as the fragment's recent section but
 * without the limit of 3.
 */
public class RecentEventsActivity extends BaseActivity {
    public RecentEventsActivityBinding binding;

    public ArrayList<Card> recentEvents = new ArrayList<>();
    /**
     * The adapter is created over this same list object, so the list should be changed in place
     * rather than reassigned.
     */
    public CardAdapter recentAdapter = new CardAdapter(recentEvents);

    public static ArrayList getRecentEvents(RecentEventsActivity activity) {
        return activity.recentEvents;
    }

    public static CardAdapter getRecentAdapter(RecentEventsActivity activity) {
        return activity.recentAdapter;
    }

    public final void loadRecentEvents() {
        GetRequest req = new GetRequest(this, Endpoints.recentEventUrl());
        req.setListener(new RecentEventsActivityCallback(this));
        req.hit();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // Inflates the layout and sets it as the content view in one step. The binding has to
        // exist before the RecyclerView setup below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_events_recent);
        binding.setActivity(this);

        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(recentAdapter);

        // The request starts only after the adapter is attached, and it is issued on every
        // onCreate, including after the activity is recreated.
        loadRecentEvents();
    }
}

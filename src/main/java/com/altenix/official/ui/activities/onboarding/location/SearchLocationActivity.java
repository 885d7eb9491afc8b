/*
 * Searches places as the user types and returns the chosen one's coordinates as the activity
 * result. onCreate wires the search field to a SearchLocationTextWatcher that is given this
 * activity, and shows the cards list through one adapter. searchPlaces refills that list with one
 * LocationAutoCompleteCard per prediction. A tapped card comes back through onLocationCardClick,
 * which fetches the place's coordinates and finishes with them. The Places client must exist
 * before any search, so onCreate creates it before attaching the watcher.
 */
package com.altenix.official.ui.activities.onboarding.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import app.common.callback.LocationCardListener;
import app.listings.adapter.Card;
import app.listings.adapter.CardAdapter;
import app.onboarding.location.SearchLocationTextWatcher;
import app.ui.binding.SearchLocationBinding;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.altenix.official.R;
import com.altenix.official.ui.listings.cards.LocationAutoCompleteCard;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Place search for the location step: typed text is completed through Places, and the picked
 * place's coordinates ("lat", "lng") are returned to SelectLocationActivity.
 */
public class SearchLocationActivity extends BaseActivity implements LocationCardListener {

    public SearchLocationBinding binding;
    public PlacesClient placesClient;
    public ArrayList<Card> cards = new ArrayList<>();
    /**
     * The adapter holds this same list object, so the list is filled in place and never replaced;
     * a new list would leave the adapter showing the old one.
     */
    public CardAdapter adapter = new CardAdapter(cards);

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_location);
        binding.setActivity(this);
        placesClient = Places.createClient(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.searchField.addTextChangedListener(new SearchLocationTextWatcher(this));
    }

    @Override
    public void onLocationCardClick(LocationAutoCompleteCard card) {
        // Only the LAT_LNG field is requested, so the fetched Place carries just the coordinates.
        // The listener is tied to this activity and is dropped when it stops. Only success is
        // handled, so a failed fetch leaves the screen open.
        FetchPlaceRequest request = FetchPlaceRequest.newInstance(card.getPlaceId(),
                Collections.singletonList(Place.Field.LAT_LNG));
        placesClient.fetchPlace(request).addOnSuccessListener(this, response -> {
            LatLng latLng = response.getPlace().getLatLng();
            Intent data = new Intent();
            data.putExtra("lat", latLng.latitude);
            data.putExtra("lng", latLng.longitude);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    public static SearchLocationBinding getBinding(SearchLocationActivity activity) {
        return activity.binding;
    }

    public static void searchPlaces(SearchLocationActivity activity, String text) {
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setQuery(text)
                .build();
        activity.placesClient.findAutocompletePredictions(request).addOnSuccessListener(activity, response -> {
            // Each response replaces the whole list: clear, refill, then one notifyDataSetChanged,
            // so the adapter never draws a half-built list. Three predictions give exactly three
            // cards, and an empty response empties the list.
            activity.cards.clear();
            for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                activity.cards.add(new LocationAutoCompleteCard(prediction));
            }
            activity.adapter.notifyDataSetChanged();
            activity.binding.progressBar.setVisibility(View.GONE);
        });
    }
}

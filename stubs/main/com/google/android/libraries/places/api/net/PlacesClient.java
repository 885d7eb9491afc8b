// Stands in for Google Places' PlacesClient (Places SDK, an outside service, not served): autocomplete and place
// lookup answered from a small list of place names held here instead of Google's servers.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;

public class PlacesClient {

    public static final List<Place> PLACES = new ArrayList<>();

    static {
        PLACES.add(new Place("indore", "Indore, Madhya Pradesh, India", new LatLng(22.7196, 75.8577)));
        PLACES.add(new Place("bhopal", "Bhopal, Madhya Pradesh, India", new LatLng(23.2599, 77.4126)));
        PLACES.add(new Place("mumbai", "Mumbai, Maharashtra, India", new LatLng(19.0760, 72.8777)));
        PLACES.add(new Place("pune", "Pune, Maharashtra, India", new LatLng(18.5204, 73.8567)));
        PLACES.add(new Place("new-delhi", "New Delhi, Delhi, India", new LatLng(28.6139, 77.2090)));
        PLACES.add(new Place("bengaluru", "Bengaluru, Karnataka, India", new LatLng(12.9716, 77.5946)));
        PLACES.add(new Place("jaipur", "Jaipur, Rajasthan, India", new LatLng(26.9124, 75.7873)));
    }

    /**
     * Places whose name contains the query, ignoring case; an empty query matches none.
     */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase();
        for (Place place : PLACES) {
            if (!query.isEmpty() && place.getName().toLowerCase().contains(query)) {
                // Primary text is the name up to its first comma, and state names match too: "pur"
                // matches only "Jaipur, Rajasthan, India", giving "Jaipur".
                predictions.add(new AutocompletePrediction(place.getId(),
                        place.getName().substring(0, place.getName().indexOf(',')), place.getName()));
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Place place : PLACES) {
            if (place.getId().equals(request.getPlaceId())) {
                return Tasks.forResult(new FetchPlaceResponse(place));
            }
        }
        // Fails with IllegalArgumentException, where the SDK fails with an ApiException.
        return Tasks.forException(new IllegalArgumentException("Unknown place: " + request.getPlaceId()));
    }
}

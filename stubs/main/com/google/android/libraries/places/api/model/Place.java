// Stands in for Google Places' Place (Places SDK, not served): a place with its coordinates.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {

    /**
     * Only LAT_LNG; the SDK's enum has many more fields.
     */
    public enum Field { LAT_LNG }

    public final String id;
    public final String name;
    public final LatLng latLng;

    public Place(String id, String name, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}

// Stands in for Google Places' Places entry point (Places SDK, not served): hands out the stand-in client.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public class Places {

    public static PlacesClient createClient(Context context) {
        // Needs no Places.initialize call first, unlike the SDK.
        return new PlacesClient();
    }
}

/*
 * A place suggestion from the Places SDK, copied into plain primary text, full text and place id,
 * plus a static factory that binds the autocomplete layout to a LocationHolder.
 */
package com.altenix.official.ui.listings.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.databinding.DataBindingUtil;

import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.listing.holders.LocationHolder;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.altenix.official.R;

public class LocationAutoCompleteCard extends Card {

    public String fullText;
    public String primaryText;
    public String placeId;

    /**
     * The text and id are copied once at construction, so the card does not keep a reference to
     * the prediction.
     */
    public LocationAutoCompleteCard(AutocompletePrediction prediction) {
        // Passing null as the CharacterStyle asks for the text without highlighting of matched
        // substrings; toString then drops any spans.
        primaryText = prediction.getPrimaryText(null).toString();
        fullText = prediction.getFullText(null).toString();
        placeId = prediction.getPlaceId();
    }

    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.card_location_autocomplete, parent, false);
        return new LocationHolder(DataBindingUtil.bind(itemView));
    }

    public String getFullText() {
        return fullText;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public String getPlaceId() { return placeId; }

}

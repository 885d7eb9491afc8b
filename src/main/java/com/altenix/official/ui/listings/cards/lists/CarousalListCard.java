/*
 * A horizontal list card whose only behavior of its own is its view: card_list_carousal wrapped in
 * a CarouselHolder. Children and layout come from HorizontalListCard.
 */
package com.altenix.official.ui.listings.cards.lists;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import app.listings.adapter.CardViewHolder;
import app.listings.cards.lists.HorizontalListCard;
import app.listing.holders.CarouselHolder;

import com.altenix.official.R;

public class CarousalListCard extends HorizontalListCard {

    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.card_list_carousal, parent, false);
        // Throws ClassCastException if the binding for card_list_carousal is not a
        // CarouselListBinding.
        return new CarouselHolder(DataBindingUtil.bind(view));
    }

}

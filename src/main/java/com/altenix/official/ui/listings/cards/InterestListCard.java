/*
 * A horizontal list card that behaves like HorizontalListCard but shows in a centered, wrapped
 * layout through a ListHolder.
 */
package com.altenix.official.ui.listings.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import app.listings.adapter.CardViewHolder;
import app.listings.cards.lists.HorizontalListCard;
import app.listing.holders.ListHolder;

import com.altenix.official.R;

public class InterestListCard extends HorizontalListCard {

    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_list_wrapped_center, parent, false);
        return new ListHolder(itemView);
    }
}

/*
 * Declares a list card that carries no data of its own. Its static factory inflates the card_end
 * layout into an EmptyLayoutBinding and wraps that binding in a DividerHolder.
 */
package com.altenix.official.ui.listings.cards.noData;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import app.ui.binding.EmptyLayoutBinding;
import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.listing.holders.DividerHolder;

import com.altenix.official.R;

public class EndCard extends Card {

    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {
        EmptyLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.card_end,
                parent,
                false);

        return new DividerHolder(binding);
    }
}

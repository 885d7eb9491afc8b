/*
 * A data-free placeholder card that inflates the loading layout; PaginatedFragment adds and
 * removes it around page loads.
 */
package com.altenix.official.ui.listings.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.EmptyBindingBase;
import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.listing.holders.SpaceHolder;

import com.altenix.official.R;

public class LoadingCard extends Card {


    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflates and binds in one step with DataBindingUtil.inflate, then wraps the binding in a
        // SpaceHolder.
        EmptyBindingBase binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.card_loading, parent, false);
        return new SpaceHolder(binding);
    }

}

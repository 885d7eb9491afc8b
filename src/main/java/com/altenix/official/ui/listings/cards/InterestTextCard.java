/*
 * An InterestCard with the same data and selection rules, shown in a text-only layout through an
 * InterestTextHolder.
 */
package com.altenix.official.ui.listings.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.ItemBindingBase;
import app.listings.adapter.CardViewHolder;
import app.listing.holders.InterestTextHolder;

import com.altenix.official.R;

public class InterestTextCard extends InterestCard {

    /**
     * Hides the parent's factory of the same name, so this card type gets the text layout instead
     * of the default interest layout.
     */
    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_interest_text, parent, false);
        ItemBindingBase binding = DataBindingUtil.bind(itemView);
        return new InterestTextHolder(binding);
    }

}

/*
 * Wraps one year number as a selectable item for a picker. Selection state comes from
 * SelectableCard, and the view is card_dob_year in a YearCardHolder.
 */
package com.altenix.official.ui.listings.cards.dob;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import app.listings.adapter.CardViewHolder;
import app.listings.cards.state.SelectableCard;
import app.ui.cards.dob.YearCardHolder;

import com.altenix.official.R;

public class YearCard extends SelectableCard {
    public int year = 0;

    /**
     * Stored as given without any range check.
     */
    public YearCard(int year) {
        this.year = year;
    }

    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.card_dob_year, parent, false);
        return new YearCardHolder(DataBindingUtil.bind(view));
    }

    public int getYear() {
        return year;
    }
}

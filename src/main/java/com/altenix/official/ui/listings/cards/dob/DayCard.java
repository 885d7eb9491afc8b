/*
 * Wraps one day number as a selectable item for a picker. Selection state comes from
 * SelectableCard, and the view is card_dob_day in a DayCardHolder.
 */
package com.altenix.official.ui.listings.cards.dob;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import app.listings.adapter.CardViewHolder;
import app.listings.cards.state.SelectableCard;
import app.ui.cards.dob.DayCardHolder;

import com.altenix.official.R;

public class DayCard extends SelectableCard {
    public int day = 0;

    /**
     * The value is stored as given with no range check, so callers choose which days to offer.
     */
    public DayCard(int day) {
        this.day = day;
    }

    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.card_dob_day, parent, false);
        return new DayCardHolder(DataBindingUtil.bind(view));
    }

    public int getDay() {
        return day;
    }
}

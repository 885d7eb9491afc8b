/*
 * Wraps one month as a selectable item that carries both its number and the name to display. The
 * view is card_dob_month in a MonthCardHolder.
 */
package com.altenix.official.ui.listings.cards.dob;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import app.listings.adapter.CardViewHolder;
import app.listings.cards.state.SelectableCard;
import app.ui.cards.dob.MonthCardHolder;

import com.altenix.official.R;

public class MonthCard extends SelectableCard {
    public int month = 0;
    public String monthName;

    /**
     * Unlike DayCard and YearCard, this constructor takes the starting selection and applies it
     * through setSelected. The number and the name are stored independently, so nothing here ties
     * a given name to a given number.
     */
    public MonthCard(int month, String monthName, boolean selected) {
        this.month = month;
        setSelected(selected);
        this.monthName = monthName;
    }

    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.card_dob_month, parent, false);
        return new MonthCardHolder(DataBindingUtil.bind(view));
    }

    public int getMonth() {
        return month;
    }

    public String getMonthName() {
        return monthName;
    }
}

/*
 * A selectable interest read from JSON. Its selected state comes from the server flag, or from the
 * default flag when the server sends none, and a separate local flag is never serialized.
 */
package com.altenix.official.ui.listings.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.ItemViewBindingBase;
import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.listing.holders.InterestHolder;

import com.google.gson.annotations.SerializedName;
import com.altenix.official.R;

public class InterestCard extends Card {

    @SerializedName("id")
    public Integer interestId;

    @SerializedName("name")
    public String name;

    @SerializedName("is_default")
    public boolean isDefault;

    @SerializedName("is_selected")
    public Boolean selected;

    /**
     * Gson skips transient fields, so this flag is never read from or written to JSON.
     */
    public transient boolean locallySelected;

    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_interest, parent, false);
        ItemViewBindingBase binding = DataBindingUtil.bind(itemView);
        return new InterestHolder(binding);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        // A null selected, meaning the JSON had no "is_selected", falls back to isDefault; once
        // setSelected runs, the default is no longer consulted.
        return this.selected == null ? isDefault() : this.selected;
    }

    public boolean isLocallySelected() {
        return locallySelected;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Unboxes the Integer id, so a card whose JSON had no "id" throws NullPointerException here.
     */
    public int getId() {
        return interestId;
    }

    public String getName() {
        return this.name;
    }
}

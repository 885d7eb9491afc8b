/*
 * A section header read from JSON with title text, an optional call-to-action label and an action
 * with its data, plus a static factory that binds the header layout to a HeaderHolder.
 */
package com.altenix.official.ui.listings.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.TitleItemBinding;
import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.listing.holders.HeaderHolder;

import com.google.gson.annotations.SerializedName;
import com.altenix.official.R;

public class HeaderCard extends Card {

    @SerializedName("text")
    public String text;

    @SerializedName("action")
    public String action;

    @SerializedName("cta")
    public String cta;

    @SerializedName("action_data")
    public String actionData;

    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {

        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.card_header, parent, false);

        TitleItemBinding binding = DataBindingUtil.bind(itemView);

        return new HeaderHolder(binding);
    }

    public String getAction() {
        return action;
    }

    public String getActionData() {
        return actionData;
    }

    public String getCta() {
        return cta;
    }

    public String getText() {
        return text;
    }

    /**
     * Both a null and an empty action count as no action, so callers can test this instead of
     * checking the raw field.
     */
    public boolean hasAction() {
        return (action != null && !action.isEmpty());
    }
}

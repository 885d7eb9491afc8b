/*
 * A language option read from JSON with its id, name, regional name, icon and selected flag, plus
 * a static factory that binds the language layout to a LanguageHolder.
 */
package com.altenix.official.ui.listings.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.databinding.DataBindingUtil;

import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.listing.holders.LanguageHolder;

import com.google.gson.annotations.SerializedName;
import com.altenix.official.R;

public class LanguageCard extends Card {

    @SerializedName("id")
    public int languageId;

    @SerializedName("language")
    public String language;

    @SerializedName("regional_name")
    public String regionalName;

    @SerializedName("icon")
    public String icon;

    /**
     * A primitive boolean, so a missing "is_selected" key reads as false; unlike InterestCard,
     * there is no default fallback.
     */
    @SerializedName("is_selected")
    public boolean selected;

    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_language, parent, false);
        return new LanguageHolder(DataBindingUtil.bind(itemView));
    }

    public String getIcon() {
        return icon;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getRegionalName() {
        return this.regionalName;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getId() {
        return languageId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}

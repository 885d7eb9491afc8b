/*
 * An image read from JSON with its URL, an optional action and its pixel dimensions, plus a static
 * factory that binds the image layout to an ImageHolder.
 */
package com.altenix.official.ui.listings.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.databinding.DataBindingUtil;

import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.listing.holders.ImageHolder;

import com.google.gson.annotations.SerializedName;
import com.altenix.official.R;

public class ImageCard extends Card {

    @SerializedName("image_url")
    public String imageUrl;

    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {

        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.card_image, parent, false);

        return new ImageHolder(DataBindingUtil.bind(itemView));
    }

    @SerializedName("action")
    public String action;

    @SerializedName("action_data")
    public String actionData;

    @SerializedName("height")
    public int height;

    @SerializedName("width")
    public int width;

    public String getAction() {
        return action;
    }

    public String getActionData() {
        return actionData;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The 1.0 factor makes the division floating point: height 300 and width 600 give 0.5, and a
     * width of 0 gives infinity (or NaN if height is also 0) instead of throwing.
     */
    public double getAspectRatio() {
        return height / (width * 1.0);
    }

    /**
     * Treats a null action the same as an empty one.
     */
    public boolean hasAction() {

        return (action != null && !action.isEmpty());
    }
}

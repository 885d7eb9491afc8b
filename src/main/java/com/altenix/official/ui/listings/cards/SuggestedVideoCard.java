/*
 * A post card shown as a suggested video. It reuses every PostCard field and getter, inflates
 * card_suggested_video into a SuggestedVideoHolder, and reports a fixed source.
 */
package com.altenix.official.ui.listings.cards;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import app.listings.adapter.CardViewHolder;
import app.listing.holders.SuggestedVideoHolder;

import com.altenix.official.Constants;
import com.altenix.official.R;

public class SuggestedVideoCard extends PostCard {
    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.card_suggested_video, parent, false);
        return new SuggestedVideoHolder(DataBindingUtil.bind(view));
    }

    /**
     * The source field is ignored, so neither setSource nor the JSON value has any effect; the
     * result is always the code for RECOMMENDED.
     */
    @Override
    public String getSource() {
        return Constants.toCode(Constants.VideoSource.RECOMMENDED);
    }
}

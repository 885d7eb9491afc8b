/*
 * Specialises the no-data card with a fixed follow icon and the no_data_fanned message. It
 * supplies its own card_no_data_for_you layout and a ForYouNoDataHolder in place of the base
 * card's layout and holder.
 */
package com.altenix.official.ui.listings.cards.noData;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import app.listings.adapter.CardViewHolder;
import app.listing.holders.ForYouNoDataHolder;

import com.altenix.official.BaseApplication;
import com.altenix.official.R;

public class ForYouNoDataCard extends NoDataCard {

    /**
     * The message is read through the application context, so that context must be available
     * before any instance is built. Gson also uses this no-argument constructor when it
     * deserializes this type.
     */
    public ForYouNoDataCard() {
        super(R.drawable.ic_follow, BaseApplication.getAppContext().getString(R.string.no_data_fanned));
    }

    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_no_data_for_you, parent, false);

        return new ForYouNoDataHolder(DataBindingUtil.bind(view));
    }

}

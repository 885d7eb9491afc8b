/*
 * A data-free card that inflates the load-more row for comments into a LoadMoreHolder.
 */
package com.altenix.official.ui.listings.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.databinding.DataBindingUtil;

import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.listing.holders.LoadMoreHolder;

import com.altenix.official.R;

public class LoadMoreCommentsCard extends Card {
    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_comments_load_more, parent, false);
        return new LoadMoreHolder(DataBindingUtil.bind(itemView));
    }
}

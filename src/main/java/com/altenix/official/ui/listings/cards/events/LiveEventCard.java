/*
 * An event card for live events. It keeps all EventCard data and behavior and only swaps the view,
 * inflating card_event_live into a LiveEventHolder.
 */
package com.altenix.official.ui.listings.cards.events;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import app.listings.adapter.CardViewHolder;
import app.ui.cards.events.LiveEventHolder;

import com.altenix.official.R;

public class LiveEventCard extends EventCard {
    /**
     * Static, so it hides EventCard's factory rather than overriding it, and callers must resolve
     * it on this class.
     */
    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.card_event_live, parent, false);
        return new LiveEventHolder(DataBindingUtil.bind(view));
    }
}

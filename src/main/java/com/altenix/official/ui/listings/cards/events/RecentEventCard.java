/*
 * An event card for recent events. It keeps all EventCard data and behavior and only swaps the
 * view, inflating card_event_recent into a LiveEventDetailHolder.
 */
package com.altenix.official.ui.listings.cards.events;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import app.listings.adapter.CardViewHolder;
import app.ui.cards.events.LiveEventDetailHolder;

import com.altenix.official.R;

public class RecentEventCard extends EventCard {
    /**
     * Static, so it hides EventCard's factory rather than overriding it, and callers must resolve
     * it on this class.
     */
    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.card_event_recent, parent, false);
        return new LiveEventDetailHolder(DataBindingUtil.bind(view));
    }
}

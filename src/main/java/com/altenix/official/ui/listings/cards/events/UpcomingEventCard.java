/*
 * An event card for upcoming events. It shares EventCard's card_event_upcoming layout but wraps
 * the binding in a SpeakerEventHolder instead of an EventHolder.
 */
package com.altenix.official.ui.listings.cards.events;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import app.listings.adapter.CardViewHolder;
import app.ui.cards.events.SpeakerEventHolder;

import com.altenix.official.R;

public class UpcomingEventCard extends EventCard {
    /**
     * Static, so it hides EventCard's factory rather than overriding it, and callers must resolve
     * it on this class.
     */
    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.card_event_upcoming, parent, false);
        return new SpeakerEventHolder(DataBindingUtil.bind(view));
    }
}

/*
 * Holds one scheduled stream event parsed by Gson: its start and end times, mentor, live and
 * subscription flags, and stream address. getFormattedSchedule builds the schedule text from the
 * two times. A transient WatchSession is stamped with the event id each time it is handed out. The
 * three subclasses in this package reuse all of this and differ only in the layout and holder they
 * create.
 */
package com.altenix.official.ui.listings.cards.events;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import app.common.DateFormatter;
import app.model.tracking.WatchSession;
import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.listing.holders.EventHolder;

import com.google.gson.annotations.SerializedName;
import com.altenix.official.R;
import com.altenix.official.extras.models.User;

public class EventCard extends Card {
    @SerializedName("id")
    public String eventId;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("start_at")
    public long startAt;
    @SerializedName("end_at")
    public long endAt;
    @SerializedName("mentor")
    public User mentor;
    @SerializedName("is_live")
    public boolean isLive;
    @SerializedName("is_subscribed")
    public boolean isSubscribed;
    @SerializedName("thumbnail")
    public String thumbnail;
    @SerializedName("stream_url")
    public String streamUrl;
    /**
     * Marked transient, so Gson skips it. resetTracker replaces it with a fresh session.
     */
    public transient WatchSession watchTracker = new WatchSession();

    /**
     * Inflates card_event_upcoming into an EventHolder. UpcomingEventCard uses the same layout
     * with a SpeakerEventHolder instead.
     */
    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.card_event_upcoming, parent, false);
        return new EventHolder(DataBindingUtil.bind(view));
    }

    /**
     * Changes only the in-memory flag, overwriting the value that was read from is_subscribed.
     */
    public void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;
    }

    public long getEndAt() {
        return endAt;
    }

    public User getMentor() {
        return mentor;
    }

    public long getStartAt() {
        return startAt;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * The relative day comes from the start time alone. The result reads as that day, then " at ",
     * then the formatted start, " to " and the formatted end.
     */
    public String getFormattedSchedule() {
        String day = DateFormatter.getRelativeTime(getStartAt()).toString();
        String window = DateFormatter.formatTime(getStartAt()) + " to " + DateFormatter.formatTime(getEndAt());
        return day + " at " + window;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return eventId;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    /**
     * Sets the event id on every call, so the returned session carries this card's id even after
     * resetTracker.
     */
    public WatchSession getWatchTracker() {
        watchTracker.setEventId(getId());
        return watchTracker;
    }

    public boolean isLive() {
        return isLive;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public void resetTracker() {
        watchTracker = new WatchSession();
    }

    /**
     * Measures time held by the tracker, not anything read from the server.
     */
    public boolean hasWatchTime() {
        return watchTracker.getWatchTime() > 0;
    }

    public String getDescription() {
        return description;
    }
}

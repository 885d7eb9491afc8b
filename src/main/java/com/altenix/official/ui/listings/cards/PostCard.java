/*
 * Holds one video post parsed from JSON by Gson through the @SerializedName keys, and turns its
 * raw values into display text and flags for the card_post layout that onCreateViewHolder
 * inflates. Duration and last watch time feed both formatDuration and getWatchProgress. Each card
 * carries its own transient VideoWatchEvent. getWatchTracker stamps it with the post id and
 * interests before handing it out, and resetTracker swaps in a fresh one.
 */
package com.altenix.official.ui.listings.cards;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import app.common.DateFormatter;
import app.common.DeviceIdProvider;
import app.model.tracking.VideoWatchEvent;
import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.listing.holders.PostHolder;

import com.google.gson.annotations.SerializedName;
import com.altenix.official.R;
import com.altenix.official.extras.models.User;

import java.util.ArrayList;

public class PostCard extends Card {
    @SerializedName("id")
    public int postId;
    @SerializedName("mentor")
    public User mentor;
    @SerializedName("views")
    public int views;
    @SerializedName("duration")
    public int duration;
    @SerializedName("video_url")
    public String videoUrl;
    @SerializedName("description")
    public String description;
    @SerializedName("title")
    public String title;
    @SerializedName("thumbnail")
    public String thumbnail;
    @SerializedName("source")
    public String source;
    @SerializedName("total_comments")
    public int totalComments;
    @SerializedName("session_id")
    public long sessionId;
    @SerializedName("interests")
    public ArrayList<InterestCard> interests = new ArrayList<>();
    /**
     * Boxed, so a missing key leaves it null rather than 0. It is passed unchanged to
     * DateFormatter.timeAgo.
     */
    @SerializedName("published")
    public Long published;
    @SerializedName("last_watch_time")
    public long lastWatchTime;
    @SerializedName("my_like")
    public boolean myLike;
    /**
     * Marked transient, so Gson neither fills nor writes it, and a new card starts with its own
     * new tracker.
     */
    public transient VideoWatchEvent watchTracker = new VideoWatchEvent();
    public boolean enabled = true;


    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.card_post, parent, false);
        return new PostHolder(DataBindingUtil.bind(view));
    }

    public long getLastWatchTime() {
        return lastWatchTime;
    }

    public String getDescription() {
        return description;
    }

    // duration is in milliseconds; hours are only shown when non-zero
    public String formatDuration() {
        // Integer division drops leftover milliseconds. For example, 3725000 gives 3725 seconds: 1
        // hour, 2 minutes and 5 seconds, so "1:02:05". 65000 has no hours and gives "01:05".
        int seconds = duration / 1000;
        long secs = seconds % 60;
        long minutes = (seconds / 60) % 60;
        long hours = (seconds / 3600) % 24;

        if (hours == 0) {
            return String.format("%02d:%02d", minutes, secs);
        }

        return String.format("%d:%02d:%02d", hours, minutes, secs);
    }

    public String getInterestTags() {
        if (!hasInterests()) {
            return "";
        }

        // Each interest adds "#name " to the string. The whole is then upper-cased and trimmed, so
        // names art and design give "#ART #DESIGN".
        String tags = "";
        for (InterestCard card : interests) {
            tags += "#" + card.getName() + " ";
        }
        return tags.toUpperCase().trim();
    }

    // Percentage of the video already watched, never less than 20
    public int getWatchProgress() {
        // Assumes lastWatchTime uses the same unit as duration. The multiply is done in long
        // before dividing, then truncated, so 45000 of 60000 gives 75. Zero or negative watch time,
        // or no duration, gives 0, which becomes 20.
        final int progress = (lastWatchTime <= 0 || duration <= 0) ? 0 : (int) (((lastWatchTime * 100) / (duration * 1.0)));
        if (progress < 20)
            return 20;
        return progress;
    }

    public User getMentor() {
        return mentor;
    }

    public String getFormattedPublished() {
        return DateFormatter.timeAgo(published);
    }

    public int getId() {
        return postId;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getSource() {
        return source;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        // A null title comes back as an empty string.
        return title == null ? "" : title;
    }

    public int getTotalComments() {
        return totalComments;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getFormattedViews() {
        return DeviceIdProvider.formatCount(views);
    }

    public VideoWatchEvent getWatchTracker() {
        // The id and interests are copied in on every call, so the tracker matches this card's
        // current values. Callers get the same instance until resetTracker replaces it, so a
        // reference taken earlier keeps pointing at the old tracker.
        watchTracker.setVideoId(getId());
        watchTracker.setHashTags(interests);
        return watchTracker;
    }

    public boolean hasInterests() {
        return interests != null && !interests.isEmpty();
    }

    public boolean isMyLike() {
        return myLike;
    }

    public void resetTracker() {
        watchTracker = new VideoWatchEvent();
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Any non-zero value counts here, a negative one too, even though getWatchProgress treats that
     * as no progress.
     */
    public boolean hasWatched() {
        return lastWatchTime != 0L;
    }

    /**
     * Reads the tracker's own watch time, not lastWatchTime from the server.
     */
    public boolean hasWatchTime() {
        return watchTracker.getWatchTime() > 0;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMyLike(boolean myLike) {
        this.myLike = myLike;
    }
}

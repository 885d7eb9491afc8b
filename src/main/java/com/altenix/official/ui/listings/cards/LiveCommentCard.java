/*
 * A comment tied to a moment in a video, read from JSON with its id, video time, text, mentor and
 * creation time, plus a static factory that binds the live comment layout to a LiveCommentHolder.
 */
package com.altenix.official.ui.listings.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.databinding.DataBindingUtil;

import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.listing.holders.LiveCommentHolder;

import com.google.gson.annotations.SerializedName;
import com.altenix.official.R;
import com.altenix.official.extras.models.User;

public class LiveCommentCard extends Card {

    /**
     * A String here, whereas CommentCard maps the same "id" key to an int.
     */
    @SerializedName("id")
    public String commentId;

    /**
     * Primitive long, so a missing "video_time" key leaves it at 0.
     */
    @SerializedName("video_time")
    public long videoTime;

    @SerializedName("comment")
    public String text;

    @SerializedName("mentor")
    public User mentor;

    /**
     * Written by setCreatedAt, but this class has no getter for it.
     */
    @SerializedName("created")
    public long createdAt;

    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_live_comment, parent, false);
        return new LiveCommentHolder(DataBindingUtil.bind(itemView));
    }

    public long getVideoTime() {
        return videoTime;
    }

    public String getText() {
        return text;
    }

    public User getMentor() {
        return mentor;
    }

    public String getId() {
        return commentId;
    }

    public void setVideoTime(long videoTime) {
        this.videoTime = videoTime;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setMentor(User mentor) {
        this.mentor = mentor;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException.
     */
    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }
}

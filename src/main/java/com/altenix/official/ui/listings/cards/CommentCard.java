/*
 * A comment read from JSON through Gson, holding its id, text, mentor and creation time, plus a
 * static factory that inflates the comment layout into a CommentHolder.
 */
package com.altenix.official.ui.listings.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.databinding.DataBindingUtil;

import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.listing.holders.CommentHolder;

import com.google.gson.annotations.SerializedName;
import com.altenix.official.R;
import com.altenix.official.extras.models.User;

public class CommentCard extends Card {

    @SerializedName("id")
    public int commentId;

    @SerializedName("comment")
    public String text;

    @SerializedName("mentor")
    public User mentor;

    /**
     * Kept as a primitive long, so a missing "created" key leaves it at 0.
     */
    @SerializedName("created")
    public long createdAt;

    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_comment, parent, false);
        return new CommentHolder(DataBindingUtil.bind(itemView));
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public User getMentor() {
        return mentor;
    }

    public int getId() {
        return commentId;
    }

    public void setMentor(User mentor) {
        this.mentor = mentor;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Long getCreatedAt() {
        return createdAt;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException.
     */
    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }
}

/*
 * A notification read from JSON, with text, images, a deep link, progress values and an id. Its
 * getters turn null strings into safe defaults, and getNotificationId assigns either a fixed id or
 * a stable random one. openDeepLink launches the link through DeeplinkActivity, and a static
 * factory binds the notification layout to a NotificationHolder.
 */
package com.altenix.official.ui.listings.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.NotificationItemBinding;
import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.listing.holders.NotificationHolder;

import com.google.gson.annotations.SerializedName;
import com.altenix.official.R;
import com.altenix.official.ui.activities.onboarding.DeeplinkActivity;

import java.util.Random;

public class NotificationCard extends Card {

    /**
     * Each field is filled by Gson from the JSON key named in its annotation.
     */
    @SerializedName("id") public String cardId;
    @SerializedName("name") public String name;
    @SerializedName("type") public String type;
    @SerializedName("content_title") public String contentTitle;
    @SerializedName("content_text") public String contentText;
    @SerializedName("is_clicked") public boolean clicked;
    @SerializedName("action") public String action;
    @SerializedName("large_icon") public String largeIcon;
    @SerializedName("is_strict") public boolean strict;

    @SerializedName("total") public long total;
    @SerializedName("ticker") public String ticker;
    @SerializedName("image_url") public String imageUrl;
    @SerializedName("deep_link_url") public String deepLinkUrl;

    /**
     * Null becomes the empty string, so callers such as getNotificationId can call methods on the
     * result without a null check.
     */
    public String getAction() {
        return action == null ? "" : action;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContentText() {
        return contentText;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public String getLargeIcon() {
        return largeIcon;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getId() {
        return cardId;
    }

    public int getNotificationId() {

        // An "open_chat" action, in any letter case, always gets id 2, so every chat notification
        // shares one slot and replaces the previous one.
        if (!getAction().isEmpty() && getAction().equalsIgnoreCase("open_chat")) {
            return 2;
        }
        // -1 means the JSON gave no id: a random id is drawn once and kept, so a card shown again
        // replaces its own notification.
        if (notificationId == -1) {
            notificationId = new Random().nextInt();
        }
        return notificationId;
    }

    public long getProgress() {
        return progress;
    }

    public String getTicker() {
        // Uses contentTitle when ticker is null or empty: ticker "" with title "New reply" returns
        // "New reply".
        return ticker == null || ticker.isEmpty() ? contentTitle : ticker;
    }

    public long getTotal() {
        return total;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public boolean hasDeepLink() {
        return (deepLinkUrl != null && !deepLinkUrl.isEmpty());
    }

    public boolean hasLargeIcon() {
        return (largeIcon != null && !largeIcon.isEmpty());
    }

    public boolean hasImageUrl() {
        return (imageUrl != null && !imageUrl.isEmpty());
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean isOngoing() {
        return isOngoing;
    }

    public boolean isStrict() {
        return strict;
    }

    // Static binder
    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.card_notification, parent, false);

        NotificationItemBinding binding = DataBindingUtil.bind(itemView);

        return new NotificationHolder(binding);
    }

    /**
     * Does nothing when the deep link is null or empty.
     */
    public void openDeepLink(Context context) {

        if (deepLinkUrl != null && !deepLinkUrl.isEmpty()) {

            DeeplinkActivity.launchDeeplink(context, deepLinkUrl);
        }
    }


    // extra fields only for notifications
    @SerializedName("notification_id")
    public int notificationId = -1;

    /**
     * Its key is "isOngoing", unlike the snake_case keys used elsewhere in this class.
     */
    @SerializedName("isOngoing")
    public boolean isOngoing = false;

    /**
     * Reported as a long by getProgress, next to total from getTotal.
     */
    @SerializedName("progress")
    public long progress = 0;
}

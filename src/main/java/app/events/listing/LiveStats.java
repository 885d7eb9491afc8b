/*
 * Gson model of the live statistics response. SerializedName maps the JSON keys total_like,
 * live_user and comments onto the fields, and LiveStatsCallback reads them through the getters.
 */
package app.events.listing;

import com.google.gson.annotations.SerializedName;
import com.altenix.official.ui.listings.cards.LiveCommentCard;

import java.util.List;

public class LiveStats {
    @SerializedName("total_like")
    public int totalLikes;

    @SerializedName("live_user")
    public int liveUsers;

    @SerializedName("comments")
    public List<LiveCommentCard> comments;

    public List<LiveCommentCard> getComments() {
        return comments;
    }

    public int getLiveUsers() {
        return liveUsers;
    }

    public int getTotalLikes() {
        return totalLikes;
    }
}

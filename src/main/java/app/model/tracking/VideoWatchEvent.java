/*
 * Tracks one video viewing as JSON. Each playback segment added moves the last position to its end
 * and adds its length to the total watch time, and hashTags holds interest ids copied from cards.
 */
package app.model.tracking;

import com.google.gson.annotations.SerializedName;
import com.altenix.official.ui.listings.cards.InterestCard;

import java.util.ArrayList;
import java.util.List;

public class VideoWatchEvent extends JsonModel {

    @SerializedName("video_id")
    public long videoId;

    @SerializedName("watch_time")
    public long watchTime = 0;

    @SerializedName("graph")
    public List<VideoSegment> segments = new ArrayList<>();

    @SerializedName("source")
    public String source = "";

    @SerializedName("last_watch_time")
    public long lastWatchTime = 0;

    @SerializedName("hash_tags")
    public ArrayList<Integer> hashTags = new ArrayList<>();

    public long getLastWatchTime() {
        return lastWatchTime;
    }

    public long getWatchTime() {
        return watchTime;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    /**
     * Skips a segment whose start or end is -1. For example, segments 0–4000 and then 10000–15000
     * give watchTime 9000 and lastWatchTime 15000.
     */
    public void addSegment(VideoSegment videoSegment) {
        if (videoSegment == null)
            return;
        if (videoSegment.getStart() == -1 || videoSegment.getEnd() == -1)
            return;
        segments.add(videoSegment);
        // Follows the segment added last, not the largest end.
        lastWatchTime = videoSegment.getEnd();
        watchTime += (videoSegment.getEnd() - videoSegment.getStart());
    }

    public void setHashTags(ArrayList<InterestCard> tags){
       // Clearing first makes each call replace the tag list instead of appending to it.
       hashTags.clear();
       for(InterestCard interestCard : tags){
           hashTags.add(interestCard.getId());
       }
    }

    /**
     * The end field stays 0 until setEnd is called.
     */
    public static class VideoSegment {
        @SerializedName("start")
        public long start;

        @SerializedName("end")
        public long end;

        public VideoSegment(long start) {
            this.start = start;
        }

        public void setEnd(long end) {
            this.end = end;
        }

        public long getEnd() {
            return end;
        }

        public long getStart() {
            return start;
        }
    }
}

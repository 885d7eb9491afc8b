/*
 * Adds up playback segments and their total duration for one event id, serialized to JSON through
 * JsonModel; unlike VideoWatchEvent, it keeps no last position, source or tags.
 */
package app.model.tracking;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WatchSession extends JsonModel {

    @SerializedName("event_id")
    public String eventId;

    @SerializedName("watch_time")
    public long watchTime = 0;

    @SerializedName("graph")
    public List<WatchSegment> segments = new ArrayList<>();

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void addSegment(WatchSegment watchSegment) {
        if (watchSegment == null)
            return;
        // Drops segments whose start or end is -1. A kept segment from 2000 to 7500 adds 5500 to
        // watchTime.
        if (watchSegment.getStart() == -1 || watchSegment.getEnd() == -1)
            return;
        segments.add(watchSegment);
        watchTime += (watchSegment.getEnd() - watchSegment.getStart());
    }

    public long getWatchTime() {
        return watchTime;
    }

    public static class WatchSegment {
        @SerializedName("start")
        public long start;

        @SerializedName("end")
        public long end;

        /**
         * The end field stays 0 until setEnd is called.
         */
        public WatchSegment(long start) {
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

/*
 * Plain JUnit checks, without Robolectric, of how VideoWatchEvent and WatchSession sum their
 * segments. A segment whose start or end is -1 counts as unfinished and is dropped, while kept
 * segments are summed as they are, even when they overlap.
 */
package app.model.tracking;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SegmentTest {
    /**
     * A segment takes its start in the constructor and its end through setEnd.
     */
    static VideoWatchEvent.VideoSegment video(long start, long end) {
        VideoWatchEvent.VideoSegment s = new VideoWatchEvent.VideoSegment(start);
        s.setEnd(end);
        return s;
    }

    static WatchSession.WatchSegment live(long start, long end) {
        WatchSession.WatchSegment s = new WatchSession.WatchSegment(start);
        s.setEnd(end);
        return s;
    }

    @Test
    public void segmentsSumAndUnfinishedOnesAreDropped() {
        VideoWatchEvent event = new VideoWatchEvent();
        event.setVideoId(4);
        event.addSegment(video(0, 5000));
        event.addSegment(video(1000, 2000));
        event.addSegment(video(-1, 3000));
        // 0 to 5000 plus 1000 to 2000 gives 5000 + 1000 = 6000; the overlap is not merged and the
        // segment with start -1 is dropped.
        assertEquals(6000, event.getWatchTime());
        // 2000 is the end of the last kept segment, not the largest end (5000).
        assertEquals(2000, event.getLastWatchTime());
        JsonObject json = JsonParser.parseString(event.toString()).getAsJsonObject();
        assertEquals(4, json.get("video_id").getAsInt());
        // The JSON puts the two kept segments under "graph".
        assertEquals(2, json.getAsJsonArray("graph").size());

        WatchSession session = new WatchSession();
        session.addSegment(live(0, 5000));
        session.addSegment(live(8000, 9000));
        session.addSegment(live(3000, -1));
        // 5000 + 1000 = 6000; the segment ending at -1 is dropped, so only 2 remain.
        assertEquals(6000, session.getWatchTime());
        assertEquals(2, session.segments.size());
    }
}

/*
 * Drives the impression push queue on the main looper's virtual clock and checks the test
 * backend's per-video impression counts. It shows that queued sessions wait until ten seconds have
 * passed since the last enqueue and then go out together.
 */
package app.support;

import android.os.Looper;

import app.TestBackend;
import app.model.VideoSession;

import backend.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushQueueTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    static VideoSession session(int videoId) {
        VideoSession session = new VideoSession();
        session.setVideoId(videoId);
        session.setSource("feed");
        session.setSessionId(7L);
        return session;
    }

    @Test
    public void sessionsGoOutTogetherTenSecondsAfterTheLastEnqueue() {
        Backend backend = TestBackend.get();
        // The counts are read first because the backend is shared across tests, so the checks
        // compare increases rather than absolute values.
        int first = backend.impressions(1), second = backend.impressions(2);
        PushQueue queue = PushQueue.getInstance();

        queue.enqueue(session(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        queue.enqueue(session(2));
        // Enqueues happen at 0s and 6s, and 9s more brings the clock to 15s. That is only 9s after
        // the last enqueue, so both sessions must still be pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(2, queue.pending.size());

        // One more second reaches 10s after the second enqueue, which empties the queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, queue.pending.size());
        // Sending is asynchronous, so the test polls until the second video's count rises and only
        // then checks the first.
        TestBackend.await(() -> backend.impressions(2) == second + 1);
        assertEquals(first + 1, backend.impressions(1));
    }
}

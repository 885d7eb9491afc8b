/*
 * Feeds PlayerEventAdapter a sequence of player state changes and counts the callbacks that reach
 * an object which is both the Player's context and its PlayerCallbacks. The trace shows state 2
 * sets buffering, state 3 clears it, keeps the screen on and reports ready once per run, and state
 * 4 reports ended and releases the screen. Pausing and rebuffering within a run do not report
 * ready again, while both state 4 and state 1 start a new run.
 */
package app.common.player;

import android.content.Context;
import android.content.ContextWrapper;

import app.common.callback.PlayerCallbacks;

import com.altenix.official.extras.joshCustom.Player;

import app.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlayerEventAdapterTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    /**
     * The Player is built with this object as its context, and the counters show the adapter's
     * callbacks land here.
     */
    static class Calls extends ContextWrapper implements PlayerCallbacks {
        int ready, ended;
        boolean buffering;

        Calls(Context base) {
            super(base);
        }

        public void onReady() { ready++; }

        public void onProgress(long progress) {}

        public void onBufferingChanged(boolean b) { buffering = b; }

        public void onEnded() { ended++; }
    }

    @Test
    public void readyOncePerRunAndEndedCloses() {
        Calls calls = new Calls(RuntimeEnvironment.getApplication());
        Player player = new Player(calls, null);
        PlayerEventAdapter events = new PlayerEventAdapter(player);
        // The first argument is null throughout, so the adapter's handling here works from the two
        // state arguments alone.
        events.onPlayerStateChanged(null, true, 2);
        assertTrue(calls.buffering);
        events.onPlayerStateChanged(null, true, 3);
        assertFalse(calls.buffering);
        assertTrue(player.getKeepScreenOn());
        // playWhenReady false at state 3 followed by buffering and state 3 again are one run, so
        // ready stays at 1.
        events.onPlayerStateChanged(null, false, 3);
        events.onPlayerStateChanged(null, true, 2);
        events.onPlayerStateChanged(null, true, 3);
        assertEquals(1, calls.ready);
        events.onPlayerStateChanged(null, true, 4);
        assertEquals(1, calls.ended);
        assertFalse(player.getKeepScreenOn());
        // After ended, state 3 raises ready to 2; state 1 then resets again so the next state 3
        // raises it to 3, while ended stays 1.
        events.onPlayerStateChanged(null, true, 3);
        events.onPlayerStateChanged(null, true, 1);
        events.onPlayerStateChanged(null, true, 3);
        assertEquals(3, calls.ready);
        assertEquals(1, calls.ended);
    }
}

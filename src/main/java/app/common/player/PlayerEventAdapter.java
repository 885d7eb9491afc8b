/*
 * Translates ExoPlayer analytics state changes into PlayerCallbacks calls on the Player's context,
 * but only when that context implements the interface. It also keeps the screen on while playback
 * is active. The ready flag stays true through READY and any BUFFERING that follows it, so onReady
 * fires once per stretch of playback rather than after every rebuffer.
 */
package app.common.player;

import static com.google.android.exoplayer2.Player.STATE_BUFFERING;
import static com.google.android.exoplayer2.Player.STATE_ENDED;
import static com.google.android.exoplayer2.Player.STATE_IDLE;
import static com.google.android.exoplayer2.Player.STATE_READY;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import app.common.callback.PlayerCallbacks;

import com.altenix.official.extras.joshCustom.Player;

public class PlayerEventAdapter implements AnalyticsListener {
    public final Player player;
    public boolean ready = false;

    public PlayerEventAdapter(Player player) {
        this.player = player;
    }

    @Override
    public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
        if (player.getContext() instanceof PlayerCallbacks) {
            PlayerCallbacks callbacks = ((PlayerCallbacks) player.getContext());
            // Ready is reported once until the player is idle or ended, so pause, resume and seek
            // keep the open segment
            if (playbackState == STATE_READY && !ready) {
                callbacks.onReady();
            }
            // Ended closes the segment
            if (playbackState == STATE_ENDED) {
                callbacks.onEnded();
            }
            // Trace: READY sets true and BUFFERING keeps it true, so a later READY is silent.
            // ENDED or IDLE clear it, so the next READY fires onReady again. BUFFERING before any
            // READY leaves it false.
            ready = playbackState == STATE_READY || (ready && playbackState == STATE_BUFFERING);
            // This fires on every state change, with true only for BUFFERING, so listeners can
            // receive repeated false values.
            if (playbackState == STATE_BUFFERING) {
                callbacks.onBufferingChanged(true);
            } else {
                callbacks.onBufferingChanged(false);
            }
        }
        // The screen stays on only for BUFFERING or READY with playWhenReady set. This runs even
        // when the context lacks PlayerCallbacks.
        if (playbackState != STATE_IDLE &&
                playbackState != STATE_ENDED &&
                playWhenReady) {
            player.setKeepScreenOn(true);
        }
        else {
            player.setKeepScreenOn(false);
        }
    }
}

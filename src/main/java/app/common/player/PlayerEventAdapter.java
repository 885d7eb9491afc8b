package app.common.player;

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
        // Callbacks fire only when the player's context implements PlayerCallbacks. The screen
        // setting below applies either way.
        if (player.getContext() instanceof PlayerCallbacks) {
            PlayerCallbacks callbacks = ((PlayerCallbacks) player.getContext());
            // 3: ready, reported once until the player is idle or ended, so pause, resume and seek
            // keep the open segment
            if (playbackState == 3 && !ready) {
                callbacks.onReady();
            }
            // 4: ended closes the segment
            if (playbackState == 4) {
                callbacks.onEnded();
            }
            ready = playbackState == 3 || (ready && playbackState == 2);
            // 2: buffering
            if (playbackState == 2) {
                // Every other state sends false, so each event restates the buffering flag.
                callbacks.onBufferingChanged(true);
            } else {
                callbacks.onBufferingChanged(false);
            }
        }
        // 1: idle, 4: ended
        if (playbackState != 1 &&
                playbackState != 4 &&
                playWhenReady) {
            // The screen stays on only while playback is wanted and the state is neither idle nor
            // ended.
            player.setKeepScreenOn(true);
        }
        else {
            player.setKeepScreenOn(false);
        }
    }
}

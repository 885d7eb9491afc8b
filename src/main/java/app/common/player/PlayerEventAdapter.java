package app.common.player;

import b.e.a.a.a.c_2;
import app.common.callback.PlayerCallbacks;

import com.altenix.official.extras.joshCustom.Player;

public class PlayerEventAdapter implements c_2 {
    public final Player player;

    public PlayerEventAdapter(Player player) {
        this.player = player;
    }

    @Override
    public void a(c_2.a_2 eventTime, boolean playWhenReady, int playbackState) {
        // Callbacks fire only when the player's context implements PlayerCallbacks. The screen
        // setting below applies either way.
        if (player.getContext() instanceof PlayerCallbacks) {
            PlayerCallbacks callbacks = ((PlayerCallbacks) player.getContext());
            // 3: ready
            if (playbackState == 3) {
                callbacks.onReady();
            }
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

/*
 * A one-second self-rescheduling task that reports the player's position to its context through
 * onProgress. It reports only when the position differs from the last one reported.
 */
package app.common.player;

import app.common.callback.PlayerCallbacks;

import com.altenix.official.extras.joshCustom.Player;

public class PlayerProgressTicker implements Runnable {
    public final Player player;

    public PlayerProgressTicker(Player player) {
        this.player = player;
    }

    @Override
    public void run() {
        // Reposting first keeps the loop alive through the early returns below, until this
        // runnable is removed from the handler.
        Player.getHandler(player).postDelayed(this, 1000);
        if (Player.getExoPlayer(player) == null) {
            return;
        }

        long position = Player.getExoPlayer(player).getCurrentPosition();

        if (!(player.getContext() instanceof PlayerCallbacks)) {
            return;
        }
        // A paused player repeats its position, so nothing is reported and lastPosition is left
        // unchanged.
        if (position == Player.getLastPosition(player)) {
            return;
        }
        ((PlayerCallbacks) player.getContext()).onProgress(position);
        Player.setLastPosition(player,position);
    }
}

/*
 * Wraps one ExoPlayer in a view that plays a single url and resumes where it left off. setUrl must
 * come before start or initializePlayer, which do nothing without a url or while the player is not
 * idle. stop saves the position, tells the hosting context through PlayerCallbacks.onEnded,
 * removes the progress ticker and returns the player to idle. The next start then rebuilds the
 * media item and seeks back. The onActivity methods map the host's lifecycle onto pause, play,
 * start and stop.
 */
package com.altenix.official.extras.joshCustom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.common.callback.PlayerCallbacks;
import app.common.player.PlayerEventAdapter;
import app.common.player.PlayerProgressTicker;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Video view: hosts ExoPlayer's PlayerView, which takes the tag's attributes (its
 * controller_layout_id is layout_player_controller or layout_live_player_controller), plays url and
 * reports to the context's PlayerCallbacks. One ExoPlayer serves the view's life: it is stopped on
 * stop, prepared again on start at the last position, and released when the view goes.
 */
public class Player extends FrameLayout {

    public final PlayerView playerView;
    public ExoPlayer exoPlayer;
    public String url;
    /**
     * Playback position in milliseconds, saved at the last stop. 0 means start from the beginning,
     * since initializePlayer seeks only when the value is positive.
     */
    public long lastPosition = 0;
    public Handler handler = new Handler();
    public PlayerProgressTicker progressTicker = new PlayerProgressTicker(this);

    public Player(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerView = new PlayerView(context, attrs);
        // PlayerView is built from the same attrs, so it would take this tag's android:id too;
        // clearing it keeps that id on the Player alone.
        playerView.setId(NO_ID);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Built once here for the view's whole life and released in onDetachedFromWindow.
        exoPlayer = new ExoPlayer.Builder(context).build();
        exoPlayer.addAnalyticsListener(new PlayerEventAdapter(this));
        playerView.setPlayer(exoPlayer);
    }

    /**
     * Static accessors read and write the same fields as the instance methods, for callers holding
     * a Player.
     */
    public static Handler getHandler(Player player) {
        return player.handler;
    }

    public static ExoPlayer getExoPlayer(Player player) {
        return player.exoPlayer;
    }

    public static long getLastPosition(Player player) {
        return player.lastPosition;
    }

    public static void setLastPosition(Player player, long position) {
        player.lastPosition = position;
    }

    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    public ExoPlayer getPlayer() {
        return exoPlayer;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Runs only from STATE_IDLE with a url set, so calling it while playing or buffering changes
     * nothing. Example: after a stop at 42000 ms, it sets the item again, seeks to 42000, prepares
     * and posts the progress ticker.
     */
    public void initializePlayer() {
        if (!isStopped() || url == null) return;
        exoPlayer.setMediaItem(MediaItem.fromUri(url));
        if (lastPosition > 0) exoPlayer.seekTo(lastPosition);
        exoPlayer.prepare();
        handler.post(progressTicker);
    }

    public void preparePlayer() {
        initializePlayer();
        play();
    }

    public void play() {
        exoPlayer.play();
    }

    public void pause() {
        exoPlayer.pause();
    }

    public void resume() {
        play();
    }

    /**
     * Same guard as initializePlayer. After stop the player is idle again, so this reloads the
     * media and plays from lastPosition.
     */
    public void start() {
        if (isStopped() && url != null) preparePlayer();
    }

    private boolean isStopped() {
        return exoPlayer.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_IDLE;
    }

    /**
     * Closes the watch segment through onEnded, then stops the player, which keeps its position.
     */
    public void stop() {
        // Read before exoPlayer.stop(), while the position still belongs to the playing item.
        lastPosition = exoPlayer.getCurrentPosition();
        // Only a context implementing PlayerCallbacks is told; any other host is skipped.
        if (getContext() instanceof PlayerCallbacks) ((PlayerCallbacks) getContext()).onEnded();
        // The ticker is removed before stopping, so no progress reports run for a stopped player.
        handler.removeCallbacks(progressTicker);
        exoPlayer.stop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The ticker is removed before release, so no posted run reaches a released player.
        handler.removeCallbacks(progressTicker);
        exoPlayer.release();
    }

    /**
     * Lifecycle hooks: pause and resume keep the prepared media, while start and stop reload and
     * unload it.
     */
    public void onActivityPause() {
        pause();
    }

    public void onActivityResume() {
        resume();
    }

    public void onActivityStart() {
        start();
    }

    public void onActivityStop() {
        stop();
    }
}

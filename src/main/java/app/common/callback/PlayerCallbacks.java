/*
 * Playback events: readiness, position in ms, buffering changes and playback end.
 */
package app.common.callback;

public interface PlayerCallbacks {
    void onReady();

    void onProgress(long position);

    void onBufferingChanged(boolean buffering);

    void onEnded();
}

/*
 * Drives the live player's heart bursts: each run posts one burst on a new Handler and reposts
 * itself on the activity's heart handler, both reading the shared one-element counters.
 */
package app.events.listing;

import android.os.Handler;

import com.altenix.official.ui.activities.live.LivePlayerActivity;

/**
 * Reschedules itself every 1000 ms until remainingSeconds[0] reaches 0. Each tick shows
 * heartsPerSecond[0] hearts, one per 100 ms. For example, 3 gives hearts at 100, 200 and 300 ms.
 * The arrays are shared one-element holders.
 */
public class LiveHeartTicker implements Runnable {
    public final LivePlayerActivity activity;
    public final int[] remainingSeconds;
    public final int[] heartsPerSecond;

    public LiveHeartTicker(LivePlayerActivity activity, int[] remainingSeconds, int[] heartsPerSecond) {
        this.activity = activity;
        this.remainingSeconds = remainingSeconds;
        this.heartsPerSecond = heartsPerSecond;
    }

    @Override
    public void run() {
        // Returning without reposting ends the chain; setting remainingSeconds[0] to 0 from
        // elsewhere stops it at the next tick.
        if (remainingSeconds[0] == 0) {
            return;
        }

        // Copied on each tick, so every tick's burst counts down independently of later changes.
        int[] heartsLeft = {heartsPerSecond[0]};

        // A new Handler binds to the current thread's looper, so the hearts are shown on the
        // thread that runs this ticker.
        Handler burstHandler = new Handler();
        burstHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (heartsLeft[0] == 0) {
                    return;
                }

                activity.showFlyingHeart(false);
                heartsLeft[0]--;
                burstHandler.postDelayed(this, 100);
            }
        }, 100);
        // Decremented after the burst is posted, so a start value of 3 gives three bursts, about
        // one second apart.
        remainingSeconds[0]--;
        LivePlayerActivity.getHeartHandler(activity).postDelayed(this, 1000);
    }
}

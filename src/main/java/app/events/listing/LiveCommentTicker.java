package app.events.listing;

import android.os.Handler;

import com.altenix.official.ui.activities.live.LivePlayerActivity;

/**
 * Reschedules itself every 1000 ms until remainingSeconds[0] reaches 0. Each tick shows
 * commentsPerSecond[0] hearts, one per 100 ms. For example, 3 gives hearts at 100, 200 and 300 ms.
 * The arrays are shared one-element holders.
 */
public class LiveCommentTicker implements Runnable {
    public final LivePlayerActivity activity;
    public final int[] remainingSeconds;
    public final int[] commentsPerSecond;

    public LiveCommentTicker(LivePlayerActivity activity, int[] remainingSeconds, int[] commentsPerSecond) {
        this.activity = activity;
        this.remainingSeconds = remainingSeconds;
        this.commentsPerSecond = commentsPerSecond;
    }

    @Override
    public void run() {
        if (remainingSeconds[0] == 0) {
            return;
        }

        // Copied on each tick, so every tick's burst counts down independently of later changes.
        int[] inflateTime = {commentsPerSecond[0]};

        Handler inflator = new Handler();
        inflator.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (inflateTime[0] == 0) {
                    return;
                }

                activity.showFlyingHeart(false);
                inflateTime[0]--;
                inflator.postDelayed(this, 100);
            }
        }, 100);
        remainingSeconds[0]--;
        LivePlayerActivity.getScrollHandler(activity).postDelayed(this, 1000);
    }
}

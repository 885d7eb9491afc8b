/*
 * Applies a live statistics response to LivePlayerActivity. The viewer count goes to
 * liveCountView, the like total to showLikeHearts and the comments to addCommentsFrom. Errors do
 * nothing beyond the base listener.
 */
package app.events.listing;

import api.request.BaseListener;

import com.google.gson.Gson;
import com.altenix.official.ui.activities.live.LivePlayerActivity;

public class LiveStatsCallback extends BaseListener {
    public final LivePlayerActivity activity;

    public LiveStatsCallback(LivePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String res, boolean cache) {
        super.onResponse(res, cache);

        LiveStats stats = new Gson().fromJson(res, LiveStats.class);
        // The count is turned into a String first, because the int overload of setText takes a
        // resource id.
        LivePlayerActivity.getBinding(activity).liveCountView.setText(stats.getLiveUsers() + "");
        LivePlayerActivity.showLikeHearts(activity, stats.getTotalLikes());
        LivePlayerActivity.addCommentsFrom(activity, stats.getComments());
    }

    @Override
    public void onError(int code, String errorMessage) {
        super.onError(code, errorMessage);
    }
}

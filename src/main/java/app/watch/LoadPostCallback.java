/*
 * Loads a single post into WatchActivity: on success it clears the loading state, decodes the
 * whole response as a PostCard and shows it; on error it shows a toast and closes the activity.
 */
package app.watch;

import android.widget.Toast;

import api.request.BaseListener;

import com.google.gson.Gson;
import com.altenix.official.ui.activities.watch.WatchActivity;
import com.altenix.official.ui.listings.cards.PostCard;

public class LoadPostCallback extends BaseListener {

    public final WatchActivity activity;

    public LoadPostCallback(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, boolean isCached) {
        super.onResponse(response, isCached);

        WatchActivity.setLoading(activity, false);
        WatchActivity.setPost(activity, new Gson().fromJson(response, PostCard.class));
        WatchActivity.showPost(activity);
    }

    @Override
    public void onError(int code, String reason) {
        super.onError(code, reason);

        Toast.makeText(activity.getBaseContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}

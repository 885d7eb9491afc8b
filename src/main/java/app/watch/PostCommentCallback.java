/*
 * Finishes posting a comment from MakeCommentActivity. On success it clears loading, logs a
 * "Commented" event with the post id and text, and returns the text to the caller before closing
 * the screen. On error it logs "Commented Failed" with the server's reason, shows a retry toast
 * and clears loading, leaving the screen open.
 */
package app.watch;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.support.EventTracker;
import api.request.BaseListener;

import com.altenix.official.ui.activities.watch.MakeCommentActivity;

public class PostCommentCallback extends BaseListener {

    public final MakeCommentActivity activity;
    public final String comment;

    public PostCommentCallback(MakeCommentActivity activity, String comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onResponse(String response, boolean isCached) {
        super.onResponse(response, isCached);

        MakeCommentActivity.setLoading(activity, false);

        // track the comment
        EventTracker tracker = EventTracker.create("Commented");
        tracker.addProperty("id", MakeCommentActivity.getPostId(activity));
        tracker.addProperty("comment", comment);
        tracker.send();

        // The caller receives RESULT_FIRST_USER with the posted text under "comment", for example to
        // show it right away.
        Intent intent = new Intent();
        intent.putExtra("comment", comment);
        activity.setResult(Activity.RESULT_FIRST_USER, intent);
        activity.finish();
    }

    @Override
    public void onFinish() {
        super.onFinish();

        Toast.makeText(activity.getBaseContext(), "Something went wrong! Please try again!", Toast.LENGTH_SHORT).show();
        MakeCommentActivity.setLoading(activity, false);
    }

    @Override
    public void onError(int code, String reason) {
        super.onError(code, reason);

        EventTracker tracker = EventTracker.create("Commented Failed");
        tracker.addProperty("id", MakeCommentActivity.getPostId(activity));
        tracker.addProperty("comment", comment);
        tracker.addProperty("reason", reason);
        tracker.send();

        Toast.makeText(activity.getBaseContext(), "Something went wrong! Please try again!", Toast.LENGTH_SHORT).show();
        MakeCommentActivity.setLoading(activity, false);
    }
}

/*
 * Updates the unread badge in MainActivity from a JSON reply with a "count" field. Zero hides the
 * badge, any other value shows it with the number, and an unreadable reply hides it.
 */
package app.ui.callbacks;

import android.view.View;

import api.request.BaseListener;

import com.altenix.official.ui.activities.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class UnreadCountHandler extends BaseListener {
    public final MainActivity activity;

    public UnreadCountHandler(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(String response, boolean fromCache) {
        super.onResponse(response, fromCache);
        // Shown before parsing; a malformed reply hides it again rather than show its old text.
        MainActivity.getBinding(this.activity).unseenCountContainer.setVisibility(View.VISIBLE);
        try {
            int count = new JSONObject(response).getInt("count");
            // For example, count 3 keeps the badge visible and shows "3", while count 0 hides it.
            MainActivity.getBinding(this.activity).unseenCountContainer.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            // The text is set even when the badge is hidden, so the view always holds the last
            // parsed count.
            MainActivity.getBinding(this.activity).unseenCountView.setText("" + count);
        } catch (JSONException e) {
            MainActivity.getBinding(this.activity).unseenCountContainer.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }
}

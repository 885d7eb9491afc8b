/*
 * Stores the server id returned when a push token is first registered, so later syncs update that
 * record instead of registering again.
 */
package app.push;

import api.request.BaseListener;
import app.common.DefaultPrefs;
import app.common.player.DebugLog;

import com.crashlytics.android.Crashlytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class FcmIdHandler extends BaseListener {
    @Override
    public void onResponse(String response, boolean isCachedResponse) {
        super.onResponse(response, isCachedResponse);
        try {
            // getInt yields an int that is widened to long; the "fcmId" key it writes is what
            // FcmRegistrar.syncToken checks to choose the update path.
            DefaultPrefs.putLong("fcmId", new JSONObject(response).getInt("id"));
        } catch (JSONException exception) {
            // On a malformed reply no id is saved, so the next sync registers again.
            DebugLog.error("Exception", exception.toString());
            Crashlytics.logException(exception);
        }

    }
}

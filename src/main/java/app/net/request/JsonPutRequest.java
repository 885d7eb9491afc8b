/*
 * Sends a PUT through AndroidNetworking with a JSON body built from a JsonModel when one is set,
 * or else from the params in BaseRequest, and passes the string response to this request as
 * listener.
 */
package app.net.request;

import android.content.Context;
import android.util.Log;

import api.request.BaseRequest;
import app.common.player.DebugLog;
import app.model.tracking.JsonModel;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPutRequest extends BaseRequest<JsonPutRequest> {
    public ANRequest.PutRequestBuilder builder;
    public JsonModel body;
    /**
     * Log tag for the debug line that prints the outgoing body.
     */
    public static final String TAG = "f";

    public JsonPutRequest(Context context, String url) {
        super(context, url);
        builder = AndroidNetworking.put(url);
        builder.addHeaders(getHeaders());
    }

    /**
     * Sets the JSON body. A non-null body takes precedence over params.
     */
    public JsonPutRequest setBody(JsonModel body) {
        this.body = body;
        return this;
    }

    @Override
    public void hit() {

        if (!canHit()) return;

        try {

            // Declared outside the branches so the same object that became the body can be logged
            // afterwards.
            JSONObject jsonObject;

            if (body == null) {
                jsonObject = new JSONObject(new Gson().toJson(params));
                builder.addJSONObjectBody(jsonObject);
            } else {
                jsonObject = new JSONObject(body.toString());
                builder.addJSONObjectBody(jsonObject);
            }

            // Runs only when the body parsed; a JSONException skips this log and leaves the
            // builder without a JSON body.
            Log.d(TAG, "hit: " + jsonObject);

        } catch (JSONException jsonException) {
            DebugLog.error("Exception", jsonException.toString());
            Crashlytics.logException(jsonException);
        }

        request = builder.build();
        request.getAsString(this);
        super.hit();
    }
}

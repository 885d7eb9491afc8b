/*
 * Sends a PATCH with a JSON body through AndroidNetworking, using the headers and params from
 * BaseRequest and this request as the string-response listener.
 */
package app.net.request;

import android.content.Context;

import api.request.BaseRequest;
import app.common.player.DebugLog;
import app.model.tracking.JsonModel;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPatchRequest extends BaseRequest<JsonPatchRequest> {
    public ANRequest.PatchRequestBuilder builder;
    public JsonModel body;

    public JsonPatchRequest(Context context, String url) {
        super(context, url);
        builder = AndroidNetworking.patch(url);
        builder.addHeaders(getHeaders());
    }

    @Override
    public void hit() {
        if (!canHit()) return;
        try {
            // With no body set, the params map is serialized as the JSON object; otherwise the
            // model's toString JSON is used.
            if (body == null) {
                builder.addJSONObjectBody(new JSONObject(new Gson().toJson(params)));
            } else {
                builder.addJSONObjectBody((new JSONObject(body.toString())));
            }

        } catch (JSONException jsonException) {
            // A JSON error is logged and reported, and the request is still built and sent without
            // the JSON body added.
            DebugLog.error("Exception", jsonException.toString());
            Crashlytics.logException(jsonException);
        }

        request = builder.build();
        request.getAsString(this);
        super.hit();
    }
}

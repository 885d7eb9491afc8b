package app.net.request;

import android.content.Context;

import api.request.BaseRequest;
import app.common.player.DebugLog;
import app.model.tracking.JsonModel;
import b.a.a_2;
import b.a.b.j;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPatchRequest extends BaseRequest<JsonPatchRequest> {
    public j.e_2 builder;
    public JsonModel body;

    public JsonPatchRequest(Context context, String url) {
        super(context, url);
        builder = a_2.d(url);
        builder.a(getHeaders());
    }

    @Override
    public void logHit() {
        if (!canHit()) return;
        try {
            // The public body field replaces params when set. Otherwise params are converted
            // through Gson into a JSONObject.
            if (body == null) {
                builder.a(new JSONObject(new Gson().toJson(params)));
            } else {
                builder.a((new JSONObject(body.toString())));
            }

        } catch (JSONException jsonException) {
            DebugLog.error("Exception", jsonException.toString());
            Crashlytics.logException(jsonException);
        }

        request = builder.a();
        request.a(this);
        super.logHit();
    }
}

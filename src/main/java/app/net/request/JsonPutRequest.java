package app.net.request;

import android.content.Context;
import android.util.Log;

import api.request.BaseRequest;
import app.common.player.DebugLog;
import app.model.tracking.JsonModel;
import b.a.a_2;
import b.a.b.j;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPutRequest extends BaseRequest<JsonPutRequest> {
    public j.d_2 builder;
    public JsonModel body;
    public static final String TAG2 = "f";

    public JsonPutRequest(Context context, String url) {
        super(context, url);
        builder = a_2.c(url);
        builder.a(getHeaders());
    }

    /**
     * Despite its name, this sets the JSON body. A non-null body takes precedence over params.
     */
    public JsonPutRequest setListener(JsonModel body) {
        this.body = body;
        return this;
    }

    @Override
    public void logHit() {

        if (!canHit()) return;

        try {

            JSONObject jsonObject;

            if (body == null) {
                jsonObject = new JSONObject(new Gson().toJson(params));
                builder.a(jsonObject);
            } else {
                jsonObject = new JSONObject(body.toString());
                builder.a(jsonObject);
            }

            // The whole body is logged, including any values taken from params.
            Log.d(TAG2, "hit: " + jsonObject);

        } catch (JSONException jsonException) {
            DebugLog.error("Exception", jsonException.toString());
            Crashlytics.logException(jsonException);
        }

        request = builder.a();
        request.a(this);
        super.logHit();
    }
}

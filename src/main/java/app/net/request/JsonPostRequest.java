package app.net.request;

import android.content.Context;

import api.request.BaseRequest;
import app.common.player.DebugLog;
import app.model.tracking.JsonModel;
import b.a.a_2;
import b.a.b.j;

import com.google.gson.Gson;
import com.altenix.official.extras.models.Profile;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPostRequest extends BaseRequest<JsonPostRequest> {
    public j.c_2 builder;
    public JsonModel body;

    public JsonPostRequest(Context context, String url) {
        super(context, url);
        builder = a_2.b(url);
        builder.a(getHeaders());
    }

    /**
     * Despite its name, this sets the JSON body. While body is null, params are serialized
     * instead.
     */
    public JsonPostRequest setListener(JsonModel body) {
        this.body = body;
        return this;
    }

    @Override
    public void logHit() {
        // The Authorization header is added before the canHit() check, so it is set even when
        // nothing is sent.
        builder.a("Authorization", "Bearer " + Profile.getInstance().getUserToken().getAccessToken());
        if (!canHit()) return;
        try {
            if (body == null) {
                builder.a(new JSONObject(new Gson().toJson(params)));
            } else {
                builder.a((new JSONObject(body.toString())));
            }

        } catch (JSONException jsonException) {
            DebugLog.error("Exception", jsonException.toString());
        }

        request = builder.a();
        request.a(this);
        super.logHit();
    }
}

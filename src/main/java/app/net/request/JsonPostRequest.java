package app.net.request;

import android.content.Context;

import api.request.BaseRequest;
import app.common.player.DebugLog;
import app.model.tracking.JsonModel;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;

import com.google.gson.Gson;
import com.altenix.official.extras.models.Profile;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPostRequest extends BaseRequest<JsonPostRequest> {
    public ANRequest.PostRequestBuilder builder;
    public JsonModel body;

    public JsonPostRequest(Context context, String url) {
        super(context, url);
        builder = AndroidNetworking.post(url);
        builder.addHeaders(getHeaders());
    }

    /**
     * Sets the JSON body. While body is null, params are serialized instead.
     */
    public JsonPostRequest setBody(JsonModel body) {
        this.body = body;
        return this;
    }

    @Override
    public void hit() {
        // When the profile holds a token, the Authorization header is added before the canHit()
        // check, so it is set even when nothing is sent.
        if (Profile.getInstance().getUserToken() != null)
            builder.addHeaders("Authorization", "Bearer " + Profile.getInstance().getUserToken().getAccessToken());
        if (!canHit()) return;
        try {
            if (body == null) {
                builder.addJSONObjectBody(new JSONObject(new Gson().toJson(params)));
            } else {
                builder.addJSONObjectBody((new JSONObject(body.toString())));
            }

        } catch (JSONException jsonException) {
            DebugLog.error("Exception", jsonException.toString());
        }

        request = builder.build();
        request.getAsString(this);
        super.hit();
    }
}

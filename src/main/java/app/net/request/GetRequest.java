package app.net.request;

import android.content.Context;

import api.request.BaseRequest;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;

public class GetRequest extends BaseRequest<GetRequest> {
    public ANRequest.GetRequestBuilder builder;

    public GetRequest(Context context, String url) {
        super(context, url);
        builder = AndroidNetworking.get(url);
        builder.addHeaders(getHeaders());
    }

    @Override
    public void hit() {
        // When canHit() is false, the method returns before anything is built, so no request is
        // created and super.hit() is never reached.
        if (!canHit()) return;
        for (String key : params.keySet()) {
            String value = params.get(key);
            builder.addQueryParameter(key, value);
        }

        request = builder.build();
        request.getAsString(this);
        super.hit();
    }
}

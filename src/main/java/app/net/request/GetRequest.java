package app.net.request;

import android.content.Context;

import api.request.BaseRequest;
import b.a.a_2;
import b.a.b.j;

public class GetRequest extends BaseRequest<GetRequest> {
    public j.a_2 builder;

    public GetRequest(Context context, String url) {
        super(context, url);
        builder = a_2.a(url);
        builder.a(getHeaders());
    }

    @Override
    public void logHit() {
        // When canHit() is false, the method returns before anything is built, so no request is
        // created and super.logHit() is never reached.
        if (!canHit()) return;
        for (String key : params.keySet()) {
            String value = params.get(key);
            builder.b(key, value);
        }

        request = builder.a();
        request.a(this);
        super.logHit();
    }
}

/*
 * Sends a watch session to the watch endpoint as a PUT with a JSON body, through one lazily
 * created instance bound to the application context.
 */
package app.support;

import android.content.Context;

import api.endpoints.Endpoints;

import app.model.tracking.WatchSession;
import app.net.request.JsonPutRequest;

import com.altenix.official.BaseApplication;

import java.util.HashMap;

public class LogSubmitter {
    public static LogSubmitter instance;
    public Context context;


    public LogSubmitter(Context context) {
        this.context = context;
    }


    public static LogSubmitter getInstance() {
        if (instance == null) {
            instance = new LogSubmitter(BaseApplication.getAppContext());
        }
        return instance;
    }


    public void submitLog(WatchSession session) {
        // The current time in milliseconds serves as the log id, so two logs in the same
        // millisecond share an id.
        long logId = System.currentTimeMillis();

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", logId + "");
        // The extras carry the id and the session's string form alongside the JSON body.
        params.put("body", session.toString());

        JsonPutRequest request = new JsonPutRequest(context, Endpoints.watchUrl());
        // The session itself is this request's JSON body.
        request.setBody(session);
        request.setExtras(params);
        request.hit();
    }
}

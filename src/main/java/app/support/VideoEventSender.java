/*
 * Reports video watch events, shares and likes to the watch endpoint as PUT requests, through one
 * lazily created instance bound to the application context.
 */
package app.support;

import android.content.Context;

import api.endpoints.Endpoints;

import app.model.tracking.VideoWatchEvent;
import app.net.request.JsonPutRequest;

import com.altenix.official.BaseApplication;

import java.util.HashMap;

public class VideoEventSender {
    public static VideoEventSender instance;
    public Context context;


    public VideoEventSender(Context context) {
        this.context = context;
    }

    public static VideoEventSender getInstance() {
        if (instance == null) {
            instance = new VideoEventSender(BaseApplication.getAppContext());
        }
        return instance;
    }

    /**
     * As in LogSubmitter, the millisecond timestamp is the id and the event object is the
     * request's JSON body.
     */
    public void sendEvent(VideoWatchEvent event) {
        long logId = System.currentTimeMillis();

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", logId + "");
        params.put("body", event.toString());

        JsonPutRequest request = new JsonPutRequest(context, Endpoints.watchUrl());
        request.setBody(event);
        request.setExtras(params);
        request.hit();
    }

    public void sendVideoShare(int videoId) {
        JsonPutRequest request = new JsonPutRequest(context, Endpoints.watchUrl());
        // Shares and likes send plain request parameters instead of a JSON body, and each share
        // call reports a count of one.
        request.addParam("video_id", String.valueOf(videoId));
        request.addParam("total_shares", "1");
        request.hit();
    }

    public void sendVideoLike(int videoId, boolean like) {
        JsonPutRequest request = new JsonPutRequest(context, Endpoints.watchUrl());
        request.addParam("video_id", String.valueOf(videoId));
        // The boolean goes out as the text "true" or "false".
        request.addParam("like", like ? "true" : "false");
        request.hit();
    }
}

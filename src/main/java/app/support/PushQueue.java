/*
 * Batches video sessions and uploads them together to the impression endpoint. Each enqueue adds a
 * session and restarts a ten-second timer, so the batch goes out only after ten seconds without
 * new sessions, or when flush is called directly. flush sends a copy of the pending list as the
 * data array of one JSON PUT, then empties the list.
 */
package app.support;

import android.os.Handler;
import android.util.Log;

import api.endpoints.Endpoints;

import app.model.tracking.JsonModel;

import app.model.VideoSession;
import app.net.request.JsonPutRequest;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.altenix.official.BaseApplication;

import java.util.ArrayList;

public class PushQueue {
    public final static String TAG = "h";

    public static PushQueue instance;

    public ArrayList<VideoSession> pending = new ArrayList<>();
    /**
     * A Handler built without a Looper binds to the creating thread's looper, so getInstance must
     * first run on a thread that has one, such as the main thread.
     */
    public Handler handler = new Handler();

    public void enqueue(VideoSession session) {
        this.pending.add(session);
        this.cancelScheduled();
        this.handler.postDelayed(() -> flush(), 10 * 1000);
    }

    public void flush() {
        this.cancelScheduled();

        for (VideoSession session : pending) {
            Log.d(TAG, "pushImmediately: " + session.getVideoId() + " - " + session.getSource() + " " + session.getSessionId());
        }

        JsonPutRequest request = new JsonPutRequest(BaseApplication.getAppContext(), Endpoints.impressionUrl());
        request.setBody(new PushBatchRequest(pending));
        request.hit();

        pending.clear();
    }

    public final void cancelScheduled() {
        // A null token removes every callback and message on this handler, which here means the
        // scheduled flush.
        this.handler.removeCallbacksAndMessages(null);
    }

    public static PushQueue getInstance() {
        if (instance == null) {
            instance = new PushQueue();
        }
        return instance;
    }

    private class PushBatchRequest extends JsonModel {

        @SerializedName("data")
        public ArrayList<VideoSession> items = new ArrayList<>();

        public PushBatchRequest(ArrayList<VideoSession> pending) {
            // Copying lets flush clear pending without emptying the batch being sent.
            this.items = (ArrayList<VideoSession>) pending.clone();
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }

    }
}

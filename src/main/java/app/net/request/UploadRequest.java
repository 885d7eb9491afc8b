/*
 * Multipart upload built on AndroidNetworking over BaseRequest. The constructor creates the
 * builder with high priority, long timeouts and the base headers; addFile adds file parts; hit
 * copies params into text fields, builds the request, wires progress to the listener and sends it
 * with this request as the string callback. Files and params must be in place before hit, since
 * the builder is built there.
 */
package app.net.request;

import android.content.Context;

import api.request.BaseRequest;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class UploadRequest extends BaseRequest<UploadRequest> {
    public ANRequest.MultiPartBuilder builder;
    /**
     * Holds the earliest time the next upload progress may be forwarded; starting at construction
     * time lets the first callback through.
     */
    public long lastProgressTime = System.currentTimeMillis();

    public UploadRequest(Context context, String url) {
        super(context, url);
        builder = AndroidNetworking.upload(url);
        builder.setPriority(Priority.HIGH);
        // Five-minute connect and 24-hour read and write timeouts keep long transfers from being
        // cut off part way.
        builder.setOkHttpClient(new OkHttpClient().newBuilder().connectTimeout(5, TimeUnit.MINUTES).readTimeout(24, TimeUnit.HOURS).writeTimeout(24, TimeUnit.HOURS).build());
        builder.addHeaders(getHeaders());
    }

    // Forwards upload progress at most once every two seconds.
    public final void reportProgress(long bytesUploaded, long totalBytes) {
        // For example, a report at t=10000 ms sets this to 12000, so callbacks up to 12000 ms are
        // dropped.
        if (lastProgressTime < System.currentTimeMillis()) {
            lastProgressTime = System.currentTimeMillis() + 2000;
            listener.onProgress(bytesUploaded, totalBytes);
        }
    }

    @Override
    public void hit() {
        // When canHit refuses, nothing is built or sent and super.hit is not reached.
        if (!canHit()) return;
        for (String key : params.keySet()) {
            String value = params.get(key);
            builder.addMultipartParameter(key, value);
        }

        request = builder.build();
        // Upload progress goes through reportProgress and is throttled. Download progress below is
        // forwarded on every callback.
        if (listener != null) {
            request.setUploadProgressListener((bytesUploaded, totalBytes) ->

                    reportProgress(bytesUploaded, totalBytes)
            );
        }

        if (listener != null) {
            // The percentage is 100 * downloaded / total in long arithmetic, so 50 of 200 bytes
            // gives 25; a total of 0 (an empty file) counts as done.
            request.setDownloadProgressListener((bytesDownloaded, totalBytes) ->

                    listener.onProgress(bytesDownloaded, totalBytes, totalBytes == 0 ? 100 : (int) (100L * bytesDownloaded / totalBytes * 1.0)));
        }

        // super.hit runs only after the request has been handed to the library.
        request.getAsString(this);
        super.hit();
    }

    public UploadRequest addFile(String key, String path) {
        builder.addMultipartFile(key, new File(path));
        return this;
    }
}

package app.net.request;

import android.content.Context;

import api.request.BaseRequest;
import b.a.a_2;
import b.a.b.j;
import b.a.e.e_2;
import b.a.e.q;

import com.androidnetworking.common.Priority;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class DownloadRequest extends BaseRequest<DownloadRequest> {
    public j.b_2 builder;
    public long lastProgressTime = System.currentTimeMillis();

    public DownloadRequest(Context context, String url) {
        super(context, url);
        builder = a_2.e(url);
        builder.a(Priority.HIGH);
        // Five-minute connect and 24-hour read and write timeouts keep long transfers from being
        // cut off part way.
        OkHttpClient OkHttpClient = new OkHttpClient().newBuilder().connectTimeout(5, TimeUnit.MINUTES).readTimeout(24, TimeUnit.HOURS).writeTimeout(24, TimeUnit.HOURS).build();
        builder.a(OkHttpClient);
        builder.a(getHeaders());
    }

    // Forwards upload progress at most once every two seconds.
    public final void reportProgress(long bytesUploaded, long totalBytes) {
        if (lastProgressTime < System.currentTimeMillis()) {
            lastProgressTime = System.currentTimeMillis() + 2000;
            listener.onProgress(bytesUploaded, totalBytes);
        }
    }

    @Override
    public void logHit() {
        if (!canHit()) return;
        for (String key : params.keySet()) {
            String value = params.get(key);
            builder.b(key, value);
        }

        request = builder.a();
        // Upload progress goes through reportProgress and is throttled. Download progress below is
        // forwarded on every callback.
        if (listener != null) {
            request.a((q) (bytesUploaded, totalBytes) ->

                    reportProgress(bytesUploaded, totalBytes)
            );
        }

        if (listener != null) {
            // The percentage is 100 * downloaded / total in long arithmetic, so 50 of 200 bytes
            // gives 25.
            request.a((e_2) (bytesDownloaded, totalBytes) ->

                    listener.onProgress(bytesDownloaded, totalBytes, (int) (100L * bytesDownloaded / totalBytes * 1.0)));
        }

        request.a(this);
        super.logHit();
    }

    public DownloadRequest addFile(String key, String path) {
        builder.a(key, new File(path));
        return this;
    }
}

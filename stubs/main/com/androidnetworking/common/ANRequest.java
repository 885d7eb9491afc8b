// Stands in for Fast Android Networking's com.androidnetworking.common.ANRequest and its builders (not served):
// the members this app calls. A request runs on a worker pool ordered by Priority, goes out through okhttp 3.12.1,
// and its result and progress are delivered on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ANRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final AtomicLong SEQUENCE = new AtomicLong();
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(4, 4, 60, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>(), runnable -> {
        Thread thread = new Thread(runnable, "ANRequest");
        thread.setDaemon(true);
        return thread;
    });

    private final String method;
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> queryParameters = new LinkedHashMap<>();
    private final Map<String, String> multipartParameters = new LinkedHashMap<>();
    private final Map<String, File> multipartFiles = new LinkedHashMap<>();
    private final boolean multipart;
    private String jsonBody;
    private Priority priority = Priority.MEDIUM;
    private OkHttpClient okHttpClient;
    private UploadProgressListener uploadProgressListener;
    private DownloadProgressListener downloadProgressListener;
    private StringRequestListener listener;
    private Call call;
    private volatile boolean running;
    private volatile boolean cancelled;
    private boolean delivered;

    ANRequest(String method, String url, boolean multipart) {
        this.method = method;
        this.url = url;
        this.multipart = multipart;
    }

    public Headers getHeaders() {
        return Headers.of(headers);
    }

    public boolean isRunning() {
        return running;
    }

    public ANRequest setUploadProgressListener(UploadProgressListener uploadProgressListener) {
        this.uploadProgressListener = uploadProgressListener;
        return this;
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener downloadProgressListener) {
        this.downloadProgressListener = downloadProgressListener;
        return this;
    }

    public void getAsString(StringRequestListener listener) {
        this.listener = listener;
        running = true;
        EXECUTOR.execute(new Job(this, SEQUENCE.getAndIncrement()));
    }

    /**
     * Stops the request; the listener gets an error with code 0 unless a result was already delivered.
     */
    public void cancel(boolean forceCancel) {
        // forceCancel is ignored, so every call cancels. The library cancels without forceCancel
        // only while upload progress is below the request's percentage threshold for cancelling.
        cancelled = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
        if (listener != null) {
            deliverError(new ANError());
        }
    }

    private void execute() {
        if (cancelled) {
            deliverError(new ANError());
            return;
        }
        try {
            OkHttpClient client = okHttpClient != null ? okHttpClient : AndroidNetworking.getClient();
            call = client.newCall(buildRequest());
            if (cancelled) {
                call.cancel();
            }
            Response response = call.execute();
            String body = readBody(response);
            if (response.code() >= 400) {
                ANError error = new ANError();
                error.setErrorCode(response.code());
                error.setErrorBody(body);
                deliverError(error);
            } else {
                deliverResponse(body);
            }
        } catch (IOException | RuntimeException e) {
            ANError error = new ANError(e);
            deliverError(error);
        }
    }

    private Request buildRequest() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : queryParameters.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).headers(getHeaders());
        if ("GET".equals(method)) {
            return builder.get().build();
        }
        RequestBody body;
        if (multipart) {
            MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : multipartParameters.entrySet()) {
                parts.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, File> entry : multipartFiles.entrySet()) {
                String type = URLConnection.guessContentTypeFromName(entry.getValue().getName());
                parts.addFormDataPart(entry.getKey(), entry.getValue().getName(), RequestBody.create(
                        MediaType.parse(type != null ? type : "application/octet-stream"), entry.getValue()));
            }
            body = parts.build();
        } else if (jsonBody != null) {
            body = RequestBody.create(JSON, jsonBody);
        } else {
            body = new FormBody.Builder().build();
        }
        if (uploadProgressListener != null) {
            body = new ProgressRequestBody(body);
        }
        return builder.method(method, body).build();
    }

    private String readBody(Response response) throws IOException {
        long total = response.body().contentLength();
        InputStream in = response.body().byteStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        long done = 0;
        int read;
        try {
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (downloadProgressListener != null) {
                    final long bytesDownloaded = done;
                    onMain(() -> downloadProgressListener.onProgress(bytesDownloaded, total));
                }
            }
        } finally {
            response.close();
        }
        return out.toString("UTF-8");
    }

    private synchronized boolean claimDelivery() {
        if (delivered) {
            return false;
        }
        delivered = true;
        return true;
    }

    private void deliverResponse(String body) {
        if (claimDelivery()) {
            onMain(() -> {
                running = false;
                listener.onResponse(body);
            });
        }
    }

    private void deliverError(ANError error) {
        if (claimDelivery()) {
            if (cancelled) {
                // Only the code is reset to 0 here. The library also sets the error detail to its
                // request-cancelled text.
                error.setErrorCode(0);
            }
            onMain(() -> {
                running = false;
                listener.onError(error);
            });
        }
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static class Job implements Runnable, Comparable<Job> {
        final ANRequest request;
        final long sequence;

        Job(ANRequest request, long sequence) {
            this.request = request;
            this.sequence = sequence;
        }

        @Override
        public void run() {
            request.execute();
        }

        // Higher priority first, then first come first served.
        @Override
        public int compareTo(Job other) {
            int byPriority = other.request.priority.ordinal() - request.priority.ordinal();
            return byPriority != 0 ? byPriority : Long.compare(sequence, other.sequence);
        }
    }

    // Counts the bytes written out and reports them to the upload progress listener.
    private class ProgressRequestBody extends RequestBody {
        final RequestBody delegate;

        ProgressRequestBody(RequestBody delegate) {
            this.delegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final long bytesUploaded = written;
                    onMain(() -> uploadProgressListener.onProgress(bytesUploaded, total));
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }

    // Settings shared by every builder.
    abstract static class Builder<T extends Builder<T>> {
        final ANRequest request;

        Builder(String method, String url, boolean multipart) {
            request = new ANRequest(method, url, multipart);
        }

        public T addHeaders(String key, String value) {
            // A repeated key replaces the earlier value here. The library keeps every distinct
            // value for a header name and sends them all.
            request.headers.put(key, value);
            return (T) this;
        }

        public T addHeaders(Map<String, String> headerMap) {
            request.headers.putAll(headerMap);
            return (T) this;
        }

        public T setPriority(Priority priority) {
            request.priority = priority;
            return (T) this;
        }

        public T setOkHttpClient(OkHttpClient okHttpClient) {
            request.okHttpClient = okHttpClient;
            return (T) this;
        }

        public ANRequest build() {
            return request;
        }
    }

    public static class GetRequestBuilder extends Builder<GetRequestBuilder> {
        public GetRequestBuilder(String url) {
            super("GET", url, false);
        }

        public GetRequestBuilder addQueryParameter(String key, String value) {
            // A repeated key keeps only the last value here. The library keeps every distinct
            // value for a query parameter.
            request.queryParameters.put(key, value);
            return this;
        }
    }

    public static class PostRequestBuilder extends Builder<PostRequestBuilder> {
        public PostRequestBuilder(String url) {
            this("POST", url);
        }

        PostRequestBuilder(String method, String url) {
            super(method, url, false);
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject jsonObject) {
            if (jsonObject != null) {
                request.jsonBody = jsonObject.toString();
            }
            return this;
        }
    }

    public static class PutRequestBuilder extends PostRequestBuilder {
        public PutRequestBuilder(String url) {
            super("PUT", url);
        }
    }

    public static class PatchRequestBuilder extends PostRequestBuilder {
        public PatchRequestBuilder(String url) {
            super("PATCH", url);
        }
    }

    public static class MultiPartBuilder extends Builder<MultiPartBuilder> {
        public MultiPartBuilder(String url) {
            super("POST", url, true);
        }

        public MultiPartBuilder addMultipartParameter(String key, String value) {
            request.multipartParameters.put(key, value);
            return this;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            request.multipartFiles.put(key, file);
            return this;
        }
    }
}

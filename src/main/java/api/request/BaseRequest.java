/*
 * Base for API requests that share one networking client and a response cache. The constructor
 * initializes the client once per process, then adds auth and version headers, default params from
 * device id and Remote Config, and a normalized URL. Builder setters return this object cast to T
 * for chaining. The request field must be assigned before hit, which logs it and, when offline
 * with a cached body, passes that body to the listener with fromCache true. Network replies arrive
 * through the StringRequestListener callbacks: JSON bodies are cached when a rule matches and then
 * forwarded, while errors are either dropped, ended with onFinish, or reported and forwarded.
 */
package api.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import api.cache.ResponseCache;
import app.common.DeviceIdProvider;
import app.common.player.DebugLog;
import app.support.EventTracker;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.utils.Utils;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.altenix.official.BaseApplication;
import com.altenix.official.extras.models.Profile;

import java.util.HashMap;
import java.util.Set;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest<T> implements StringRequestListener {

    public static final String TAG = "a";
    /**
     * Starts with device_id plus Remote Config params, and builders add to it; the same map is
     * hashed into the cache key, so every param affects cache hits.
     */
    public HashMap<String, String> params = new HashMap<>();
    public String url;
    public HashMap<String, Object> extras = new HashMap<>();
    public BaseListener listener;
    public ConnectivityManager connectivity;
    public Context context;
    public FirebaseRemoteConfig remoteConfig;
    public HashMap<String, String> headers = new HashMap<>();
    /**
     * Static, so the disk cache load and client setup in initClient run only once per process.
     */
    public static boolean initialized = false;
    public ANRequest request;

    public BaseRequest(Context context, String url) {
        this.connectivity = (ConnectivityManager) BaseApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        this.context = context;

        // The client must exist before anything is sent. The remoteConfig field is assigned above because
        // addDefaultParams reads it.
        initClient();
        addHeaders();
        addDefaultParams();

        // The stored URL is used for logging, for cache-rule matching and as part of the cache
        // key.
        this.url = buildUrl(url);
    }

    public final void addHeaders() {
        // The Authorization header is added only when a profile with a token exists; otherwise the
        // request carries only the version headers.
        if (Profile.getInstance() != null && Profile.getInstance().getUserToken() != null) {
            this.headers.put("Authorization", "Bearer " + Profile.getInstance().getUserToken().getAccessToken());
        }

        headers.put("app-version-name", "1.2.4");
        headers.put("app-version-code", String.valueOf(15));
    }

    public final void addDefaultParams() {
        params.put("device_id", DeviceIdProvider.getDeviceId());

        // Each Remote Config key "josh_param_X" becomes param "X". Because these are added after device_id, a
        // pref named "josh_param_device_id" replaces it.
        Set<String> paramKeys = remoteConfig.getKeysByPrefix("josh_param_");

        for (String configKey : paramKeys) {
            String paramName = configKey.replace("josh_param_", "");
            String value = remoteConfig.getString(configKey);

            params.put(paramName, value);
        }
    }

    public void cancel() {
        if (request == null) return;
        request.cancel(true);
    }

    public HashMap<String, String> getHeaders() {
        return this.headers;
    }

    public final void initClient() {
        // Later instances return here and reuse the client created by the first one.
        if (initialized) return;

        // Runs before the first request is set up, so the memory cache is filled before any lookup
        // can read it.
        ResponseCache.loadDiskCache();

        OkHttpClient.Builder okBuilder = new OkHttpClient().newBuilder();
        // 10 * 1048576 bytes is a 10 MiB HTTP cache in the "cache_an" directory, separate from
        // ResponseCache's files.
        okBuilder.cache(Utils.getCache(context.getApplicationContext(), 10 * 1048576, "cache_an"));

        AndroidNetworking.initialize(BaseApplication.getAppContext(), okBuilder.build());

        initialized = true;
    }

    public String getUrl() {
        return url;
    }

    // Logs the request and, when offline, serves the cached response.
    public void hit() {
        String log = getUrl() + "\n";

        // request must be assigned before hit is called, because its headers are read here.
        for (String header : request.getHeaders().names()) {
            log += header + " : " + request.getHeaders().get(header) + "\n";
        }

        for (String param : params.keySet()) {
            log += param + " : " + params.get(param) + "\n";
        }

        // The cached body is delivered before the log line, and onError ignores errors while this
        // same condition holds.
        if (shouldUseCache()) {
            listener.onResponse(ResponseCache.get(getUrl(), this.params), true);
        }

        DebugLog.info(TAG, "hit: " + log);
    }

    public final boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
        // A null NetworkInfo means no active network and is treated as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public boolean isRunning() {
        if (request == null) return false;
        return request.isRunning();
    }

    public boolean canHit() {
        // Once request is set, the object counts as used, and a second attempt is refused with a
        // warning.
        if (request != null) {
            DebugLog.warning(TAG, "hit: API has already been hit");
            return false;
        }

        return true;
    }

    public final boolean shouldUseCache() {
        // All three are required: being offline, a listener to deliver to, and a cached entry for
        // this URL and the current params under a matching rule.
        return !isNetworkAvailable() && listener != null && ResponseCache.hasCachedResponse(getUrl(), params);
    }

    /**
     * Accepts a body that parses as either a JSON object or a JSON array; any other exception
     * thrown while parsing also gives false.
     */
    public final boolean isJson(String response) {
        try {
            try {
                new JSONObject(response);
                return true;
            } catch (JSONException jsonEx) {
                try {
                    new JSONArray(response);
                    return true;
                } catch (JSONException arrayEx) {
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }
    }

    public T setListener(BaseListener listener) {
        this.listener = listener;

        if (this.listener != null) {
            // The listener gets the request's extras map itself, so a later setExtras call on this
            // request is not seen by an already set listener; call setExtras first.
            listener.setExtras(extras);
        }

        return (T) this;
    }

    public final String buildUrl(String url) {
        Uri uri = Uri.parse(url);
        // Rebuilds the URL from scheme, authority and path, dropping any fragment.
        url = uri.getScheme() + "://" + uri.getAuthority() + uri.getPath();

        if (uri.getQueryParameterNames().size() > 0) {
            url += "?";

            for (String param : uri.getQueryParameterNames()) {
                url += param + "=" + Uri.encode(uri.getQueryParameter(param)) + "&";
            }
        }

        return url;
    }

    public T setExtras(HashMap<String, Object> extras) {
        this.extras = extras;
        return (T) this;
    }

    public T addIntParam(String key, int value) {
        params.put(key, String.valueOf(value));
        return (T) this;
    }

    public T addDoubleParam(String key, Double val) {
        // String.valueOf on a null Double stores the text "null".
        this.params.put(key, String.valueOf(val));

        return (T) this;
    }

    public T addParam(String key, String val) {
        params.put(key, val);
        return (T) this;
    }

    // Callback methods.
    @Override
    public void onResponse(String response) {
        DebugLog.debug(TAG, "onResponse: success: " + getUrl() + "\n\n" + response + "\n  ");

        // Without a listener the body is only logged and is not cached.
        if (listener == null) return;

        // A non-JSON body triggers onError only.
        if (!isJson(response)) {
            listener.onError(-2, "response_not_json:\n" + response);
            return;
        }

        // Stored under the current params, so a later offline request with identical params finds
        // it in hit.
        if (ResponseCache.shouldUseCache(getUrl())) {
            ResponseCache.put(getUrl(), response, params);
        }

        listener.onResponse(response, false);
    }

    @Override
    public void onError(ANError anError) {
        DebugLog.error(TAG, "onResponse: failure: " + getUrl() + "\n" + new Gson().toJson(anError));

        if (listener == null) return;

        // Offline with a cache, hit() has already delivered the cached body, so the error is
        // dropped.
        if (shouldUseCache()) {
            return;
        }

        // Error code 0 ends in onFinish only, with no reporting and no onError.
        if (anError.getErrorCode() == 0) {
            listener.onFinish();
        } else {
            String paramsJson = "";

            try {
                // If serializing fails, the params appear as an empty string in both the report
                // and the event.
                paramsJson = new Gson().toJson(params);
            } catch (Exception e) {
            }

            try {
                // paramsJson is already a JSON string, and toJson wraps it again as a quoted,
                // escaped string.
                String message = getUrl()
                        + "\n\n" + new Gson().toJson(paramsJson)
                        + "\n\n" + new Gson().toJson(anError);

                Crashlytics.logException(new Exception(message));
            } catch (Exception e) {
            }

            // Sends an analytics event with the same url, code, body and params that go to the
            // crash report.
            EventTracker tracker = EventTracker.create("Api Failed");
            tracker.addProperty("url", getUrl());
            tracker.addProperty("error_code", anError.getErrorCode());
            tracker.addProperty("error_message", anError.getErrorBody());
            tracker.addProperty("params", paramsJson);
            tracker.send();

            // The listener receives the HTTP error code and the raw error body.
            listener.onError(anError.getErrorCode(), anError.getErrorBody());
        }
    }

}

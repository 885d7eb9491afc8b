/*
 * Application subclass whose onCreate publishes the process-wide context and start time in static
 * fields, starts crash reporting and the SDK's activity lifecycle tracking, then fires a meta GET
 * request and a remote config fetch. Both network steps are asynchronous, so onCreate returns
 * before their results arrive.
 */
package com.altenix.official;

import androidx.multidex.MultiDexApplication;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.network.api.MetaRequestListener;
import api.endpoints.Endpoints;
import app.net.request.GetRequest;
import api.request.BaseRequest;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.clevertap.android.sdk.ActivityLifecycleCallback;

import io.fabric.sdk.android.Fabric;

public class BaseApplication extends MultiDexApplication {
    /**
     * Set only in onCreate, so this field and getAppContext are null before the application has
     * been created.
     */
    public static Context appContext;
    public static Long startTime;

    public static Context getAppContext() {
        return appContext;
    }


    public void initService() {
        // The response goes to a MetaRequestListener that receives this application; nothing here
        // waits for it.
        BaseRequest<GetRequest> getRequest = new GetRequest(this, Endpoints.metaUrl());
        getRequest.setListener(new MetaRequestListener(this));
        getRequest.hit();
    }

    public final void fetchRemoteConfig() {

        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults are set before fetching so values can be read from the bundled XML before, or
        // without, a successful fetch.
        remoteConfig.setDefaults(R.xml.default_remote_config);
        // activate() runs only when the task reports isSuccessful() as true.
        remoteConfig.fetch().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                remoteConfig.activate();
            }
        });
    }


    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        startTime = System.currentTimeMillis();

        Fabric.with(this, new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder().disabled(false).build())
                .build());


        ActivityLifecycleCallback.register(this);
        initService();
        fetchRemoteConfig();


    }

}

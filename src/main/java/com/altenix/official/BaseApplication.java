package com.altenix.official;

import a.t.b_2;

import android.content.Context;

import b.e.a.c.n.e_2;
import b.e.b.k.a_2;

import app.network.api.MetaRequestListener;
import api.endpoints.Endpoints;
import app.net.request.GetRequest;
import api.request.BaseRequest;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

import d.a.a.a.f_2;

public class BaseApplication extends b_2 {
    /**
     * Set in onCreate and null before it runs.
     */
    public static Context appContext;
    /**
     * Wall-clock milliseconds at application start.
     */
    public static Long startTime;

    public static Context getAppContext() {
        return appContext;
    }


    public void initService() {
        BaseRequest<GetRequest> getRequest = new GetRequest(this, Endpoints.metaUrl());
        getRequest.setListener(new MetaRequestListener(this));
        ((GetRequest) getRequest).logHit();
    }

    public final void fetchRemoteConfig() {

        final a_2 mFirebaseRemoteConfig = a_2.d();
        // Defaults are registered before the fetch, so values exist even if the fetch fails.
        mFirebaseRemoteConfig.a(R.xml.default_remote_config);
        // a() runs only when the task reports e() as true.
        mFirebaseRemoteConfig.b().a((e_2<Void>) task -> {
            if (task.e()) {
                mFirebaseRemoteConfig.a();
            }
        });
    }


    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        startTime = System.currentTimeMillis();

        // Crash reporting is set up before the request and the fetch below.
        f_2.a(this, new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder().disabled(false).build())
                .build());


        b.c.a.a.b_2.a(this);
        initService();
        fetchRemoteConfig();


    }

}

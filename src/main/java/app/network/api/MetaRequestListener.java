/*
 * Callback for the app-meta request: after BaseListener's own handling, Gson maps the body to a
 * CoreMeta, whose saveMeta stores it.
 */
package app.network.api;

import android.content.Context;

import api.request.BaseListener;
import app.model.CoreMeta;

import com.google.gson.Gson;

/**
 * Receives the app meta fetched at start and stores it (pref "core-meta").
 */
public class MetaRequestListener extends BaseListener {
    public final Context context;

    public MetaRequestListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(String response, boolean fromCache) {
        super.onResponse(response, fromCache);
        new Gson().fromJson(response, CoreMeta.class).saveMeta();
    }
}

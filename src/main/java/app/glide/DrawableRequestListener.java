package app.glide;

import android.graphics.drawable.Drawable;

import b.b.a.g.a.h_2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public abstract class DrawableRequestListener implements b.b.a.g.g_2<Drawable> {
    @Override
    public boolean a(GlideException e, Object model, h_2<Drawable> target, boolean isFirstResource) {
        // Both callbacks run on the calling thread and return false. Error details and the model
        // are not passed to onFailed.
        onFailed();
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, h_2<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        onDrawableReady(resource);
        return false;
    }

    public abstract void onFailed();
    public abstract void onDrawableReady(Drawable drawable);
}

package app.glide;

import android.graphics.Bitmap;

import b.b.a.g.a.h_2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public abstract class BitmapRequestListener implements b.b.a.g.g_2<Bitmap> {
    // When set, onBitmapReady runs on a new thread
    public boolean enabled = false;

    public BitmapRequestListener() {
        this.enabled = false;
    }

    @Override
    public boolean a(GlideException e, Object model, h_2<Bitmap> target, boolean isFirstResource) {
        // The exception, model and target are dropped, and onFailed receives no arguments.
        onFailed();
        return false;
    }

    @Override
    public boolean a(Bitmap resource, Object model, h_2<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

        // When enabled is set, each bitmap starts its own new thread, so onBitmapReady must not
        // assume it runs on the calling thread.
        if (enabled) {new Thread(() -> onBitmapReady(resource)).start();}
        else {onBitmapReady(resource);}

        return false;
    }

    public void onFailed() { }

    public void onBitmapReady(Bitmap bitmap){};
}

package app.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public abstract class BitmapRequestListener implements RequestListener<Bitmap> {
    // When set, onBitmapReady runs on a new thread
    public boolean runOnNewThread = false;

    public BitmapRequestListener() {
        this.runOnNewThread = false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // The exception, model and target are dropped, and onFailed receives no arguments.
        onFailed();
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

        // When runOnNewThread is set, each bitmap starts its own new thread, so onBitmapReady must not
        // assume it runs on the calling thread.
        if (runOnNewThread) {new Thread(() -> onBitmapReady(resource)).start();}
        else {onBitmapReady(resource);}

        return false;
    }

    public void onFailed() { }

    public void onBitmapReady(Bitmap bitmap){};
}

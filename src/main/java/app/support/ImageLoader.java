/*
 * Loads images with Glide through GlideWrapper.get(context): into an ImageView, or, when only a
 * RequestListener should see the result, into a throwaway ListenerTarget, as a Drawable from a URL
 * or a Bitmap from a Uri. loadImage is another name for the view overload of load.
 */
package app.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import app.glide.GlideWrapper;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image loading through Glide's generated API (GlideWrapper).
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        // Glide binds the request to the view, so a later load into the same view replaces this
        // one.
        GlideWrapper.get(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    /**
     * Loads without a view; the listener receives the drawable.
     */
    public static void load(Context context, String url, RequestListener<Drawable> listener) {
        // A fresh target per call, made without a size, so Glide loads the image at its original
        // size.
        GlideWrapper.get(context).load(url).listener(listener).into(new ListenerTarget<>());
    }

    /**
     * Decodes the image at uri as a bitmap for the listener.
     */
    public static void loadFromUri(Context context, Uri uri, RequestListener<Bitmap> listener) {
        // asBitmap before load makes Glide decode to a Bitmap, matching the listener's type.
        GlideWrapper.get(context).asBitmap().load(uri).listener(listener).into(new ListenerTarget<>());
    }

    /**
     * Holds the result for the listener: loaded into a target, the listener is called on the main
     * thread (the listeners touch views), where submit() would call it on Glide's own threads.
     */
    public static class ListenerTarget<T> extends CustomTarget<T> {
        @Override
        public void onResourceReady(T resource, Transition<? super T> transition) {
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
        }
    }
}

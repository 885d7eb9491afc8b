package app.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import app.glide.GlideWrapper;

import com.bumptech.glide.request.RequestListener;

/**
 * Image loading through Glide's generated API (GlideWrapper).
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        GlideWrapper.get(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    /**
     * Loads without a view; the listener receives the drawable.
     */
    public static void load(Context context, String url, RequestListener<Drawable> listener) {
        GlideWrapper.get(context).load(url).listener(listener).submit();
    }

    /**
     * Decodes the image at uri as a bitmap for the listener.
     */
    public static void loadFromUri(Context context, Uri uri, RequestListener<Bitmap> listener) {
        GlideWrapper.get(context).asBitmap().load(uri).listener(listener).submit();
    }
}

/*
 * Handles the large-icon bitmap for a picture notification. The bitmap, or the failure to get one,
 * is recorded in caller-supplied one-slot arrays and loadedFlags[0] is set. The notification is
 * shown only if readyFlags[0] is already true. readyFlags is only read here, so whoever builds the
 * arrays decides when that is true.
 */
package app.push;

import android.content.Context;
import android.graphics.Bitmap;

import app.glide.BitmapRequestListener;

import com.altenix.official.notifications.NotificationService;
import com.altenix.official.ui.listings.cards.NotificationCard;

/**
 * Bitmap callback for the notification's large icon. The one-element arrays are holders shared
 * with the caller, so writes here are visible to the image loader and back.
 */
public final class NotificationIconLoader extends BitmapRequestListener {
    public final boolean[] loadedFlags;
    public final boolean[] readyFlags;
    public final Context context;
    public final Bitmap[] icons;
    public final Bitmap[] images;
    public final NotificationCard card;


    public NotificationIconLoader(boolean[] loadedFlags, boolean[] readyFlags, Context context, Bitmap[] icons, Bitmap[] images, NotificationCard card) {
        this.loadedFlags = loadedFlags;
        this.readyFlags = readyFlags;
        this.context = context;
        this.icons = icons;
        this.images = images;
        this.card = card;

    }

    @Override
    public void onFailed() {
        super.onFailed();
        // A failed load still counts as loaded, so the notification can go out with whatever
        // icons[0] already holds.
        loadedFlags[0] =true;
        // loadedFlags[0] was set on the line above, so in effect this tests readyFlags[0] alone.
        if (readyFlags[0] && loadedFlags[0]) {
            NotificationService.showPictureNotification(this.context, this.icons[0], this.images[0], this.card);

        }
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        super.onBitmapReady(bitmap);
        // The bitmap is stored before the flag and the check, so showPictureNotification reads the
        // new icon.
        this.icons[0] = bitmap;
        this.loadedFlags[0] = true;
        if (this.readyFlags[0] && this.loadedFlags[0]) {
            NotificationService.showPictureNotification(this.context, this.icons[0], this.images[0], this.card);
        }
    }
}

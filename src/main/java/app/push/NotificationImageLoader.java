/*
 * Counterpart of NotificationIconLoader for the main picture. On success the bitmap goes into
 * images[0], and on success or failure loadedFlags[0] is set. The picture notification is then
 * shown if readyFlags[0] is already true.
 */
package app.push;

import android.content.Context;
import android.graphics.Bitmap;

import app.glide.BitmapRequestListener;

import com.altenix.official.notifications.NotificationService;
import com.altenix.official.ui.listings.cards.NotificationCard;

public final class NotificationImageLoader extends BitmapRequestListener {
    public final boolean[] loadedFlags;
    public final boolean[] readyFlags;
    public final Context context;
    public final Bitmap[] icons;
    public final Bitmap[] images;
    public final NotificationCard card;


    public NotificationImageLoader(boolean[] loadedFlags, boolean[] readyFlags, Context context, Bitmap[] icons, Bitmap[] images, NotificationCard card) {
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
        // Failure still marks the slot loaded, so the notification can be shown without the
        // picture, and images[0] keeps its current value.
        loadedFlags[0] = true;
        if (loadedFlags[0] && readyFlags[0]) {
            NotificationService.showPictureNotification(this.context, this.icons[0], this.images[0], this.card);
        }
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        super.onBitmapReady(bitmap);
        this.loadedFlags[0] = true;
        // Flag and bitmap are both written before the check, so a show triggered here sees the new
        // image.
        this.images[0] = bitmap;
        if (this.loadedFlags[0] && this.readyFlags[0]) {
            NotificationService.showPictureNotification(this.context, this.icons[0], this.images[0], this.card);
        }
    }
}

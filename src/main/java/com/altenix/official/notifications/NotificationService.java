/*
 * Receives Firebase push tokens and messages. A new token is saved under fcmToken and synced. Each
 * message's data map is converted into a NotificationCard; if the stored access token has expired,
 * a refresh request runs first and ProfileTokenHandler takes over. showNotification fetches the
 * card's large icon and big picture through Glide in parallel, sharing flags and bitmap holders
 * with the two loaders. showPictureNotification then builds and posts the notification, whose tap
 * opens the deep link or the launcher.
 */
package com.altenix.official.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import api.endpoints.Endpoints;
import app.common.DefaultPrefs;
import app.glide.GlideWrapper;
import app.net.request.JsonPostRequest;
import app.push.FcmRegistrar;
import app.push.NotificationIconLoader;
import app.push.NotificationImageLoader;
import app.push.ProfileTokenHandler;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.altenix.official.R;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.ui.activities.LauncherActivity;
import com.altenix.official.ui.activities.onboarding.DeeplinkActivity;
import com.altenix.official.ui.listings.cards.NotificationCard;

/**
 * Push messages: each message's data is a NotificationCard, posted once its icon and picture
 * have loaded; a tap opens its deep link.
 */
public class NotificationService extends FirebaseMessagingService {
    /**
     * Used both when creating the channel and when building each notification. The two must match
     * for the notification to post on Android 8 and up.
     */
    public static final String CHANNEL_ID = "notifications";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Saved before FcmRegistrar.syncToken runs, so the stored value is already the new token.
        DefaultPrefs.putString("fcmToken", token);
        FcmRegistrar.syncToken();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // The data map is turned into JSON and parsed back, so each data key fills the card field
        // with the same serialized name.
        NotificationCard card = new Gson().fromJson(new Gson().toJson(remoteMessage.getData()), NotificationCard.class);

        // An expired token is renewed first; ProfileTokenHandler shows the notification either way.
        Profile profile = Profile.getInstance();
        // The return below keeps the message from being shown a second time here.
        if (profile.hasToken() && profile.getToken().isExpired()) {
            JsonPostRequest request = new JsonPostRequest(this, Endpoints.regenerateOauthUrl());
            request.addParam("refresh_token", profile.getToken().getRefreshToken());
            request.setListener(new ProfileTokenHandler(this, card));
            request.hit();
            return;
        }
        showNotification(this, card);
    }

    /**
     * Loads the icon and the picture the card names; the loader that finishes last posts the
     * notification. With neither, it is posted at once.
     */
    public static void showNotification(Context context, NotificationCard card) {
        // One-element arrays let the two loaders share and change the same flags and bitmaps. A
        // flag starts true when there is nothing to load. Example: a card with a large icon but no
        // image starts as {false} and {true}, so only the icon request is submitted.
        boolean[] iconLoaded = {!card.hasLargeIcon()};
        boolean[] imageLoaded = {!card.hasImageUrl()};
        Bitmap[] icons = {null};
        Bitmap[] images = {null};

        if (iconLoaded[0] && imageLoaded[0]) {
            showPictureNotification(context, null, null, card);
            return;
        }
        if (!iconLoaded[0]) {
            // submit() runs the request outside this call, so showNotification returns before
            // either bitmap arrives.
            GlideWrapper.get(context).asBitmap().load(card.getLargeIcon())
                    .listener(new NotificationIconLoader(iconLoaded, imageLoaded, context, icons, images, card)).submit();
        }
        if (!imageLoaded[0]) {
            GlideWrapper.get(context).asBitmap().load(card.getImageUrl())
                    .listener(new NotificationImageLoader(imageLoaded, iconLoaded, context, icons, images, card)).submit();
        }
    }

    public static void showPictureNotification(Context context, Bitmap icon, Bitmap image, NotificationCard card) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8. Creating an existing id again keeps that channel
        // rather than adding a new one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notifications), NotificationManager.IMPORTANCE_DEFAULT));
        }

        // The card's id is also the PendingIntent request code, so each id keeps its own intent. A
        // repeated id replaces both the notification and, through FLAG_UPDATE_CURRENT, its intent
        // extras.
        int id = card.getNotificationId();
        Intent intent = card.hasDeepLink() ? DeeplinkActivity.createIntent(context, card.getDeepLinkUrl())
                : new Intent(context, LauncherActivity.class);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and up.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // A null icon leaves the notification without a large icon; auto-cancel removes it when
        // tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notifications)
                .setContentTitle(card.getContentTitle())
                .setContentText(card.getContentText())
                .setTicker(card.getTicker())
                .setLargeIcon(icon)
                .setOngoing(card.isOngoing())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (image != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image));
        }
        // A determinate bar is shown only for a positive total, with both values cast to int. For
        // example, total 200 and progress 50 fill a quarter of the bar.
        if (card.getTotal() > 0) {
            builder.setProgress((int) card.getTotal(), (int) card.getProgress(), false);
        }
        manager.notify(id, builder.build());
    }
}

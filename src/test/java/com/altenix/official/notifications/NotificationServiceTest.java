/*
 * Tests the push messaging service. A push arrives as a RemoteMessage built from a Bundle, and
 * when the stored token is expired the service renews it through the test backend before posting a
 * notification. The tests also cover registering the push token at signed-in start and updating it
 * when it changes, and signing out after a failed renewal. They reuse signIn and call from
 * NotificationsActivityTest and read posted notifications through the shadow NotificationManager.
 */
package com.altenix.official.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import app.TestBackend;
import app.common.DefaultPrefs;

import backend.Backend;

import com.altenix.official.extras.models.Profile;
import com.altenix.official.ui.activities.LauncherActivity;
import com.altenix.official.ui.activities.onboarding.DeeplinkActivity;
import com.altenix.official.ui.listings.cards.NotificationCard;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;


import static com.altenix.official.ui.activities.NotificationsActivityTest.call;
import static com.altenix.official.ui.activities.NotificationsActivityTest.signIn;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    static ShadowNotificationManager manager(Context context) {
        // Returns Robolectric's shadow of the system notification manager, so tests can count and
        // inspect posted notifications.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Hands the service a message built from key/value pairs, as the messaging service would. */
    static NotificationService push(String... pairs) {
        // setupService creates the service and runs its onCreate before it receives the message.
        NotificationService service = Robolectric.setupService(NotificationService.class);
        Bundle data = new Bundle();
        // Arguments are taken as key/value pairs, for example ("content_title", "Live now")
        // becomes one entry. An odd count throws at pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) data.putString(pairs[i], pairs[i + 1]);
        service.onMessageReceived(new RemoteMessage(data));
        return service;
    }

    @Test
    public void pushWithExpiredTokenRenewsItAndPostsANotificationOpeningItsLink() {
        // The expiry date is in the past, so the token starts expired and must be renewed before
        // the notification is posted.
        signIn("3", "2020-01-01T00:00:00.000000");
        // The image is served by the test backend, so both the large icon and the big picture can
        // be downloaded.
        String img = TestBackend.get().root() + "/img/push.png", link = "https://altenix.com/official/o/events?id=career-qa-live";
        ShadowNotificationManager manager = manager(push("content_title", "Live now", "large_icon", img, "image_url", img, "deep_link_url", link));
        // Renewal and image loading are asynchronous, so the test polls until exactly one
        // notification has been posted.
        TestBackend.await(() -> manager.size() == 1);
        assertFalse(Profile.getInstance().getToken().isExpired());
        Notification notification = manager.getAllNotifications().get(0);
        assertNotNull(notification.getLargeIcon());
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        // getSavedIntent reads the Intent wrapped inside the notification's PendingIntent, which
        // is what a tap would launch.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DeeplinkActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(link, tap.getDataString());
    }

    @Test
    public void pushTokenIsRegisteredAtSignedInStartAndUpdatedWhenNew() {
        signIn("3", Backend.expiresAt());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "push-device");
        DefaultPrefs.putString("fcmToken", "token-a");
        // Starting the launcher with a signed-in session triggers registration, which stores the
        // backend's record id under "fcmId".
        Robolectric.setupActivity(LauncherActivity.class);
        TestBackend.await(() -> DefaultPrefs.contains("fcmId"));
        long id = DefaultPrefs.getLong("fcmId");
        // A POST to the record's path returns its stored state, which must hold the token set
        // before launch.
        assertTrue(call("POST", "/user/fcm/" + id + "/", "3").contains("\"registration_id\":\"token-a\""));

        Robolectric.setupService(NotificationService.class).onNewToken("token-b");
        // onNewToken saves the token synchronously. The backend update happens later, hence the
        // polling on the next line.
        assertEquals("token-b", DefaultPrefs.getString("fcmToken"));
        TestBackend.await(() -> call("POST", "/user/fcm/" + id + "/", "3").contains("\"registration_id\":\"token-b\""));
    }

    @Test
    public void failedRenewalSignsOutKeepingThePushTokenAndCardsKeepTheirIds() {
        signIn("3", "2020-01-01T00:00:00.000000");
        // Both tokens are replaced with "stale", so renewal is refused by the backend.
        Profile.getInstance().getToken().refreshToken = Profile.getInstance().getToken().accessToken = "stale";
        DefaultPrefs.putString("fcmToken", "token-c");
        // The ticker is empty, and the test expects the title to be used as the ticker text
        // instead.
        NotificationService service = push("content_title", "Title", "ticker", "");
        ShadowNotificationManager manager = manager(service);
        TestBackend.await(() -> manager.size() == 1);
        assertFalse(Profile.getInstance().hasToken());
        assertEquals("token-c", DefaultPrefs.getString("fcmToken"));
        Notification notification = manager.getAllNotifications().get(0);
        assertEquals("Title", notification.tickerText.toString());
        // With no deep link, tapping the notification opens LauncherActivity.
        assertEquals(LauncherActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        NotificationCard card = new Gson().fromJson("{\"content_title\":\"A\"}", NotificationCard.class);
        // The same card is shown twice, and the test expects the second call to replace the first
        // notification rather than add one. Together with the push and the card with
        // notification_id "7", that leaves three.
        NotificationService.showNotification(service, card);
        NotificationService.showNotification(service, card);
        NotificationService.showNotification(service, new Gson().fromJson("{\"notification_id\":\"7\",\"action\":\"Open_Chat\"}", NotificationCard.class));
        assertEquals(3, manager.size());
        assertNotNull(manager.getNotification(2));
    }
}

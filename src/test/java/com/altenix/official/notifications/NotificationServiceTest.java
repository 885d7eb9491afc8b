package com.altenix.official.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import app.TestBackend;
import app.common.DefaultPrefs;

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
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static com.altenix.official.ui.activities.NotificationsActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void pushWithExpiredTokenRenewsItAndPostsANotificationOpeningItsLink() {
        signIn("3", "2020-01-01T00:00:00.000000");
        NotificationService service = Robolectric.setupService(NotificationService.class);
        String img = TestBackend.get().root() + "/img/push.png";
        Bundle data = new Bundle();
        data.putString("content_title", "Live now");
        data.putString("content_text", "Join in");
        data.putString("large_icon", img);
        data.putString("image_url", img);
        data.putString("deep_link_url", "https://altenix.com/official/o/events?id=career-qa-live");
        service.onMessageReceived(new RemoteMessage(data));

        ShadowNotificationManager manager = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
        TestBackend.await(() -> manager.size() == 1);
        assertFalse(Profile.getInstance().getToken().isExpired());
        Notification notification = manager.getAllNotifications().get(0);
        assertEquals("Live now", notification.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(notification.getLargeIcon());
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DeeplinkActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("https://altenix.com/official/o/events?id=career-qa-live", tap.getDataString());
    }

    @Test
    public void pushTokenIsRegisteredAtSignedInStartAndUpdatedWhenNew() throws Exception {
        signIn("3", "2030-01-01T00:00:00.000000");
        Settings.Secure.putString(Robolectric.setupService(NotificationService.class).getContentResolver(), Settings.Secure.ANDROID_ID, "push-device");
        DefaultPrefs.putString("fcmToken", "token-a");
        Robolectric.setupActivity(LauncherActivity.class);
        TestBackend.await(() -> DefaultPrefs.contains("fcmId"));
        long id = DefaultPrefs.getLong("fcmId");
        assertTrue(post("/user/fcm/" + id + "/").contains("\"registration_id\":\"token-a\""));

        Robolectric.setupService(NotificationService.class).onNewToken("token-b");
        assertEquals("token-b", DefaultPrefs.getString("fcmToken"));
        TestBackend.await(() -> post("/user/fcm/" + id + "/").contains("\"registration_id\":\"token-b\""));
    }

    /** An empty POST to a backend path (changes nothing there), for reading its state. */
    static String post(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.get().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write("{}".getBytes());
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), "UTF-8");
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void failedRenewalSignsOutKeepingThePushTokenAndStillNotifies() {
        signIn("3", "2020-01-01T00:00:00.000000");
        Profile.getInstance().getToken().refreshToken = Profile.getInstance().getToken().accessToken = "stale";
        DefaultPrefs.putString("fcmToken", "token-c");
        NotificationService service = Robolectric.setupService(NotificationService.class);
        Bundle data = new Bundle();
        data.putString("content_title", "Title");
        data.putString("ticker", "");
        service.onMessageReceived(new RemoteMessage(data));

        ShadowNotificationManager manager = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
        TestBackend.await(() -> manager.size() == 1);
        assertFalse(Profile.getInstance().hasToken());
        assertEquals("token-c", DefaultPrefs.getString("fcmToken"));
        Notification notification = manager.getAllNotifications().get(0);
        assertEquals("Title", notification.tickerText.toString());
        assertEquals(LauncherActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aCardShownAgainReplacesItsOwnNotification() {
        Context context = Robolectric.setupService(NotificationService.class);
        NotificationCard card = new Gson().fromJson("{\"content_title\":\"A\"}", NotificationCard.class);
        NotificationService.showNotification(context, card);
        NotificationService.showNotification(context, card);
        NotificationService.showNotification(context, new Gson().fromJson("{\"notification_id\":\"7\",\"action\":\"Open_Chat\"}", NotificationCard.class));
        ShadowNotificationManager manager = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(2, manager.size());
        assertNotNull(manager.getNotification(2));
    }
}

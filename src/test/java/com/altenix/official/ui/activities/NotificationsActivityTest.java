/*
 * Tests the notifications screen opened from the home screen's bell. It checks rows, the unread
 * dot and images, and closing by the icon or the scrim. It also checks that clicking a row reports
 * the click, both as a CleverTap log line and as is_clicked on the backend, and opens its deep
 * link. signIn and call are shared helpers that other test classes also use.
 */
package com.altenix.official.ui.activities;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.TestBackend;
import app.common.DefaultPrefs;
import app.listing.holders.NotificationHolder;
import app.ui.binding.MainActivityBindingImpl;
import app.ui.binding.NotificationsBindingImpl;

import backend.Backend;

import com.altenix.official.R;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.onboarding.DeeplinkActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    /** A fully signed-in user with a valid token, as the sign-in flow leaves it. */
    public static void signIn(String id, String expiresAt) {
        // Clearing cached preferences, profile and user first lets signIn run more than once in a
        // test, as openFromBell does.
        DefaultPrefs.prefs = null;
        Profile.instance = null;
        User.instance = null;
        // Token strings are derived from the id, for example id "2" gives demo-access-2 and
        // demo-refresh-2. call sends the same access token for that user.
        new Gson().fromJson("{\"id\":\"" + id + "\",\"date_of_birth\":\"1990-01-01\",\"token\":{\"access_token\":\"demo-access-" + id
                + "\",\"refresh_token\":\"demo-refresh-" + id + "\",\"expires_at\":\"" + expiresAt + "\"}}", Profile.class).update();
        // One language, one interest and a locality make onboarding complete for this user.
        new Gson().fromJson("{\"id\":\"" + id + "\",\"languages\":[{\"id\":1}],\"interests\":[{\"id\":1}],\"locality\":{\"name\":\"Pune\"}}", User.class).update();
    }

    /** A request to the backend as the given user (POST with an empty JSON body), for reading its state. */
    public static String call(String method, String path, String user) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.get().baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Bearer demo-access-" + user);
            // Only POST sends a body. Other methods send no body.
            if (method.equals("POST")) {
                c.setDoOutput(true);
                c.getOutputStream().write("{}".getBytes());
            }
            // For error statuses HttpURLConnection's getInputStream throws an IOException, which
            // is rethrown unchecked along with any other failure.
            return new String(c.getInputStream().readAllBytes(), "UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    NotificationsActivity openFromBell() {
        signIn("2", Backend.expiresAt());
        // The activity is built from its default intent, without MainActivity.createIntent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MainActivityBindingImpl) MainActivity.getBinding(main)).bellIcon.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationsActivity.class.getName(), next.getComponent().getClassName());
        // visible() attaches the window, so the list lays out its rows.
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class, next).setup().visible().get();
        // Row 3 being non-null means at least four rows are bound.
        TestBackend.await(() -> row(screen, 3) != null);
        return screen;
    }

    static NotificationHolder row(NotificationsActivity screen, int position) {
        // Returns null while that position has not been laid out.
        return (NotificationHolder) ((RecyclerView) screen.findViewById(R.id.rvList)).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void bellOpensNotificationsThatCloseByIconOrScrim() {
        NotificationsActivity screen = openFromBell();
        // The screen's fade-in is finished once the root layout's alpha reaches 1.
        TestBackend.await(() -> screen.binding.rootLayout.getAlpha() == 1f);
        NotificationHolder first = row(screen, 0);
        assertEquals("Career Q&A is live", first.binding.tvText.getText().toString());
        assertEquals(View.VISIBLE, first.binding.ivUnreadDot.getVisibility());
        TestBackend.await(() -> first.binding.ivNotifiation.getDrawable() instanceof BitmapDrawable);

        screen.binding.closeIcon.performClick();
        assertTrue(screen.isFinishing());
        // A second openFromBell signs in again and builds a new main screen.
        NotificationsActivity again = openFromBell();
        ((NotificationsBindingImpl) again.binding).scrim.performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void rowClickReportsAndOpensItsDeepLink() {
        NotificationsActivity screen = openFromBell();
        row(screen, 1).binding.clRoot.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DeeplinkActivity.class.getName(), next.getComponent().getClassName());
        // Row 1's deep link points to watch video 1.
        assertTrue(next.getDataString().contains("watch/video?video_id=1"));
        assertTrue(ShadowLog.getLogsForTag("CleverTap").stream().anyMatch(l -> l.msg.contains("app_notification_clicked")));
        // The click report is asynchronous, so the test reads the list as user 2 and polls until
        // the second result has is_clicked set to true.
        TestBackend.await(() -> new JsonParser().parse(call("GET", "/notification/", "2")).getAsJsonObject()
                .getAsJsonArray("results").get(1).getAsJsonObject().get("is_clicked").getAsBoolean());
    }
}

package com.altenix.official.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.TestBackend;
import app.common.DefaultPrefs;
import app.listing.holders.NotificationHolder;
import app.ui.binding.MainActivityBindingImpl;
import app.ui.binding.NotificationBinding;

import com.altenix.official.R;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.onboarding.DeeplinkActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    /** A fully signed-in user with a valid token, as the sign-in flow leaves it. */
    public static void signIn(String id, String expiresAt) {
        DefaultPrefs.prefs = null;
        Profile.instance = null;
        User.instance = null;
        new Gson().fromJson("{\"id\":\"" + id + "\",\"date_of_birth\":\"1990-01-01\",\"token\":{\"access_token\":\"demo-access-" + id
                + "\",\"refresh_token\":\"demo-refresh-" + id + "\",\"expires_at\":\"" + expiresAt + "\"}}", Profile.class).update();
        new Gson().fromJson("{\"id\":\"" + id + "\",\"languages\":[{\"id\":1}],\"interests\":[{\"id\":1}],\"locality\":{\"name\":\"Pune\"}}", User.class).update();
    }

    /** GET of a backend path as user 2, for checking server state. */
    static String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.get().baseUrl() + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer demo-access-2");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Before
    public void session() {
        signIn("2", "2030-01-01T00:00:00.000000");
    }

    NotificationsActivity openFromBell() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MainActivityBindingImpl) MainActivity.getBinding(main)).profileView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationsActivity.class.getName(), next.getComponent().getClassName());
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class, next).setup().visible().get();
        TestBackend.await(() -> list(screen).getChildCount() == 4);
        return screen;
    }

    static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.rvList);
    }

    @Test
    public void bellOpensNotificationsThatCloseByIconOrScrim() {
        NotificationsActivity screen = openFromBell();
        TestBackend.await(() -> screen.binding.rootLayout.getAlpha() == 1f);
        NotificationHolder first = (NotificationHolder) list(screen).findViewHolderForAdapterPosition(0);
        assertEquals("Career Q&A is live", first.binding.tvText.getText().toString());
        assertEquals(View.VISIBLE, first.binding.ivUnreadDot.getVisibility());
        assertFalse(first.binding.tvTiming.getText().toString().isEmpty());
        TestBackend.await(() -> first.binding.ivNotifiation.getDrawable() instanceof BitmapDrawable);

        screen.binding.emptyIcon.performClick();
        assertTrue(screen.isFinishing());
        NotificationsActivity again = openFromBell();
        ((NotificationBinding) again.binding).fragmentContainer.performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void rowClickReportsAndOpensItsDeepLink() throws Exception {
        NotificationsActivity screen = openFromBell();
        ((NotificationHolder) list(screen).findViewHolderForAdapterPosition(1)).binding.clRoot.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DeeplinkActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getDataString().contains("watch/video?video_id=1"));
        TestBackend.await(() -> {
            try {
                return new JsonParser().parse(get("/notification/")).getAsJsonObject().getAsJsonArray("results")
                        .get(1).getAsJsonObject().get("is_clicked").getAsBoolean();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}

/*
 * Checks how DeeplinkActivity routes app links. open builds a view intent for a link URL, resolves
 * it through the package manager as a browser would, starts the deep-link screen, asserts which
 * activity it launches next and returns that intent so tests can read its extras. The routing test
 * covers the parameters each route reads, fallbacks to the launcher for unknown paths and for a
 * user without a locality, and routes that still open MainActivity without an extra when a value
 * is missing or invalid. Other tests show logout clearing the session while keeping the push
 * token, and an image card's store action.
 */
package com.altenix.official.ui.activities.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import app.TestBackend;
import app.common.DefaultPrefs;
import app.listing.holders.ImageHolder;

import backend.Backend;

import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.LauncherActivity;
import com.altenix.official.ui.activities.MainActivity;
import com.altenix.official.ui.activities.live.LivePlayerActivity;
import com.altenix.official.ui.activities.watch.WatchActivity;
import com.altenix.official.ui.listings.cards.ImageCard;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.altenix.official.ui.activities.NotificationsActivityTest.signIn;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeeplinkActivityTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    /** Opens a link as the browser would and returns the screen it starts. */
    static Intent open(String path, Class<?> screen) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.altenix.com/official/o/" + path));
        // Resolving the intent checks that the manifest claims this URL; resolveActivity returns
        // null when nothing matches, and the test then fails here with a NullPointerException.
        ActivityInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo;
        view.setClassName(handler.packageName, handler.name);
        Intent next = shadowOf(Robolectric.buildActivity(DeeplinkActivity.class, view).setup().get()).getNextStartedActivity();
        // The started screen is asserted here, so every caller checks the routing before it reads
        // any extras.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void routesOpenTheirScreensWithTheExtrasTheyRead() {
        signIn("1", Backend.expiresAt());
        assertFalse(open("events/list", MainActivity.class).hasExtra("liveSection"));
        // A missing section gives no extra, "upcoming" maps to the name UPCOMING, and extra
        // parameters such as tab are ignored.
        assertEquals("UPCOMING", open("events/list?section=upcoming&tab=recent", MainActivity.class).getStringExtra("liveSection"));
        assertEquals("career-qa-live", open("events?id=career-qa-live", LivePlayerActivity.class).getStringExtra("eventId"));
        // The tab extra is the ordinal of MainActivity.VideoTabId, read with -1 as the default
        // when it is absent.
        assertEquals(MainActivity.VideoTabId.LATEST.ordinal(), open("home/select_tab?tab=latest", MainActivity.class).getIntExtra("videoTab", -1));
        Intent watch = open("watch/video?video_id=3&src=push&watch_src=notification", WatchActivity.class);
        assertEquals(3, watch.getIntExtra("postId", -1));
        assertEquals("push", watch.getStringExtra("src"));
        assertEquals("notification", watch.getStringExtra("watch_src"));
        // An unmatched path falls back to the launcher.
        open("unknown/page", LauncherActivity.class);
        assertEquals("LIVE", open("events/list?section=past", MainActivity.class).getStringExtra("liveSection"));
        // A missing or unknown tab value, or a non-numeric video id, still opens MainActivity but
        // without the extra.
        assertFalse(open("home/select_tab", MainActivity.class).hasExtra("videoTab"));
        assertFalse(open("home/select_tab?tab=trending", MainActivity.class).hasExtra("videoTab"));
        assertFalse(open("watch/video?video_id=abc", MainActivity.class).hasExtra("postId"));

        // Once the locality is cleared, even a valid events link routes to the launcher, so
        // routing needs a complete profile.
        User.getInstance().setLocality(null).update();
        open("events/list", LauncherActivity.class);
    }

    @Test
    public void logoutClearsTheSessionButThePushTokenAndReturnsToTheStart() {
        signIn("1", Backend.expiresAt());
        // Stored before logout, so the test can check that the push token survives it.
        DefaultPrefs.putString("fcmToken", "token-d");
        Intent start = open("navigation/logout", LauncherActivity.class);
        assertFalse(Profile.getInstance().hasToken());
        assertFalse(User.getInstance().hasId());
        assertEquals("token-d", DefaultPrefs.getString("fcmToken"));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, start).setup().get();
        // After logout the launcher sends the signed-out user to onboarding.
        assertEquals(OnboardActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    /** An image card of the For You feed, bound as its list binds it, then clicked. */
    @Test
    public void imageCardOpensTheAppsStoreListing() {
        signIn("1", Backend.expiresAt());
        Activity screen = Robolectric.setupActivity(LauncherActivity.class);
        // Drops whatever the launcher started by itself, so the next started activity is the one
        // from the card.
        shadowOf(screen).clearNextStartedActivities();
        FrameLayout parent = new FrameLayout(screen);
        screen.addContentView(parent, new FrameLayout.LayoutParams(-1, -1));
        ImageHolder image = (ImageHolder) ImageCard.onCreateViewHolder(parent);
        parent.addView(image.itemView);
        image.bind(new Gson().fromJson("{\"image_url\":\"" + TestBackend.get().root() + "/img/banner.png\",\"action\":\"open_playstore\",\"height\":2,\"width\":6}", ImageCard.class));
        // Runs main-looper work posted during binding before the click.
        shadowOf(Looper.getMainLooper()).idle();

        image.binding.container.performClick();
        // The open_playstore action starts a market URI for the app's own package.
        assertEquals("market://details?id=com.altenix.official", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}

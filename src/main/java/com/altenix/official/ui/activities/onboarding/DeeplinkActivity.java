/*
 * Routes an incoming link to a screen, but only when the stored profile has an unexpired token, a
 * date of birth, languages, interests and a locality; otherwise it falls back to the launcher. The
 * link is reduced to a path by cleanUrl and matched with contains checks, whose order matters.
 * Query parameters are read from the original Uri. The startActivity override finishes this
 * activity after every launch, so it never stays behind the screen it opened.
 */
package com.altenix.official.ui.activities.onboarding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import app.common.DefaultPrefs;

import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.LauncherActivity;
import com.altenix.official.ui.activities.MainActivity;
import com.altenix.official.ui.activities.live.LivePlayerActivity;
import com.altenix.official.ui.activities.watch.WatchActivity;
import app.base.BaseActivity;

public class DeeplinkActivity extends BaseActivity {

    private String baseUrl = "altenix.com/official/o/";

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, DeeplinkActivity.class);
        intent.setData(Uri.parse(url));
        return intent;
    }

    public static void launchDeeplink(Context context, String url) {
        // Any exception from building or starting the intent is swallowed, so a failed launch does
        // nothing.
        try {
            Intent intent = new Intent(context, DeeplinkActivity.class);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);

        } catch (Exception e) {
            // launch failures are ignored
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Profile profile = Profile.getInstance();
        User user = User.getInstance();

        // user is valid
        if (profile.hasToken() && !profile.getToken().isExpired() && !profile.getDateOfBirth().isEmpty() && !user.getLanguages().isEmpty() && !user.getInterests().isEmpty() && user.getLocality() != null) {
            Uri url = getIntent().getData();
            String link = cleanUrl(url.toString());

            //events/list
            if (link.contains("events/list")) {
                Log.d(TAG, "onCreate: events/list");
                String section = url.getQueryParameter("section");
                // A link without a section opens the home screen instead of a live section.
                if (section == null) {
                    MainActivity.launch(this);
                    return;
                }

                String tab = url.getQueryParameter("tab");
                MainActivity.LiveSectionId id;
                try {
                    // Section names are upper-cased to match the enum constants, so "live" maps to
                    // LIVE.
                    id = section == null ? MainActivity.LiveSectionId.LIVE : MainActivity.LiveSectionId.valueOf(section.toUpperCase());
                } catch (IllegalArgumentException e) {
                    id = MainActivity.LiveSectionId.LIVE; // an unknown section opens the live one
                }
                MainActivity.launchLiveSection(this, id);
                return;
            }

            // events
            if (link.contains("events")) {
                Log.d(TAG, "onCreate: events");
                // The id is passed as a string, and the player takes this "eventId" extra as the
                // deep-link case.
                String eventId = url.getQueryParameter("id");

                Intent i = new Intent(this, LivePlayerActivity.class);
                i.putExtra("eventId", eventId);
                startActivity(i);
                return;
            }

            // logout
            if (link.contains("navigation/logout")) {
                Log.d(TAG, "onCreate: navigation/logout");
                // The stored FCM token is saved before the preferences are cleared and written
                // back afterwards, so it is the only value that survives logout.
                String fcmToken = DefaultPrefs.getString("fcmToken");
                DefaultPrefs.clear();
                DefaultPrefs.putString("fcmToken", fcmToken);
                User.logout();
                launchNormally();
                return;

            }

            //home/select_tab
            if (link.contains("home/select_tab")) {
                Log.d(TAG, "onCreate: home/select_ta");
                String tab = url.getQueryParameter("tab");

                try {
                    // A missing tab makes toUpperCase throw NullPointerException, which is caught
                    // together with unknown names.
                    MainActivity.launchVideoTab(this, MainActivity.VideoTabId.valueOf(tab.toUpperCase()));
                } catch (NullPointerException | IllegalArgumentException e) {
                    MainActivity.launch(this); // a missing or unknown tab opens home
                }
                return;
            }

            // play video
            if (link.contains("watch/video")) {
                Log.d(TAG, "onCreate: watch/video");
                String videoId = url.getQueryParameter("video_id");
                String src = url.getQueryParameter("src");
                String watchSrc = url.getQueryParameter("watch_src");
                Intent i = new Intent(DeeplinkActivity.this, WatchActivity.class);
                try {
                    // Integer.valueOf throws NumberFormatException for a null or non-numeric id,
                    // so both cases fall back to home.
                    i.putExtra("postId", Integer.valueOf(videoId));
                } catch (NumberFormatException e) {
                    MainActivity.launch(this); // a missing or malformed video id opens home
                    return;
                }
                i.putExtra("src", src);
                i.putExtra("watch_src", watchSrc);
                startActivity(i);
                return;
            }

            launchNormally();
            return;
        }

        launchNormally();
    }

    /**
     * Every launch from this activity goes through here, including launchNormally, so this screen
     * always closes right after routing, with no transition animation.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    private String cleanUrl(String url) {
        Log.d(TAG, "cleanUrl: ");
        url = url.replace("http://", "");
        url = url.replace("https://", "");
        url = url.replace("www.", "");
        url = url.replace(baseUrl, "");
        return url;
    }

    /**
     * The clear-task flags start the launcher in a fresh task, so no earlier screens remain behind
     * it.
     */
    private void launchNormally() {
        Log.d(TAG, "launchNormally: ");
        Intent i = new Intent(this, LauncherActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }
}

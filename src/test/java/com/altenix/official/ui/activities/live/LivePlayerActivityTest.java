package com.altenix.official.ui.activities.live;

import android.content.Intent;

import app.TestBackend;
import app.model.auth.AuthToken;

import com.altenix.official.BaseApplication;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class LivePlayerActivityTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void signIn() {
        Profile.getInstance().setId("1").setToken(AuthToken.parse2("{\"access_token\":\"demo-access-1\",\"refresh_token\":\"demo-refresh-1\",\"expires_at\":\"2030-01-01T00:00:00.000000\"}")).update();
        User.getInstance().setId("1").update();
    }

    static ActivityController<LivePlayerActivity> open(String id) {
        Intent intent = new Intent(BaseApplication.appContext, LivePlayerActivity.class).putExtra("eventId", id);
        ActivityController<LivePlayerActivity> c = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup();
        TestBackend.await(() -> c.get().isFinishing() || LivePlayerActivity.getBinding(c.get()).playerView.getExoPlayer() != null);
        return c;
    }

    @Test
    public void deepLinkPlays() {
        ActivityController<LivePlayerActivity> c = open("career-qa-live");
        assertNotNull(LivePlayerActivity.getBinding(c.get()).playerView.getExoPlayer());
    }
}

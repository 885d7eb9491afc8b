/*
 * Checks two things about application start. The app stores meta fetched from the backend in
 * preferences under "core-meta". Remote Config defaults whose keys start with "josh_param_" are
 * added to outgoing requests as parameters, which the backend echoes back in its reply to a PUT.
 */
package com.altenix.official;

import api.endpoints.Endpoints;
import api.request.BaseListener;
import app.TestBackend;
import app.common.DefaultPrefs;
import app.net.request.JsonPutRequest;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void startStoresMetaAndRemoteConfigDefaultsGoOutAsParams() throws Exception {
        // Startup fetches the meta asynchronously, so the test polls until the stored value
        // contains "/img/icons".
        TestBackend.await(() -> DefaultPrefs.getString("core-meta").contains("/img/icons"));
        // The shipped defaults are empty; this test sets its own josh_param_ value.
        Map<String, String> defaults = ReflectionHelpers.getField(FirebaseRemoteConfig.getInstance(), "defaults");
        defaults.put("josh_param_platform", "android");

        // A one-element array lets the anonymous listener hand the reply back to the test method.
        String[] echo = new String[1];
        new JsonPutRequest(BaseApplication.appContext, Endpoints.userDevicesUrl()).setListener(new BaseListener() {
            @Override
            public void onResponse(String response, boolean fromCache) {
                echo[0] = response;
            }
        }).hit();
        TestBackend.await(() -> echo[0] != null);
        // The key is removed before the assertion, so a failing check still leaves the shared
        // defaults as they were.
        defaults.remove("josh_param_platform");
        assertTrue(echo[0], echo[0].contains("\"platform\":\"android\""));
    }
}

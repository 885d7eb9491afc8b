package com.altenix.official;

import api.endpoints.Endpoints;
import api.request.BaseListener;
import app.TestBackend;
import app.common.DefaultPrefs;
import app.net.request.JsonPutRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void startStoresMetaAndRemoteConfigDefaultsGoOutAsParams() {
        TestBackend.await(() -> DefaultPrefs.getString("core-meta").contains("/img/icons"));

        String[] echo = new String[1];
        new JsonPutRequest(BaseApplication.appContext, Endpoints.userDevicesUrl()).setListener(new BaseListener() {
            @Override
            public void onResponse(String response, boolean fromCache) {
                echo[0] = response;
            }
        }).logHit();
        TestBackend.await(() -> echo[0] != null);
        assertTrue(echo[0], echo[0].contains("\"platform\":\"android\""));
    }
}

/*
 * Tests the app's response cache and its URL rules against the local test backend. The first test
 * fetches a list online, then removes the active network so the same GET is answered from the
 * cache inside hit() with fromCache true, while a query that was never fetched gets no answer. The
 * second checks which URLs CacheRules.findRule accepts. The third writes an entry, empties the
 * in-memory map, reloads from disk and reads the entry back under the same params.
 */
package api.cache;

import android.net.ConnectivityManager;

import api.endpoints.Endpoints;
import api.request.BaseListener;
import app.TestBackend;
import app.net.request.GetRequest;

import com.altenix.official.BaseApplication;
import com.altenix.official.extras.models.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResponseCacheTest {
    /**
     * Touching TestBackend runs its static initializer, which sets api.base.url before any app
     * class that reads it is loaded.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    static class Recorder extends BaseListener {
        String body;
        /**
         * Boxed so that null means onResponse never ran, which assertNull can tell apart from a
         * false flag.
         */
        Boolean fromCache;

        @Override
        public void onResponse(String response, boolean fromCache) {
            this.body = response;
            this.fromCache = fromCache;
        }
    }

    static Recorder get(String url) {
        Recorder recorder = new Recorder();
        new GetRequest(BaseApplication.appContext, url).setListener(recorder).hit();
        return recorder;
    }

    @Test
    public void offlineTheSameRequestIsAnsweredFromTheCache() {
        Recorder online = get(Endpoints.forYouUrl());
        // Waits for the online reply, which is also what puts the body into the cache.
        TestBackend.await(() -> online.body != null);

        // With no active network info, the request code sees the device as offline and goes to the
        // cache.
        shadowOf(BaseApplication.appContext.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Answered inside hit(), before any network reply could arrive on the main looper.
        Recorder offline = get(Endpoints.forYouUrl());
        assertEquals(online.body, offline.body);
        assertTrue(offline.fromCache);

        // "?page=9" was never fetched, so offline there is no cached body and onResponse never
        // runs, leaving fromCache null.
        assertNull(get(Endpoints.forYouUrl() + "?page=9").fromCache);
    }

    @Test
    public void rulesMatchTheUrlWithOrWithoutQueryAndNoOtherUrl() {
        assertNotNull(CacheRules.findRule(Endpoints.notificationsUrl()));
        assertNotNull(CacheRules.findRule(Endpoints.videoSearchUrl() + "?q=yoga"));
        // "/video/" and "/video/recent/" share the host and path start with cached endpoints yet
        // get no rule, so matching is not by prefix.
        assertNull(CacheRules.findRule(TestBackend.get().baseUrl() + "/video/"));
        assertNull(CacheRules.findRule(TestBackend.get().baseUrl() + "/video/recent/"));
        // The personal profile rule depends on the signed-in user id: with id "2" set, user 2's
        // URL matches and user 3's does not.
        User.getInstance().setId("2");
        assertNotNull(CacheRules.findRule(TestBackend.get().baseUrl() + "/user/2/personal_profile/"));
        assertNull(CacheRules.findRule(TestBackend.get().baseUrl() + "/user/3/personal_profile/"));
    }

    @Test
    public void responsesSurviveTheDiskRoundTrip() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "2");
        ResponseCache.put(Endpoints.featuredUrl(), "{\"featured\":1}", params);
        // Clearing only the memory map forces the following get to rely on what loadDiskCache read
        // back.
        ResponseCache.memory.clear();
        ResponseCache.loadDiskCache();
        assertEquals("{\"featured\":1}", ResponseCache.get(Endpoints.featuredUrl(), params));
        // The params are part of the cache key: the same URL with page 3 misses.
        params.put("page", "3");
        assertNull(ResponseCache.get(Endpoints.featuredUrl(), params));
    }
}

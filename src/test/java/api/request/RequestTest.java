/*
 * Drives the app's request classes (GET and JSON POST, PUT, PATCH) against the local test backend
 * and records what reaches the listener. send attaches a Recorder, calls hit() and pumps the main
 * looper until a body or onFinish has arrived. The tests cover each verb, the bearer token taken
 * from the stored profile, HTTP errors routed to onError, and a refused connection that only
 * finishes. The session is cleared after every test so a stored token does not leak into the next
 * one.
 */
package api.request;

import android.provider.Settings;

import app.TestBackend;
import app.net.request.GetRequest;
import app.net.request.JsonPatchRequest;
import app.net.request.JsonPostRequest;
import app.net.request.JsonPutRequest;

import backend.Backend;

import com.altenix.official.BaseApplication;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;

import org.junit.After;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void signOut() {
        User.logout();
    }

    static class Recorder extends BaseListener {
        String body;
        /**
         * -1 marks that onError never ran; any HTTP error code replaces it.
         */
        int code = -1;
        boolean finished;

        @Override
        public void onResponse(String response, boolean fromCache) {
            body = response;
        }

        @Override
        public void onError(int errorCode, String error) {
            code = errorCode;
            // The error body goes into the same field as a success body, so send's wait ends on
            // either one.
            body = error;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    static Recorder send(BaseRequest<?> request) {
        Recorder recorder = new Recorder();
        request.setListener(recorder);
        request.hit();
        // Also waits on finished, because a refused connection delivers neither onResponse nor
        // onError.
        TestBackend.await(() -> recorder.body != null || recorder.finished);
        return recorder;
    }

    @Test
    public void getPostPutPatchReachTheBackend() {
        String base = TestBackend.get().baseUrl();
        assertTrue(send(new GetRequest(BaseApplication.appContext, base + "/video/recent/")).body.contains("\"results\""));

        // The reply body is the assertion message, so a failure shows what the server answered.
        Recorder login = send(new JsonPostRequest(BaseApplication.appContext, base + "/user/account_kit/").addParam("code", "+919800000001"));
        assertTrue(login.body, login.body.contains("\"token\""));

        // Robolectric lets the test set ANDROID_ID; the PUT reply is expected to contain this
        // device id.
        Settings.Secure.putString(BaseApplication.appContext.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Recorder device = send(new JsonPutRequest(BaseApplication.appContext, base + "/user/devices/").addParam("model", "test"));
        assertTrue(device.body, device.body.contains("device-1"));

        // The PATCH is expected to be refused with 401, which must reach onError rather than
        // onResponse.
        Recorder patch = send(new JsonPatchRequest(BaseApplication.appContext, base + "/user/1/"));
        assertEquals(401, patch.code);
    }

    @Test
    public void authorizationHeaderGoesOut() {
        String base = TestBackend.get().baseUrl();
        // Stores a session for user 1 whose access token is demo-access-1 and whose expiry comes
        // from Backend.expiresAt(), so it is not yet expired.
        Profile.getInstance().setId("1").setToken(app.model.auth.AuthToken.parse2(
                "{\"access_token\":\"demo-access-1\",\"refresh_token\":\"demo-refresh-1\",\"expires_at\":\"" + Backend.expiresAt() + "\"}")).update();
        Recorder user = send(new GetRequest(BaseApplication.appContext, base + "/user/1/"));
        // code still -1 shows onError never ran, so the authorized GET succeeded.
        assertEquals(-1, user.code);
        assertTrue(user.body, user.body.contains("\"id\""));
    }

    @Test
    public void httpErrorReachesOnErrorAndRefusedConnectionOnlyFinishes() {
        // An unknown video id yields a 404 whose body, with its "detail" field, is delivered
        // through onError.
        Recorder missing = send(new GetRequest(BaseApplication.appContext, TestBackend.get().baseUrl() + "/video/999999/single/"));
        assertEquals(404, missing.code);
        assertTrue(missing.body.contains("detail"));

        // Nothing listens on port 1 of loopback, so the connection is refused; a null body shows
        // that only onFinish ran.
        Recorder refused = send(new GetRequest(BaseApplication.appContext, "http://127.0.0.1:1/"));
        assertTrue(refused.finished);
        assertNull(refused.body);
    }
}

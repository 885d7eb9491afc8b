/*
 * Sends the stored push token to the server. syncToken reads "fcmToken" and picks a path by
 * whether a server id "fcmId" is saved. Registration PUTs the device details, and FcmIdHandler
 * stores the id from the reply. Once that id exists, later syncs take the update path, which POSTs
 * to a URL built from it. The id is therefore written by one request's reply and read by the next.
 */
package app.push;

import api.endpoints.Endpoints;
import app.common.DefaultPrefs;
import app.common.DeviceIdProvider;
import app.net.request.JsonPostRequest;
import app.net.request.JsonPutRequest;

import com.altenix.official.BaseApplication;
import com.altenix.official.extras.models.User;

public class FcmRegistrar {


    public static void syncToken() {
        String token = DefaultPrefs.getString("fcmToken");
        // With no token there is nothing to send, so no request is made.
        if (token.isEmpty()) return;

        // The id is written by FcmIdHandler after a registration reply is parsed. It is wiped when
        // DefaultPrefs.clear() runs in the token-error handlers, which sends the next sync back to
        // registering.
        if (DefaultPrefs.contains("fcmId")) {
            updateToken(token);
        } else {
            registerToken(token);
        }
    }

    /**
     * Sends two PUTs to the same base URL. tokenRequest carries the token and the active flag;
     * deviceRequest, sent first, has neither, and its reply is not handled.
     */
    public static void registerToken(String token) {
        JsonPutRequest tokenRequest = new JsonPutRequest(BaseApplication.getAppContext(),
                Endpoints.fcmBaseUrl());
        tokenRequest.addParam("registration_id", token);
        tokenRequest.addParam("name", DeviceIdProvider.getDeviceName());
        tokenRequest.addParam("device_id", DeviceIdProvider.getDeviceId());
        tokenRequest.addParam("active", "true");
        tokenRequest.addParam("type", "android");

        JsonPutRequest deviceRequest = new JsonPutRequest(BaseApplication.getAppContext(), Endpoints.fcmBaseUrl());
        deviceRequest.addParam("name", DeviceIdProvider.getDeviceName());
        deviceRequest.addParam("device_id", DeviceIdProvider.getDeviceId());
        deviceRequest.addParam("type", "android");
        // user_id goes on both requests only when the shared User has an id, so a signed-out
        // device registers without one.
        if (User.getInstance().hasId()) {
            tokenRequest.addParam("user_id", User.getInstance().getId());
            deviceRequest.addParam("user_id", User.getInstance().getId());
        }
        deviceRequest.hit();
        tokenRequest.setListener(new FcmIdHandler());
        tokenRequest.hit();

    }


    /**
     * syncToken calls this only when "fcmId" is saved. The id picks the per-token URL, and the
     * body re-sends the token and marks it active.
     */
    public static void updateToken(String token) {

        JsonPostRequest jsonPostRequest = new JsonPostRequest(BaseApplication.getAppContext(),
                Endpoints.fcmTokenUrl(DefaultPrefs.getLong("fcmId")));
        jsonPostRequest.addParam("registration_id", token);
        jsonPostRequest.addParam("active", "true");
        jsonPostRequest.setListener(new ActiveTokenHandler());
        jsonPostRequest.hit();
    }


}

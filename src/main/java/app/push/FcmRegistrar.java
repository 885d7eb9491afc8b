package app.push;

import api.endpoints.Endpoints;
import app.common.DefaultPrefs;
import app.common.DeviceIdProvider;
import app.net.request.JsonPostRequest;
import app.net.request.JsonPutRequest;

import com.altenix.official.BaseApplication;
import com.altenix.official.extras.models.User;

public class FcmRegistrar {


    /**
     * Sends the stored push token to the server and does nothing when none is stored. An existing
     * "fcmId" means the record is updated; otherwise a new one is registered.
     */
    public static void syncToken() {
        String token = DefaultPrefs.getString("fcmToken");
        if (token.isEmpty()) return;

        if (DefaultPrefs.contains("fcmId")) {
            updateToken(token);
        } else {
            registerToken(token);
        }
    }

    /**
     * Sends two PUTs to the same base URL. The first carries the token and the active flag. The
     * second has neither, and its reply is not handled.
     */
    public static void registerToken(String token) {
        JsonPutRequest JsonPutRequest = new JsonPutRequest(BaseApplication.getAppContext(),
                Endpoints.fcmBaseUrl());
        JsonPutRequest.addParam("registration_id", token);
        JsonPutRequest.addParam("name", DeviceIdProvider.getDeviceName());
        JsonPutRequest.addParam("device_id", DeviceIdProvider.getDeviceId());
        JsonPutRequest.addParam("active", "true");
        JsonPutRequest.addParam("type", "android");

        JsonPutRequest JsonPutRequest1 = new JsonPutRequest(BaseApplication.getAppContext(), Endpoints.fcmBaseUrl());
        JsonPutRequest1.addParam("name", DeviceIdProvider.getDeviceName());
        JsonPutRequest1.addParam("device_id", DeviceIdProvider.getDeviceId());
        JsonPutRequest1.addParam("type", "android");
        // user_id is added to both requests only when the user has an id.
        if (User.getInstance().hasId()) {
            JsonPutRequest.addParam("user_id", User.getInstance().getId());
            JsonPutRequest1.addParam("user_id", User.getInstance().getId());
        }
        JsonPutRequest1.hit();
        // Only this request has a listener, so only its reply id ends up in "fcmId".
        JsonPutRequest.setListener(new FcmIdHandler());
        JsonPutRequest.hit();

    }


    /**
     * Reactivates the record addressed by the stored "fcmId" with the current token.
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

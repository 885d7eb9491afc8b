/*
 * Handles the reply to a profile image upload. The reply's "url" field becomes the shared
 * Profile's photo, the profile is saved with update(), and EventTracker.initAll() is called. Parse
 * failures are logged and reported to Crashlytics, while errors and finish are only logged.
 */
package app.upload;

import api.request.BaseListener;
import app.common.player.DebugLog;
import app.support.EventTracker;

import com.crashlytics.android.Crashlytics;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.services.ImageService;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageUploadHandler extends BaseListener {
    public final ImageService imageService;
    public ImageUploadHandler(ImageService imageService) {
        this.imageService = imageService;
    }
    @Override
    public void onResponse(String response, boolean fromCache) {
        super.onResponse(response, fromCache);
        try {
            // A reply without "url" throws JSONException, which leaves the photo unchanged and
            // skips initAll.
            Profile.getInstance().setPhoto(new JSONObject(response).getString("url")).update();
            // Runs only after the new photo is saved.
            EventTracker.initAll();
        } catch (JSONException exception) {
            DebugLog.error("Exception", exception.toString());
            Crashlytics.logException(exception);
        }
    }

    @Override
    public void onFinish() {
        // The cancel message is logged every time onFinish runs, before the base handling.
        DebugLog.error("image upload failed", "canceled");
        super.onFinish();
    }


    @Override
    public void onError(int errorCode, String error) {
        super.onError(errorCode, error);
        // The server's error text is logged after the base listener has handled the error.
        DebugLog.error("image upload failed: ", error);
    }
}

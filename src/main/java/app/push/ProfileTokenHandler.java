/*
 * Handles the reply to a token request made while a notification is waiting. On success the new
 * AuthToken is saved on the shared Profile. On error the stored preferences are wiped and the user
 * is logged out. Either way the held NotificationCard is then shown through the service's base
 * context.
 */
package app.push;

import api.request.BaseListener;
import app.common.DefaultPrefs;
import app.model.auth.AuthToken;

import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.notifications.NotificationService;
import com.altenix.official.ui.listings.cards.NotificationCard;

public class ProfileTokenHandler extends BaseListener {
    public final NotificationService service;
    public final NotificationCard card;

    public ProfileTokenHandler(NotificationService service, NotificationCard card) {
        this.service = service;
        this.card = card;
    }

    @Override
    public void onResponse(String response, boolean isCachedResponse) {
        super.onResponse(response, isCachedResponse);
        AuthToken token = AuthToken.parse2(response);
        // setToken returns the Profile, so update() persists the profile that now carries the new
        // token.
        Profile.getInstance().setToken(token).update();
        NotificationService.showNotification(service.getBaseContext(), card);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        super.onError(errorCode, errorMessage);
        // The push token is read before the wipe and written back after it. Everything else,
        // "fcmId" included, is dropped, so the next syncToken registers again.
        String token = DefaultPrefs.getString("fcmToken");
        DefaultPrefs.clear();
        DefaultPrefs.putString("fcmToken", token);
        User.logout();
        // The card is still shown after logout, so the notification is not lost on a failed
        // refresh.
        NotificationService.showNotification(service.getBaseContext(), card);
    }
}

/*
 * Gson TypeToken subclass that captures the generic type ArrayList<NotificationCard>, which a
 * plain class literal cannot express, for reading a JSON list of notification cards.
 */
package app.ui.callbacks;

import com.google.gson.reflect.TypeToken;
import com.altenix.official.ui.activities.NotificationsActivity;
import com.altenix.official.ui.listings.cards.NotificationCard;

import java.util.ArrayList;

public class NotificationCardListType extends TypeToken<ArrayList<NotificationCard>> {
    public final NotificationsActivity activity;

    public NotificationCardListType(NotificationsActivity activity) {
        this.activity = activity;
    }
}

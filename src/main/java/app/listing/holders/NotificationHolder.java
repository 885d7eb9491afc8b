/*
 * Shows an in-app notification with its icon, its title and an unread dot. On click it opens the
 * deep link, sends a tracking event and posts is_clicked=true to the notification's endpoint. All
 * three steps happen only for notifications that have a deep link.
 */
package app.listing.holders;

import android.view.View;

import app.support.EventTracker;
import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.net.request.JsonPostRequest;
import app.support.ImageLoader;
import app.ui.binding.NotificationItemBinding;
import api.endpoints.Endpoints;

import com.altenix.official.R;
import com.altenix.official.ui.listings.cards.NotificationCard;

public class NotificationHolder extends CardViewHolder {

    public final NotificationItemBinding binding;
    public NotificationCard card;

    public NotificationHolder(NotificationItemBinding v) {
        super(v);
        binding = v;
        binding.setModel(this);
    }

    @Override
    public void bind(Card item) {
        card = (NotificationCard) item;

        // Falls back to the launcher icon, so a recycled row never keeps the previous
        // notification's image.
        if (card.hasLargeIcon()) {
            ImageLoader.load(context, card.getLargeIcon(), binding.ivNotifiation);
        } else {
            binding.ivNotifiation.setImageResource(R.mipmap.ic_launcher);
        }

        // The dot shows while the card is not yet clicked. onClick doesn't touch it, so it changes
        // only when the row is bound again from an updated card.
        binding.ivUnreadDot.setVisibility(card.isClicked() ? View.GONE : View.VISIBLE);
        binding.tvText.setText(card.getContentTitle());

    }

    public void onClick() {
        if (!card.hasDeepLink()) {
            return;
        }

        card.openDeepLink(context);

        EventTracker tracker = EventTracker.create("app notification clicked");
        tracker.addProperty("title", card.getContentTitle());
        tracker.addProperty("id", card.getId());
        tracker.send();

        // Marks the notification clicked on the server; nothing here waits on or reads the
        // response.
        new JsonPostRequest(context, Endpoints.notificationUrl(card.getId()))
                .addParam("is_clicked", "true")
                .hit();
    }
}

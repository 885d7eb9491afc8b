/*
 * Callback receiving the LocationAutoCompleteCard that was clicked by the user.
 */
package app.common.callback;

import com.altenix.official.ui.listings.cards.LocationAutoCompleteCard;

public interface LocationCardListener {
    void onLocationCardClick(LocationAutoCompleteCard card);
}

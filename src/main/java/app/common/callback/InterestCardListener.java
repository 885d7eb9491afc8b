/*
 * Callback told which InterestCard was clicked, receiving that card.
 */
package app.common.callback;

import com.altenix.official.ui.listings.cards.InterestCard;

public interface InterestCardListener {
    void onInterestClick(InterestCard card);
}

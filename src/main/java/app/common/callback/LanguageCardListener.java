/*
 * Callback told which LanguageCard was clicked, receiving that card.
 */
package app.common.callback;

import com.altenix.official.ui.listings.cards.LanguageCard;

public interface LanguageCardListener {
    void onLanguageClick(LanguageCard card);
}

/*
 * Loads the language choices for SelectLanguageActivity and parses them through
 * LanguageListTypeToken. Languages the user already saved are marked selected, then the cards are
 * appended to the activity's list and the adapter redraws. Errors show a toast.
 */
package app.onboarding.profile;

import android.widget.Toast;

import api.request.BaseListener;

import com.google.gson.Gson;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.activities.onboarding.profile.SelectLanguageActivity;
import com.altenix.official.ui.listings.cards.LanguageCard;

import java.util.ArrayList;

public class LanguagesLoadCallback extends BaseListener {

  public final SelectLanguageActivity activity;

  public LanguagesLoadCallback(SelectLanguageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String response, boolean fromCache) {
    super.onResponse(response, fromCache);
    ArrayList<LanguageCard> cards = (new Gson())
        .fromJson(response, new LanguageListTypeToken(this).getType());
    // Pre-select the languages the user has already chosen
    for (LanguageCard card : User.getInstance().getLanguages()) {
      // Cards are matched by id. The break means each saved language selects and counts at most
      // one card, and saved ids missing from the reply are ignored. For example, saved ids 2 and 5
      // against fetched 1, 2, 3 select card 2 and raise the count by one.
      for (LanguageCard newCard : cards) {
        if (newCard.getId() == card.getId()) {
          newCard.setSelected(true);
          // Keeps the activity's selected count equal to the number of cards marked here.
          SelectLanguageActivity.incrementSelectedCount(this.activity);
          break;
        }
      }
    }
    SelectLanguageActivity.getCards(this.activity).addAll(cards);
    SelectLanguageActivity.getAdapter(this.activity).notifyDataSetChanged();
  }

  @Override
  public void onError(int errorCode, String message) {
    super.onError(errorCode, message);
    Toast.makeText(this.activity.getBaseContext(), "Could not Load! Try again!",
                   Toast.LENGTH_SHORT).show();
  }
}

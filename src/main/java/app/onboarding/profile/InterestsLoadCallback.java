/*
 * Loads the interest choices for SelectInterestsActivity. The JSON array is parsed into
 * InterestCard objects through InterestListTypeToken and appended to the activity's card list,
 * then the adapter is told to redraw. An error shows only a toast.
 */
package app.onboarding.profile;

import android.widget.Toast;

import api.request.BaseListener;

import com.google.gson.Gson;
import com.altenix.official.ui.activities.onboarding.profile.SelectInterestsActivity;
import com.altenix.official.ui.listings.cards.InterestCard;

import java.util.ArrayList;

public class InterestsLoadCallback extends BaseListener {

  public final SelectInterestsActivity activity;

  public InterestsLoadCallback(SelectInterestsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String response, boolean fromCache) {
    super.onResponse(response, fromCache);
    ArrayList<InterestCard> cards = (new Gson())
        .fromJson(response, new InterestListTypeToken(this).getType());
    // Cards are appended, not replaced, so a later reply adds its cards after any already present.
    SelectInterestsActivity.getCards(this.activity).addAll(cards);
    SelectInterestsActivity.getAdapter(this.activity).notifyDataSetChanged();
  }

  @Override
  public void onError(int errorCode, String message) {
    super.onError(errorCode, message);
    Toast.makeText(this.activity.getBaseContext(),
                   "Something went wrong!",
                   Toast.LENGTH_SHORT).show();
  }
}

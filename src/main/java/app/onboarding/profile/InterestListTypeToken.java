/*
 * Gson type token for a list of InterestCard, keeping the element type lost to erasure; parent is
 * only stored.
 */
package app.onboarding.profile;

import com.google.gson.reflect.TypeToken;
import com.altenix.official.ui.listings.cards.InterestCard;

import java.util.ArrayList;

public class InterestListTypeToken
    extends TypeToken<ArrayList<InterestCard>> {

  public final InterestsLoadCallback parent;

  public InterestListTypeToken(InterestsLoadCallback parent) {
    this.parent = parent;
  }
}

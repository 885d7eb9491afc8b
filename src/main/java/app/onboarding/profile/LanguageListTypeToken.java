/*
 * Gson type token for a list of LanguageCard, keeping the element type lost to erasure; parent is
 * only stored.
 */
package app.onboarding.profile;

import com.google.gson.reflect.TypeToken;
import com.altenix.official.ui.listings.cards.LanguageCard;

import java.util.ArrayList;

public class LanguageListTypeToken
    extends TypeToken<ArrayList<LanguageCard>> {

  public final LanguagesLoadCallback parent;

  public LanguageListTypeToken(LanguagesLoadCallback parent) {
    this.parent = parent;
  }
}

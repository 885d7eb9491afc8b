/*
 * Gson type token for ArrayList<SuggestedVideoCard>, used to decode suggested-video pages; the
 * owner reference is only stored and not read here.
 */
package app.watch;

import com.google.gson.reflect.TypeToken;
import com.altenix.official.ui.listings.cards.SuggestedVideoCard;

import java.util.ArrayList;

public class SuggestedVideosTypeToken extends TypeToken<ArrayList<SuggestedVideoCard>> {
    public final SuggestedVideosCallback owner;

    public SuggestedVideosTypeToken(SuggestedVideosCallback owner) {
        this.owner = owner;
    }
}

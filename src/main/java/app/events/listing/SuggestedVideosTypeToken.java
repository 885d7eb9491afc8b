package app.events.listing;

import com.google.gson.reflect.TypeToken;
import com.altenix.official.ui.listings.cards.SuggestedVideoCard;

import java.util.ArrayList;

/**
 * Extending TypeToken keeps the generic ArrayList<SuggestedVideoCard> type available at runtime
 * for parsing.
 */
public class SuggestedVideosTypeToken extends TypeToken<ArrayList<SuggestedVideoCard>> {
    public final SuggestedVideosCallback suggestedCallback;

    public SuggestedVideosTypeToken(SuggestedVideosCallback suggestedCallback) {
        this.suggestedCallback = suggestedCallback;
    }
}

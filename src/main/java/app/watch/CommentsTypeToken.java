/*
 * Gson type token for ArrayList<CommentCard>, used to decode comment pages; the owner reference is
 * only stored.
 */
package app.watch;

import com.google.gson.reflect.TypeToken;
import com.altenix.official.ui.listings.cards.CommentCard;

import java.util.ArrayList;

public class CommentsTypeToken extends TypeToken<ArrayList<CommentCard>> {
    public final LoadCommentsCallback owner;

    public CommentsTypeToken(LoadCommentsCallback owner) {
        this.owner = owner;
    }
}

/*
 * Replaces WatchActivity's suggested-video list with each response rather than appending to it,
 * then marks every PostCard among the new items with the RECOMMENDED source code before refreshing
 * the adapter.
 */
package app.watch;

import api.request.BaseListener;
import app.listings.adapter.Card;
import app.model.auth.PagedResponse;

import com.altenix.official.Constants;
import com.altenix.official.ui.activities.watch.WatchActivity;
import com.altenix.official.ui.listings.cards.PostCard;

public class SuggestedVideosCallback extends BaseListener {
    public final WatchActivity activity;

    public SuggestedVideosCallback(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, boolean isCached) {
        super.onResponse(response, isCached);

        PagedResponse result = PagedResponse.parse(response);
        result.setItemType(new SuggestedVideosTypeToken(this).getType());

        // Clearing first means a response with no items leaves the list empty instead of showing
        // the previous suggestions.
        WatchActivity.getSuggestedCards(activity).clear();
        WatchActivity.getSuggestedCards(activity).addAll(result.getItems());

        // tag the suggested posts with their source
        for (Card card : WatchActivity.getSuggestedCards(activity)) {
            // Items that are not PostCard instances are left untouched.
            if (card instanceof PostCard) {
                ((PostCard) card).setSource(Constants.toCode(Constants.VideoSource.RECOMMENDED));
            }
        }

        WatchActivity.getSuggestedAdapter(activity).notifyDataSetChanged();
    }
}

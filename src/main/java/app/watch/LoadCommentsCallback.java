/*
 * Handles a page of comments for WatchActivity: it parses a PagedResponse, records the next-page
 * link and appends the items to the activity's comment list, keeping at most one "load more" card
 * at its end. Errors only show a short toast, and the list stays as it was.
 */
package app.watch;

import android.widget.Toast;

import api.request.BaseListener;
import app.model.auth.PagedResponse;

import com.altenix.official.ui.activities.watch.WatchActivity;
import com.altenix.official.ui.listings.cards.LoadMoreCommentsCard;

public class LoadCommentsCallback extends BaseListener {

    public final WatchActivity activity;

    public LoadCommentsCallback(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, boolean isCached) {
        super.onResponse(response, isCached);

        PagedResponse result = PagedResponse.parse(response);
        result.setItemType(new CommentsTypeToken(this).getType());
        // Stored before the check below, so that check sees this page's next link. For example,
        // [c1, c2, more] plus a page [c3, c4] that has a next link gives [c1, c2, c3, c4, more];
        // without one, it gives [c1, c2, c3, c4].
        WatchActivity.setNextCommentsPage(activity, result.getNext());

        // drop the trailing "load more" card before appending the new page
        if (WatchActivity.getCommentCards(activity).size() > 0 && WatchActivity.getCommentCards(activity).get(WatchActivity.getCommentCards(activity).size() - 1) instanceof LoadMoreCommentsCard) {
            WatchActivity.getCommentCards(activity).remove(WatchActivity.getCommentCards(activity).size() - 1);
        }

        WatchActivity.getCommentCards(activity).addAll(result.getItems());

        if (WatchActivity.getNextCommentsPage(activity) != null) {
            WatchActivity.getCommentCards(activity).add(new LoadMoreCommentsCard());
        }

        WatchActivity.getCommentsAdapter(activity).notifyDataSetChanged();
    }

    @Override
    public void onError(int code, String reason) {
        super.onError(code, reason);

        Toast.makeText(activity.getBaseContext(), "Couldn't load comments", Toast.LENGTH_SHORT).show();
    }
}

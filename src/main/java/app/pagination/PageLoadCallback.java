/*
 * Applies a paged server response to a PaginatedFragment's state. It replaces the page cursor,
 * merges the new items into the fragment's item list according to the load mode, and posts adapter
 * refreshes to the list view. The finish and error paths stop the refresh indicator and clear the
 * loading state in the same way, and the error path also shows a toast.
 */
package app.pagination;

import android.widget.Toast;

import app.model.auth.PagedResponse;
import api.request.BaseListener;
import app.common.player.DebugLog;

import com.altenix.official.ui.core.pagination.PaginatedFragment;
import com.altenix.official.ui.core.pagination.PaginatedFragment.Mode;

public class PageLoadCallback extends BaseListener {
    public final PaginatedFragment fragment;

    public PageLoadCallback(PaginatedFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response, boolean fromCache) {
        super.onResponse(response, fromCache);

        PaginatedFragment.getBinding(this.fragment).swipeRefresh.setRefreshing(false);
        // The mode comes from the request's extras, so the request must carry an "action" extra
        // holding a Mode name.
        Mode actionPerformed = Mode.valueOf((String) getExtras().get("action"));

        // The old cursor's links are read before the cursor is replaced so they can be carried
        // over below.
        String next = null;
        if (PaginatedFragment.getPageCursor(this.fragment) != null)
            next = PaginatedFragment.getPageCursor(this.fragment).getNext();
        String previous = null;
        if (PaginatedFragment.getPageCursor(this.fragment) != null)
            previous = PaginatedFragment.getPageCursor(this.fragment).getPrevious();

        PaginatedFragment.setPageCursor(this.fragment, PagedResponse.parse(response));
        // This keeps the cursor spanning the whole loaded window: with pages 2 to 3 shown, loading
        // NEXT page 4 keeps the link back to page 1 rather than the response's link to page 3.
        if (actionPerformed == Mode.NEXT)
            PaginatedFragment.getPageCursor(this.fragment).setPrevious(previous);
        else if (actionPerformed == Mode.PREVIOUS)
            PaginatedFragment.getPageCursor(this.fragment).setNext(next);

        PaginatedFragment.getPageCursor(this.fragment).setItemType(PaginatedFragment.getMeta(this.fragment).getType());

        switch (actionPerformed) {
            case NEXT:
                PaginatedFragment.getItems(this.fragment).addAll(PaginatedFragment.getPageCursor(this.fragment).getItems());
                // Posting to the list defers the adapter refresh to the view's message queue,
                // after the item list has already changed.
                PaginatedFragment.getBinding(this.fragment).list.post(() -> {
                    PaginatedFragment.clearLoading(this.fragment);
                    PaginatedFragment.getAdapter(this.fragment).notifyDataSetChanged();
                });
                break;
            case PREVIOUS:
                // PREVIOUS pages are inserted at the front so the list stays in page order.
                PaginatedFragment.getItems(this.fragment).addAll(0, PaginatedFragment.getPageCursor(this.fragment).getItems());
                PaginatedFragment.getBinding(this.fragment).list.post(() -> {
                    PaginatedFragment.clearLoading(this.fragment);
                    PaginatedFragment.getAdapter(this.fragment).notifyDataSetChanged();
                });
                break;

            default:
                // Any other mode replaces the items outright, and scrolls to the end when the
                // state has a reload pending.
                PaginatedFragment.getItems(this.fragment).clear();
                PaginatedFragment.getItems(this.fragment).addAll(PaginatedFragment.getPageCursor(this.fragment).getItems());
                PaginatedFragment.getBinding(this.fragment).list.post(() -> {
                    PaginatedFragment.getAdapter(this.fragment).notifyDataSetChanged();
                    if (PaginatedFragment.getMeta(this.fragment).isReloadPending())
                        fragment.scrollToEnd();
                });
                break;
        }
        // This check runs after the merge, so the no-data card appears only when the fragment ends
        // up with no items at all.
        if (PaginatedFragment.getItems(this.fragment).size() == 0 && PaginatedFragment.getMeta(this.fragment).buildNoDataCard() != null) {
            PaginatedFragment.getItems(this.fragment).add(PaginatedFragment.getMeta(this.fragment).buildNoDataCard());
            PaginatedFragment.getBinding(this.fragment).list.post(() -> {
                PaginatedFragment.getAdapter(this.fragment).notifyDataSetChanged();
            });
        }

    }

    @Override
    public void onFinish() {
        super.onFinish();
        PaginatedFragment.getBinding(this.fragment).swipeRefresh.setRefreshing(false);
        PaginatedFragment.getBinding(this.fragment).list.post(() -> {
            PaginatedFragment.clearLoading(this.fragment);
            PaginatedFragment.getAdapter(this.fragment).notifyDataSetChanged();
        });
    }

    @Override
    public void onError(int errorCode, String error) {
        super.onError(errorCode, error);
        PaginatedFragment.getBinding(this.fragment).swipeRefresh.setRefreshing(false);
        DebugLog.debug("alexmorgan", "on failure: ");
        PaginatedFragment.getBinding(this.fragment).list.post(() -> {
            PaginatedFragment.clearLoading(this.fragment);
            PaginatedFragment.getAdapter(this.fragment).notifyDataSetChanged();
        });
        Toast.makeText(fragment.getContext(), "Could not fetch Data", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Turns scroll-edge callbacks into page loads on a PaginatedFragment: reaching the bottom requests
 * the NEXT page and reaching the top requests the PREVIOUS page. A load starts only when the page
 * cursor exists, reports a page in that direction, and no data request is still running.
 */
package app.pagination;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.altenix.official.ui.core.pagination.PaginatedFragment;
import com.altenix.official.ui.core.pagination.PaginatedFragment.Mode;
import com.altenix.official.ui.listings.core.PaginationListener;

public class FragmentPaginationListener extends PaginationListener {
    public final PaginatedFragment fragment;

    public FragmentPaginationListener(PaginatedFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onReachedBottom() {
        // The running-request check stops repeated edge callbacks during a request in flight from
        // queuing duplicate loads of the same page.
        if (PaginatedFragment.getPageCursor(fragment) == null || !PaginatedFragment.getPageCursor(fragment).hasNext())
            return;
        if (PaginatedFragment.getDataRequest(fragment) != null && PaginatedFragment.getDataRequest(fragment).isRunning())
            return;
        PaginatedFragment.load(fragment, Mode.NEXT);
    }

    @Override
    public void onReachedTop() {
        if (PaginatedFragment.getDataRequest(fragment) != null && PaginatedFragment.getDataRequest(fragment).isRunning())
            return;
        if (PaginatedFragment.getPageCursor(fragment) == null || !PaginatedFragment.getPageCursor(fragment).hasPrevious())
            return;
        if (PaginatedFragment.getDataRequest(fragment) != null && PaginatedFragment.getDataRequest(fragment).isRunning())
            return;
        PaginatedFragment.load(fragment, Mode.PREVIOUS);
    }
}

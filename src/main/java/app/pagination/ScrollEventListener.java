/*
 * Posts a new ScrollEvent on the default EventBus whenever the scroll state changes and on every
 * scroll step, so each registered holder hears of every movement.
 */
package app.pagination;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ScrollEvent;

import com.altenix.official.ui.core.pagination.PaginatedFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Scroll events are rebroadcast as ScrollEvent events, which CardViewHolder subscribers receive.
 */
public class ScrollEventListener extends RecyclerView.OnScrollListener {

    public final PaginatedFragment fragment;

    public ScrollEventListener(PaginatedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        EventBus.getDefault().post(new ScrollEvent());
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // This fires on every scroll step, with a new event object each time.
        EventBus.getDefault().post(new ScrollEvent());
    }
}

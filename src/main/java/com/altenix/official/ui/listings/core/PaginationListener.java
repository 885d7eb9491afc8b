/*
 * Turns RecyclerView scroll callbacks into top and bottom events for a list laid out by a
 * LinearLayoutManager. On each onScrolled it classifies the visible window as TOP, BOTTOM or in
 * between, then calls the matching abstract hook. It records the last edge reached in scrollState.
 * The hooks fire on every scroll callback while the edge condition holds, not once per arrival, so
 * subclasses see repeated calls.
 */
package com.altenix.official.ui.listings.core;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationListener extends RecyclerView.OnScrollListener {

    public State scrollState = State.IN_BETWEEN;
    public LinearLayoutManager layoutManager;

    public PaginationListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // This is -1 (RecyclerView.NO_POSITION) when nothing is laid out, for example when the
        // list is empty, so the guard below skips classification.
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        if (firstVisibleItemPosition < 0)
            return;

        State currentState;
        // BOTTOM is tested first, so a list that fits on screen reports BOTTOM, not TOP: 5 visible
        // items from position 0 of 5 gives 0+5 >= 5. Position 3 with 4 visible of 20 gives 7 < 20
        // and is not 0, so the result is IN_BETWEEN.
        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
            currentState = State.BOTTOM;
        } else if (firstVisibleItemPosition == 0) {
            currentState = State.TOP;
        } else {
            currentState = State.IN_BETWEEN;
        }

        switch (currentState) {
            case TOP:
                onReachedTop();
                break;
            case BOTTOM:
                onReachedBottom();
                break;
            case IN_BETWEEN:
                break;
            default:
                break;
        }

        // Middle positions never overwrite scrollState, so it keeps TOP or BOTTOM while the list
        // passes through the middle.
        if (currentState != State.IN_BETWEEN) {
            scrollState = currentState;
        }
    }

    public abstract void onReachedTop();

    public abstract void onReachedBottom();

    private enum State {
        TOP,
        BOTTOM,
        IN_BETWEEN
    }
}

/*
 * Pull-to-refresh layout that, once registered as an AppBarLayout offset listener, allows the
 * refresh gesture only while the app bar is fully expanded and canRefresh is true. onOffsetChanged
 * and setCanRefresh both recompute the enabled state from the two flags, so the result is the same
 * whichever runs last.
 */
package com.altenix.official.extras.joshCustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppbarSwipeRefreshLayout extends SwipeRefreshLayout implements AppBarLayout.OnOffsetChangedListener {

    public Boolean isExpanded = true;
    public Boolean canRefresh=true;

    public AppbarSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means fully expanded; any collapse, such as -40, disables refreshing
        // until the offset returns to 0.
        isExpanded = verticalOffset == 0;
        setEnabled(isExpanded&&canRefresh);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Nested scroll is passed on to the parent through dispatchNestedScroll instead of calling
        // the superclass handler.
        if (isEnabled()) {
            dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dxConsumed, null);
        }else {
            dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
        }
    }

    /**
     * Passing null fails on unboxing once the bar is expanded: at once if it is, else at the next
     * offset change that expands it.
     */
    public void setCanRefresh(Boolean canRefresh) {
        this.canRefresh = canRefresh;
        setEnabled(isExpanded&&canRefresh);
    }
}

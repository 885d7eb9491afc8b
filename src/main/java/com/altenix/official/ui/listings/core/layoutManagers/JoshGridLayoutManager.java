/*
 * A grid layout manager marked as a PagingLayout that turns off predictive item animations. In
 * every other respect it behaves as GridLayoutManager.
 */
package com.altenix.official.ui.listings.core.layoutManagers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

import app.shared.core.ui.listings.adapter.layout.PagingLayout;

public class JoshGridLayoutManager extends GridLayoutManager implements PagingLayout {

    public JoshGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public JoshGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * Returning false tells RecyclerView to skip the pre-layout pass that predictive add and
     * remove animations rely on.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}

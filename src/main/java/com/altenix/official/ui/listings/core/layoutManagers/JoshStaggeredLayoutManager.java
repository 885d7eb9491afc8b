/*
 * A staggered grid layout manager marked as a PagingLayout that turns off predictive item
 * animations. In every other respect it behaves as StaggeredGridLayoutManager.
 */
package com.altenix.official.ui.listings.core.layoutManagers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.shared.core.ui.listings.adapter.layout.PagingLayout;

public class JoshStaggeredLayoutManager extends StaggeredGridLayoutManager implements PagingLayout {

    public JoshStaggeredLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public JoshStaggeredLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    /**
     * Returning false makes RecyclerView skip the pre-layout pass used for predictive item
     * animations.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}

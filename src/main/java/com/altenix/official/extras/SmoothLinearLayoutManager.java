/*
 * Vertical, non-reversed LinearLayoutManager whose smoothScrollToPosition runs an inner scroller
 * that moves slower than the default and stops with the target at the list's bottom edge. The
 * inner scroller takes its direction from this manager's current layout.
 */
package com.altenix.official.extras;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothLinearLayoutManager extends LinearLayoutManager {

    public SmoothLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new SlowSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class SlowSmoothScroller extends LinearSmoothScroller {

        public SlowSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return SmoothLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Returns milliseconds per pixel, ten times the LinearSmoothScroller default of 25 per
            // inch; at 480 dpi that is about 0.52 ms per pixel, so 1000 px take about 520 ms.
            return 250f / displayMetrics.densityDpi;
        }

        @Override
        public int getVerticalSnapPreference() {
            // Aligns the target item's bottom with the list's bottom rather than whichever edge is
            // closer.
            return SNAP_TO_END;
        }
    }
}

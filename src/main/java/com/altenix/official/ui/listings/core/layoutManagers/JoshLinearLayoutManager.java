/*
 * A linear layout manager, marked as a PagingLayout, with predictive animations off. On every
 * scroll-state change it measures how much of each visible item lies inside the list and reports
 * that to a VisibilityListener. Each pass calls clear, then resize once per visible position with
 * a 0–100 percentage, then reset. Any exception during the pass is logged to Crashlytics instead
 * of propagating.
 */
package com.altenix.official.ui.listings.core.layoutManagers;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.core.ui.listings.adapter.layout.PagingLayout;
import api.stub.VisibilityListener;

import com.crashlytics.android.Crashlytics;

public class JoshLinearLayoutManager extends LinearLayoutManager implements PagingLayout {

    /**
     * The owner must set both recyclerView and visibilityListener; until both are non-null,
     * onScrollStateChanged does nothing beyond the superclass call.
     */
    public RecyclerView recyclerView;
    public VisibilityListener visibilityListener;

    public JoshLinearLayoutManager(Context context) {
        super(context);
    }

    public JoshLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public JoshLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        try {

            if (recyclerView == null || visibilityListener == null) return;

            visibilityListener.clear();

            if (recyclerView != null) {
                // This reads the list's own layout manager. If that manager is not a
                // LinearLayoutManager, the cast throws and the catch below logs the exception.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (linearLayoutManager == null)
                    return;

                int position = linearLayoutManager.findFirstVisibleItemPosition();
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();

                Rect listRect = new Rect();
                // listRect holds the list's on-screen bounds, which both percentage branches
                // measure against.
                recyclerView.getGlobalVisibleRect(listRect);

                // Report how much of each visible item (in percent) lies inside the list's bounds
                while (true) {
                    if (position > lastPosition) {
                        break;
                    }

                    Rect viewRect = new Rect();
                    linearLayoutManager.findViewByPosition(position).getGlobalVisibleRect(viewRect);

                    int percentage;

                    // For an item cut off at the bottom, visible height runs from its top to the
                    // list's bottom. Example: list bottom 1000, item top 900, height 200 gives
                    // 100*100/200 = 50.
                    if (viewRect.bottom >= listRect.bottom) {
                        int visibleHeight = listRect.bottom - viewRect.top;
                        percentage = visibleHeight * 100 / linearLayoutManager.findViewByPosition(position).getHeight();
                    }
                    else {
                        int visibleHeight = viewRect.bottom - listRect.top;
                        percentage = visibleHeight * 100 / linearLayoutManager.findViewByPosition(position).getHeight();
                    }

                    // For an item fully inside the list, the other branch measures from the list's
                    // top and can exceed the item height. Example: list top 0, item bottom 600,
                    // height 200 gives 300, which is capped to 100.
                    if (percentage > 100)
                        percentage = 100;

                    visibilityListener.resize(position, percentage);

                    position += 1;
                }
            }

            visibilityListener.reset();
        }
        catch (Exception ex) {
            // Any exception in the pass is logged here rather than escaping the scroll callback,
            // and reset is then not called for that pass.
            Crashlytics.logException(ex);
        }
    }
}

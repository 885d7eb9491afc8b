// Stands in for the page-indicator library's com.rd.PageIndicatorView (pageindicatorview, not served): the
// dots view, driven by the app's IndicatorController.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.pageindicator.IndicatorController;

/**
 * Dots for the pages of a ViewPager, driven by an IndicatorController; once the config is idle the
 * view fades out.
 */
public class PageIndicatorView extends View implements IndicatorController.IndicatorListener {

    public final IndicatorController controller = new IndicatorController(this);

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ends the running animation and clears its value, after the pages changed.
     */
    public static void updateState(PageIndicatorView view) {
        view.controller.getAnimationManager().reset();
        view.controller.getState().updateValue(null);
        view.invalidate();
    }

    public static IndicatorController getController(PageIndicatorView view) {
        return view.controller;
    }

    public static void hideWithAnimation(PageIndicatorView view) {
        if (view.controller.getConfig().isIdle()) {
            view.animate().alpha(0f).setDuration(250);
        }
    }

    @Override
    public void onIndicatorChanged() {
        // Draws nothing: there is no onDraw, so this repaints an empty view.
        invalidate();
    }
}

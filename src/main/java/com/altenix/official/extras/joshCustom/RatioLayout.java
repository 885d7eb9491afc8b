/*
 * Frame whose height is its measured width times ratio, and which forces every child's layout
 * params to that same width and height.
 */
package com.altenix.official.extras.joshCustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class RatioLayout extends FrameLayout {

    /**
     * 0 by default, so the layout measures 0 pixels high until setRatio is called.
     */
    public double ratio = 0;

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public RatioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        // Example: width 1000 and ratio 0.75 give 750; the cast truncates any fraction.
        int height = (int) (width * ratio);

        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup.LayoutParams pms = getChildAt(i).getLayoutParams();
            pms.height = height;
            pms.width = width;
            getChildAt(i).setLayoutParams(pms);
        }

        setMeasuredDimension(width, height);
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }
}

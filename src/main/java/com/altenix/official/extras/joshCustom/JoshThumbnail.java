/*
 * Image view whose height is its measured width times ratio, optionally capped by maxHeight. Both
 * are public fields with setters and are read at the next measure pass.
 */
package com.altenix.official.extras.joshCustom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class JoshThumbnail extends AppCompatImageView {

    /**
     * Defaults to 0, which measures the view 0 pixels high until setRatio is called.
     */
    public double ratio;
    public double maxHeight = -1;

    public JoshThumbnail(Context context) {
        super(context);
    }

    public JoshThumbnail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JoshThumbnail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = (int) (width * ratio);
        // -1 means no cap. Example: width 720 and ratio 0.5625 give 405; with maxHeight 300 the
        // height becomes 300.
        if (maxHeight != -1) {
            if (height > maxHeight) {
                height = (int) maxHeight;
            }

        }
        setMeasuredDimension(width, height);
    }

    public void setMaxHeight(double maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }
}

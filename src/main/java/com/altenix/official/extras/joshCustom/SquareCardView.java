package com.altenix.official.extras.joshCustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

/**
 * Card whose height always equals its measured width, with every child stretched to the same
 * square.
 */
public class SquareCardView extends CardView {

    public SquareCardView(Context context) {
        super(context);
    }

    public SquareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Get measured width; the card is square

        int width = getMeasuredWidth();
        int height = width;

        // Update current view dimension
        setMeasuredDimension(width, height);

        // Params are set after this pass has measured the children, so the new size applies on the
        // next layout pass.
        for (int i = 0; i < getChildCount(); i++) {
            // Retrieve layout parameters
            ViewGroup.LayoutParams pms = getChildAt(i).getLayoutParams();
            // Make the child the same square size
            pms.height = height;
            pms.width = width;
            // Update child's layout params
            getChildAt(i).setLayoutParams(pms);
        }

    }
}

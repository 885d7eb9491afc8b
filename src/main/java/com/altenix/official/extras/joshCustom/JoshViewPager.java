/*
 * A ViewPager with no behaviour of its own; its attrs constructor lets layouts inflate it by tag.
 */
package com.altenix.official.extras.joshCustom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the registration steps.
 */
public class JoshViewPager extends ViewPager {

    public JoshViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Moves three circle views in MainActivity with the navigation drawer and logs open and close
 * events. While the drawer slides, each circle shrinks in proportion to the slide offset. When it
 * opens, each springs back to full size with an overshoot animation. animationPending clears any
 * running animations on the first slide after an open or close, so they do not fight the manual
 * scaling.
 */
package app.ui.callbacks;

import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.drawerlayout.widget.DrawerLayout;

import app.support.EventTracker;

import com.altenix.official.ui.activities.MainActivity;

public class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
    public final MainActivity activity;
    /**
     * True means the next slide event must first cancel animations. It starts true and is set
     * again after every open and close.
     */
    public boolean animationPending = true;

    public DrawerStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);
        Log.d(MainActivity.getTag(this.activity), "onDrawerSlide: " + slideOffset);
        if (animationPending) {
            animationPending = false;
            MainActivity.getCircleView1(this.activity).clearAnimation();
            MainActivity.getCircleView2(this.activity).clearAnimation();
            MainActivity.getCircleView3(this.activity).clearAnimation();
        }
        // Scale is 1 - offset*k. Fully open (offset 1), circle 1 is about 0.85, circle 2 is 0.75
        // and circle 3 about 0.95. At offset 0.5, circle 1 is about 0.925.
        MainActivity.getCircleView1(this.activity).setScaleX(1.0f - (slideOffset * 0.14999998f));
        MainActivity.getCircleView1(this.activity).setScaleY(1.0f - (slideOffset * 0.14999998f));
        MainActivity.getCircleView2(this.activity).setScaleX(1.0f - (slideOffset * 0.25f));
        MainActivity.getCircleView2(this.activity).setScaleY(1.0f - (slideOffset * 0.25f));
        MainActivity.getCircleView3(this.activity).setScaleX(1.0f - (slideOffset * 0.050000012f));
        MainActivity.getCircleView3(this.activity).setScaleY(1.0f - (slideOffset * 0.050000012f));
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // Re-arms the clearing step so the next drag cancels any leftover animation.
        animationPending = true;
        EventTracker.create("Navigaton drawer closed").send();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        EventTracker.create("Navigaton drawer opened").send();
        animationPending = true;
        // The three circles grow back to 1 from their shrunk sizes over 1000, 1500 and 1300 ms, so
        // each settles at a different time. OvershootInterpolator carries each briefly past full
        // size before it settles.
        MainActivity.getCircleView1(this.activity).animate().setDuration(1000).setInterpolator(new OvershootInterpolator()).scaleX(1.0f).scaleY(1.0f).start();
        MainActivity.getCircleView2(this.activity).animate().setDuration(1500).setInterpolator(new OvershootInterpolator()).scaleX(1.0f).scaleY(1.0f).start();
        MainActivity.getCircleView3(this.activity).animate().setDuration(1300).setInterpolator(new OvershootInterpolator()).scaleX(1.0f).scaleY(1.0f).start();
    }
}

/*
 * Sends an analytics event named after the page title each time the main screen's pager selects a
 * page. Scroll callbacks are ignored.
 */
package app.ui.callbacks;

import androidx.viewpager.widget.ViewPager;

import app.support.EventTracker;

import com.altenix.official.ui.activities.MainActivity;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public  final  MainActivity activity;

    public TabPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A title "Home" gives the event "Home selected". A null title would be concatenated as
        // "null selected".
        EventTracker.create(MainActivity.getPagerAdapter(this.activity).getPageTitle(position) + " selected").send();
    }
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

/*
 * Pager adapter for the feed's three tabs, each a PaginatedFragment over a PageState that pairs a
 * key with an endpoint URL. Pages and titles are kept in two parallel lists, and addFragment
 * appends to both, so position i refers to the same tab in each.
 */
package app.feed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import api.endpoints.Endpoints;
import app.pagination.PageState;

import com.altenix.official.ui.core.pagination.PaginatedFragment;
import com.altenix.official.ui.listings.cards.noData.ForYouNoDataCard;

import java.util.ArrayList;
import java.util.List;

public class FeedPagerAdapter extends FragmentStatePagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public FeedPagerAdapter(FragmentManager fm) {
        super(fm);

        // The order of adding sets the tab order: For You is position 0, Latest 1 and Most Viewed
        // 2; only For You gets a no-data card.
        PageState forYou = new PageState("foryou", Endpoints.forYouUrl());
        forYou.setNoDataCard(new ForYouNoDataCard());
        addFragment(PaginatedFragment.newInstance(forYou), "For You");
        addFragment(PaginatedFragment.newInstance(new PageState("latest", Endpoints.recentVideosUrl())), "Latest");
        addFragment(PaginatedFragment.newInstance(new PageState("mostviewed", Endpoints.mostPopularUrl())), "Most Viewed");
    }

    public void addFragment(Fragment fragment, String title) {
        titles.add(title);
        fragments.add(fragment);

        // Each add refreshes the pager; together with POSITION_NONE below, existing pages are
        // rebuilt rather than reused.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    // always recreate the pages when the data set changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

package app.feed;

import a.m.a.m;
import a.m.a.y;

import androidx.fragment.app.Fragment;

import api.endpoints.Endpoints;
import app.pagination.PageState;

import com.altenix.official.ui.core.pagination.PaginatedFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Three fixed feed tabs; index i in fragments and in titles always refers to the same tab.
 */
public class FeedPagerAdapter extends y {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    /**
     * Tab order here is the display order: For You, Latest, Most Viewed.
     */
    public FeedPagerAdapter(m fm) {
        super(fm);

        addFragment(PaginatedFragment.newInstance(new PageState("foryou", Endpoints.latestVideosUrl())), "For You");
        addFragment(PaginatedFragment.newInstance(new PageState("latest", Endpoints.recentVideosUrl())), "Latest");
        addFragment(PaginatedFragment.newInstance(new PageState("mostviewed", Endpoints.mostPopularUrl())), "Most Viewed");
    }

    /**
     * Title and fragment are added together so both lists stay the same length.
     */
    public void addFragment(Fragment fragment, String title) {
        titles.add(title);
        fragments.add(fragment);

        b();
    }

    @Override
    public Fragment c(int position) {
        return fragments.get(position);
    }

    @Override
    public int a() {
        return fragments.size();
    }

    @Override
    public CharSequence a(int position) {
        return titles.get(position);
    }

    // always recreate the pages when the data set changes
    @Override
    public int a(Object object) {
        // The same value is returned for every object, whichever page is asked about.
        return -2;
    }
}

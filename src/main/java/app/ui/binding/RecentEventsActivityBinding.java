/*
 * Abstract binding that keeps the list's RecyclerView, passed in as rvList, and a public
 * RecentEventsActivity field for setActivity implementations to fill.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.events.listing.RecentEventsActivity;

/**
 * Base class holding the list view. mActivity holds a RecentEventsActivity, and each subclass
 * decides whether setting it triggers a rebind.
 */
public abstract class RecentEventsActivityBinding extends ViewDataBinding {

    public final RecyclerView mRecyclerView;

    /**
     * Starts null and is assigned by setActivity in the subclass.
     */
    public RecentEventsActivity mActivity;

    public RecentEventsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerView = rvList;
    }

    public abstract void setActivity(RecentEventsActivity activity);
}

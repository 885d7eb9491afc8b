package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.events.listing.RecentEventsActivity;

/**
 * Base class holding the list view. mViewModel holds a RecentEventsActivity, and each subclass
 * decides whether setting it triggers a rebind.
 */
public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final RecyclerView mRecyclerView;

    public RecentEventsActivity mViewModel;

    public RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerView = rvList;
    }

    public abstract void setViewModel(RecentEventsActivity viewEventsActivity);
}

/*
 * Describes a screen with three sections, live now, upcoming and recent, each made of a title, a
 * ProgressBar and a RecyclerView, plus a view-all text inside a ConstraintLayout. An
 * EventsListingFragment is the bindable item. LiveListBinding maps the views, implements setItem
 * and wires the view-all text so that a click calls back into that fragment.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.events.listing.EventsListingFragment;

public abstract class BaseLiveListBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar pbUpcoming;
    @NonNull
    public final ConstraintLayout clLiveRightNowScreen;
    @NonNull
    public final RecyclerView liveNowList;
    @NonNull
    public final TextView liveRightNowTitle;
    @NonNull
    public final ProgressBar pbLiveNow;
    @NonNull
    public final ProgressBar pbRecent;
    @NonNull
    public final RecyclerView recentList;
    @NonNull
    public final TextView recentLivesTitle;
    @NonNull
    public final RecyclerView upcomingList;
    @NonNull
    public final TextView upcomingLivesTitle;
    @NonNull
    public final TextView viewAllBtn;
    /**
     * Read by LiveListBinding's click handler when a click arrives rather than when the listener
     * is attached; while it is null, clicks do nothing.
     */
    @Bindable
    public EventsListingFragment mItem;

    public abstract void setItem(@Nullable EventsListingFragment item);

    /**
     * Argument order differs from field order. Progress bars are passed as live now, recent,
     * upcoming.
     */
    public BaseLiveListBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clLiveRightNowScreen, ProgressBar pbLiveNow, ProgressBar pbRecent, ProgressBar pbUpcoming, RecyclerView liveNowList, RecyclerView recentList, RecyclerView upcomingList, TextView liveRightNowTitle, TextView recentLivesTitle, TextView upcomingLivesTitle, TextView viewAllBtn) {
        super(bindingComponent, root, localFieldCount);
        // Each field is assigned from the parameter of the same name, so callers must follow the
        // parameter order; LiveListBinding passes bindings[3] as pbLiveNow, bindings[9] as
        // pbRecent and bindings[6] as pbUpcoming.
        this.clLiveRightNowScreen = clLiveRightNowScreen;
        this.pbLiveNow = pbLiveNow;
        this.pbRecent = pbRecent;
        this.pbUpcoming = pbUpcoming;
        this.liveNowList = liveNowList;
        this.recentList = recentList;
        this.upcomingList = upcomingList;
        this.liveRightNowTitle = liveRightNowTitle;
        this.recentLivesTitle = recentLivesTitle;
        this.upcomingLivesTitle = upcomingLivesTitle;
        this.viewAllBtn = viewAllBtn;
    }
}

/*
 * Base for a load-more row with a ProgressBar and a TextView and a LoadMoreHolder as its bindable
 * item. LoadMoreItemBinding implements setItem and routes row clicks to that holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listing.holders.LoadMoreHolder;

public abstract class BaseProgressBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar pbLoadMore;
    @NonNull
    public final TextView tvLoadMore;
    /**
     * Looked up on each click, so replacing it through setItem redirects later clicks without
     * reattaching any listener.
     */
    @Bindable
    public LoadMoreHolder mItem;

    public abstract void setItem(@Nullable LoadMoreHolder item);

    public BaseProgressBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar pbLoadMore, TextView tvLoadMore) {
        super(bindingComponent, root, localFieldCount);
        this.pbLoadMore = pbLoadMore;
        this.tvLoadMore = tvLoadMore;
    }
}

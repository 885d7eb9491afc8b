/*
 * Base for a list screen made of a RecyclerView inside a SwipeRefreshLayout, with a
 * PaginatedFragment as its bindable variable. PaginatedListBinding maps both views, passes them
 * here and implements setFragment.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.altenix.official.ui.core.pagination.PaginatedFragment;

public abstract class BasePaginatedBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Assigned through setFragment; PaginatedListBinding's executeBindings never reads it.
     */
    @Bindable
    public PaginatedFragment mFragment;

    public abstract void setFragment(@Nullable PaginatedFragment fragment);

    public BasePaginatedBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView list, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.swipeRefresh = swipeRefresh;
    }
}

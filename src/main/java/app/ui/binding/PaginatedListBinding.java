/*
 * Binds a paginated list layout whose root, slot 0, is a SwipeRefreshLayout wrapping a
 * RecyclerView found by id. The two-argument constructor maps both views into a two-slot array,
 * and the second passes them to BasePaginatedBinding, clears the root's tag, registers this
 * binding on the root and invalidates. setFragment only stores the fragment, and executeBindings
 * updates no views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.altenix.official.R;
import com.altenix.official.ui.core.pagination.PaginatedFragment;

@SuppressWarnings({"unchecked","deprecation"})
public class PaginatedListBinding extends BasePaginatedBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray idToIndex = new SparseIntArray();

    // Starts at -1 so hasPendingBindings is true from construction; invalidateAll sets it to 2 and
    // executeBindings zeroes it.
    public long mDirtyFlags = -1L;

    // View ids mapped to their index in the bindings array
    static {
        // Only the RecyclerView is found by id; the root in slot 0 is filled from its binding tag.
        idToIndex.put(R.id.rvList, 1);
    }

    public PaginatedListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, idToIndex));
    }

    public PaginatedListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the list first, so slot 1 is passed before slot 0.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);
        swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setFragment(@Nullable PaginatedFragment fragment) {
        // Sets no dirty bit and requests no rebind, so a new fragment changes nothing in the
        // views.
        this.mFragment = fragment;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are swapped to zero under the lock, and nothing else is bound.
            this.mDirtyFlags = 0;
        }
    }
}

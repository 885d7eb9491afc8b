/*
 * Binds a layout whose only mapped view is a CardView root, with a ProgressDialogFragment item
 * that no binding step reads. The two-argument constructor maps the view tree into a one-slot
 * array and passes it to the second constructor. That constructor clears the root's binding tag,
 * registers this binding on the root and schedules a first rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialogs.ProgressDialogFragment;

@SuppressWarnings({"unchecked","deprecation"})
public class CardItemBinding extends BaseItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray idToIndex = null;

    @NonNull
    public final CardView mRoot;

    // Starts at -1, with all bits set, so hasPendingBindings reports true until the first
    // executeBindings clears it; invalidateAll resets it to 2.
    public long mDirtyFlags = -1L;

    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, idToIndex));
    }

    public CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mRoot = (CardView) bindings[0];
        mRoot.setTag(null);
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
    public void setItem(@Nullable ProgressDialogFragment item) {
        // Only stores the reference, with no dirty bit, property notification or rebind, so a new
        // item never reaches the views.
        this.mItem = item;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock so that a concurrent invalidateAll is not
        // lost; with nothing to update, no further work follows.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}

/*
 * Binds a row whose LinearLayout root, slot 0, holds one TextView found by id. The two-argument
 * constructor maps both views into a two-slot array, and the second passes the text view to
 * BaseSimpleTextBinding, clears the root's tag, registers this binding on the root and
 * invalidates. With no variables, a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altenix.official.R;

@SuppressWarnings({"unchecked","deprecation"})
public class SimpleTextItemBinding extends BaseSimpleTextBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray idToIndex = new SparseIntArray();

    @NonNull
    public final LinearLayout mRoot;

    // Starts at -1 so hasPendingBindings reports true until the first executeBindings; afterwards
    // only bit 1 is used.
    public long mDirtyFlags = -1L;

    // View ids mapped to their index in the bindings array
    static {
        // The text view takes slot 1; the root in slot 0 has no entry and is filled from its
        // binding tag.
        idToIndex.put(R.id.tvText, 1);
    }

    public SimpleTextItemBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root plus the one id in idToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, idToIndex));
    }

    public SimpleTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        mRoot = (LinearLayout) bindings[0];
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
            // With nothing bound, bit 1 only marks the binding as pending so requestRebind leads
            // to an executeBindings that clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroing the flags under the lock is the whole rebind here.
            this.mDirtyFlags = 0;
        }
    }
}

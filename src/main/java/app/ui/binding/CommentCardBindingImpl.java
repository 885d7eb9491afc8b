/*
 * Maps a comment row's views by id into a four-slot array, passes slots 1 to 3 to the base class
 * and keeps slot 0 as the root layout. Construction clears the root's tag, sets the root tag and
 * calls invalidateAll, which sets flag 2 and requests a rebind. executeBindings then clears the
 * flags without touching any view, so this binding never writes the row's text or image itself.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altenix.official.R;

import app.listing.holders.CommentHolder;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds a comment row over four slots: root 0, profile image 1, name 2 and comment 3. No click
 * listener is attached.
 */
@SuppressWarnings({"unchecked","deprecation"})
public class CommentCardBindingImpl extends CommentCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    // Filled once by the static block below. mapBindings uses it to place each view it finds at
    // its slot.
    @Nullable
    public static final SparseIntArray idToIndex = new SparseIntArray();

    @NonNull
    public final ConstraintLayout mRoot;

    // Starts at -1 so the binding reports pending work until its first pass.
    public long mDirtyFlags = -1L;

    // View ids mapped to their index in the bindings array
    static {
        idToIndex.put(R.id.ivProfileImage, 1);
        idToIndex.put(R.id.tvName, 2);
        idToIndex.put(R.id.tvComment, 3);
    }

    public CommentCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 4 is one more than the highest slot index, 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, idToIndex));
    }

    public CommentCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in order: image 1, name 2, comment 3.
        super(bindingComponent, root, 0, (CircleImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        mRoot = (ConstraintLayout) bindings[0];
        // The tag is cleared because mapBindings has already used it to find the root.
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
            // Replaces any earlier bits with 2, so hasPendingBindings stays true until the next
            // pass.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setModel(@Nullable CommentHolder model) {
        // Only stores the model. No dirty bit is set, no rebind is requested, and executeBindings
        // reads nothing from it.
        this.mModel = model;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}

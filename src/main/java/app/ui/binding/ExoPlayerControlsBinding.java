/*
 * Maps the playback controls layout onto the view fields of BaseExoPlayerControlsBinding. A static
 * table gives each control's id a slot in an eleven-slot array, with slot 0 holding the
 * FrameLayout root. The two-argument constructor fills that array through mapBindings, and the
 * three-argument one casts each slot to its view type and passes them on. No variables are bound,
 * so a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.altenix.official.R;

@SuppressWarnings({"unchecked","deprecation"})
public class ExoPlayerControlsBinding extends BaseExoPlayerControlsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    // Read by mapBindings to place each view found with one of these ids at its slot.
    @Nullable
    public static final SparseIntArray idToIndex = new SparseIntArray();

    @NonNull
    public final FrameLayout mRoot;

    // Starts at -1 so hasPendingBindings is true from construction; afterwards only bit 1 is used.
    public long mDirtyFlags = -1L;

    // View ids mapped to their index in the bindings array
    static {
        // Slot numbers must match the casts in the three-argument constructor, and the largest,
        // 10, must stay below the array size 11 passed to mapBindings.
        idToIndex.put(R.id.vBackgroundGradient, 1);
        idToIndex.put(R.id.llControlsContainer, 2);
        idToIndex.put(R.id.exo_rew, 3);
        idToIndex.put(R.id.exo_play, 4);
        idToIndex.put(R.id.exo_pause, 5);
        idToIndex.put(R.id.exo_ffwd, 6);
        idToIndex.put(R.id.exo_position, 7);
        idToIndex.put(R.id.exo_duration, 8);
        idToIndex.put(R.id.exo_progress, 9);
        idToIndex.put(R.id.ivFullScreenToggle, 10);
    }

    public ExoPlayerControlsBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is one slot for the root plus the ten ids in idToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, idToIndex));
    }

    public ExoPlayerControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not index order; for
        // example, slot 8, registered under the exo_duration id, comes first as exoDuration.
        super(bindingComponent, root, 0, (TextView) bindings[8], (ImageView) bindings[6], (ImageView) bindings[5], (ImageView) bindings[4], (TextView) bindings[7], (DefaultTimeBar) bindings[9], (ImageView) bindings[3], (ImageView) bindings[10], (LinearLayout) bindings[2], (View) bindings[1]);
        mRoot = (FrameLayout) bindings[0];
        // The root's binding tag is cleared once the root is held in mRoot, and setRootTag then
        // records this binding on the root view.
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
            // With no variables, bit 1 only marks the binding as pending until executeBindings
            // runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Zeroing the flags under the lock is the whole rebind, because no view here depends
            // on a variable.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}

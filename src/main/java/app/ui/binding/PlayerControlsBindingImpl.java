/*
 * Maps a player-control layout into eleven slots, the root plus ten views found by id, and passes
 * them to the base class constructor in that constructor's parameter order. The constructor clears
 * the root's tag, sets the root tag and calls invalidateAll, which sets flag 1 and requests a
 * rebind. executeBindings only clears the flags, so the binding's work ends once the views are
 * mapped and cast.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.altenix.official.R;

/**
 * Binds the player control views. It has no variables and no listeners, so dirty bit 0x1 only
 * marks the initial pass.
 */
public class PlayerControlsBindingImpl extends PlayerControlsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 10 are listed by id, and each value must match the index cast in the
        // constructor. For example, exo_duration is slot 9 and becomes the TextView exoDuration.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBackgroundGradient, 1);
        sViewsWithIds.put(R.id.llControlsContainer, 2);
        sViewsWithIds.put(R.id.exo_rew, 3);
        sViewsWithIds.put(R.id.exo_play, 4);
        sViewsWithIds.put(R.id.exo_pause, 5);
        sViewsWithIds.put(R.id.exo_ffwd, 6);
        sViewsWithIds.put(R.id.exo_position, 7);
        sViewsWithIds.put(R.id.exo_progress, 8);
        sViewsWithIds.put(R.id.exo_duration, 9);
        sViewsWithIds.put(R.id.ivFullScreenToggle, 10);
    }

    /**
     * Starts at -1, so hasPendingBindings is true before the first pass.
     */
    public long mDirtyFlags = -1;

    public PlayerControlsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 11 covers slots 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public PlayerControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. For example, slot 9
        // comes first as the duration text, and slot 1, the gradient view, comes last.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (TextView) bindings[7]
                , (DefaultTimeBar) bindings[8]
                , (ImageView) bindings[3]
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[2]
                , (View) bindings[1]
                );
        // Only slot 0 has no id entry, so only its tag is cleared.
        this.llControlsFrame.setTag(null);
        setRootTag(root);
        // Construction ends by scheduling the first pass, which applies nothing.
        invalidateAll();
    }

    // true while bindings are still dirty
    @Override
    public boolean hasPendingBindings() {
        // This lock is the same one invalidateAll and executeBindings use, so reads and writes of
        // the flags do not interleave.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks all bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // An assignment rather than an OR, because bit 1 is the only flag this binding
            // defines.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // applies the pending bindings
    @Override
    public void executeBindings() {
        // The flags are cleared but nothing is applied, since no expression depends on them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        } 
    }
}

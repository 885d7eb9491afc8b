/*
 * Maps the notifications screen into five slots. It passes the root, a fragment container, the
 * close icon and the title to the base class, and keeps the scrim FrameLayout itself. The
 * constructor builds two ItemClickListener callbacks routed back to onItemClick. invalidateAll
 * then sets bit 0x2, so the first executeBindings attaches them to the close icon and the scrim.
 * setActivity sets bit 0x1, notifies property 1 and requests a rebind, and the click handlers read
 * the activity field each time a click happens.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.ItemClickListener;
import com.altenix.official.R;
import com.altenix.official.ui.activities.NotificationsActivity;

/**
 * Binds the notifications screen. A click on either the close icon or the scrim finishes the
 * activity.
 */
public class NotificationsBindingImpl extends NotificationsBinding implements ItemClickListener.OnItemClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        // Slots 3 and 4 are found by id. Slots 1 and 2 are tagged views, and slot 0 is the root.
        sViewsWithIds.put(R.id.fmFragmentContainer, 4);
    }

    @NonNull
    public final android.widget.FrameLayout scrim;
    /**
     * Built once in the constructor and reused. Source id 2 marks clicks on the close icon.
     */
    public final android.view.View.OnClickListener closeClickListener;

    /**
     * Source id 1 marks clicks on the scrim.
     */
    public final android.view.View.OnClickListener scrimClickListener;


    public NotificationsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots, 0 through 4. The count must exceed the largest slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public NotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the tags that mapBindings used to find these tagged views.
        this.rootLayout.setTag(null);
        this.closeIcon.setTag(null);
        // Slot 1 is a second FrameLayout, held here rather than in the base class. It is separate
        // from the slot-4 container passed to super.
        this.scrim = (android.widget.FrameLayout) bindings[1];
        this.scrim.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new ItemClickListener(this, 2);
        // Callback id 1 belongs to the scrim and id 2 to the close icon, and onItemClick switches on
        // these ids.
        scrimClickListener = new ItemClickListener(this, 1);
        // Called last, after both listeners exist, so the pass it schedules attaches listeners
        // that are not null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock, so a write from another thread is visible.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment drops a pending 0x1 bit. This changes nothing, because
            // executeBindings only tests 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setActivity(@Nullable NotificationsActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Set under the lock so it cannot race with executeBindings clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of bindable property 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are attached only on a full invalidate. An activity change needs no rebind,
        // because clicks read activity when they happen.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeIcon.setOnClickListener(closeClickListener);
            this.scrim.setOnClickListener(scrimClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // Ids other than 1 and 2 are ignored.
        switch (sourceId) {
            case 1: {
                // activity
                NotificationsActivity activity = this.activity;

                // Clicks before setActivity, or while the activity is null, are ignored.
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            // A close-icon click finishes the activity exactly as a scrim click does.
            case 2: {
                // activity
                NotificationsActivity activity = this.activity;

                if (activity != null) {
                    activity.finish();
                }
                break;
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): click listener binding
    flag mapping end*/
}

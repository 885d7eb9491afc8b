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
 * Binds the notifications screen. A click on either the empty icon or the slot-1 container
 * finishes the activity.
 */
public class NotificationBinding extends NotificationsBinding implements ItemClickListener.OnItemClickListener {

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
    public final android.widget.FrameLayout fragmentContainer;
    public final android.view.View.OnClickListener closeClickListener;

    public final android.view.View.OnClickListener fragmentClickListener;


    public NotificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots, 0 through 4. The count must exceed the largest slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public NotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.emptyIcon.setTag(null);
        // Slot 1 is a second FrameLayout, held here rather than in the base class. It is separate
        // from the slot-4 container passed to super.
        this.fragmentContainer = (android.widget.FrameLayout) bindings[1];
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new ItemClickListener(this, 2);
        // Callback id 1 belongs to the container and id 2 to the icon, and onItemClick switches on
        // these ids.
        fragmentClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setActivity(@Nullable NotificationsActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        NotificationsActivity activity = this.activity;

        // Listeners are attached only on a full invalidate. An activity change needs no rebind,
        // because clicks read activity when they happen.
        if ((dirtyFlags & 0x2L) != 0) {
            this.emptyIcon.setOnClickListener(closeClickListener);
            this.fragmentContainer.setOnClickListener(fragmentClickListener);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Ids other than 1 and 2 are ignored.
        switch (callbackArg_0) {
            case 1: {
                // activity
                NotificationsActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = (activity) != (null);

                // Clicks before setActivity, or while the activity is null, are ignored.
                if (activityJavaLangObjectNull) {
                    activity.finish();
                }
                break;
            }
            case 2: {
                // activity
                NotificationsActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = (activity) != (null);

                if (activityJavaLangObjectNull) {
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

/*
 * Concrete binding for a notification row: the constructor locates the outer LinearLayout, clRoot
 * and four content views by index, creates one click listener and schedules a first pass. That
 * pass attaches the listener to clRoot. The click handler reads mModel only when a click happens,
 * so replacing the model needs no rebinding of views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altenix.official.R;

import app.listing.holders.NotificationHolder;

/**
 * Binds one notification row. A click on clRoot calls onClick on the current model.
 */
public class NotificationItemBindingImpl extends NotificationItemBinding implements app.ui.listeners.ItemClickListener.OnItemClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // clRoot at index 1 and llRoot at index 0 are not listed; the four content views take
        // indexes 2 to 5.
        sViewsWithIds.put(R.id.ivNotifiation, 2);
        sViewsWithIds.put(R.id.ivUnreadDot, 3);
        sViewsWithIds.put(R.id.tvText, 4);
        sViewsWithIds.put(R.id.tvTiming, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llRoot;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public NotificationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, so bindings[1], which is clRoot, goes
        // in the third position.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.clRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.listeners.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable NotificationHolder model) {
        // Sets flag 0x1 and notifies property 1; executeBindings does nothing with 0x1, so only
        // later clicks see the new model.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll, so the listener is attached on the first pass and
        // not re-attached after setModel.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clRoot.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, View view) {
        // localize variables for thread safety
        NotificationHolder model = mModel;



        // With no model set, or after setModel(null), a click on the row does nothing.
        if (model != null) {




            model.onClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

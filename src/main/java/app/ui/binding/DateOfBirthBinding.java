package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ItemClickListener;
import com.altenix.official.R;
import com.altenix.official.ui.activities.onboarding.profile.DateOfBirthActivity;

/**
 * Binds the date-of-birth screen. The month, day and year labels each send their clicks to the
 * bound DateOfBirthActivity.
 */
public class DateOfBirthBinding extends BaseDateOfBirthBinding implements ItemClickListener.OnItemClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Each value is a binding slot and must match the index the constructor casts: slot 4 is
        // cast as a TextView and slot 5 as the RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.rvGrid, 5);
    }

    public final View.OnClickListener mCallback3;

    public final View.OnClickListener mCallback1;

    public final View.OnClickListener mCallback2;

    public long mDirtyFlags = -1;

    public DateOfBirthBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 6 covers slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DateOfBirthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                );
        // Tags are cleared only on slots 0 to 3, which are the views not listed in sViewsWithIds.
        this.rootLayout.setTag(null);
        this.tvLblMonth.setTag(null);
        this.tvLblDay.setTag(null);
        this.tvLblYear.setTag(null);
        setRootTag(root);
        // The number given to each listener is the sourceId matched in the click switch: 1 is the
        // month label, 2 the day and 3 the year.
        this.mCallback3 = new ItemClickListener(this, 3);
        this.mCallback1 = new ItemClickListener(this, 1);
        this.mCallback2 = new ItemClickListener(this, 2);
        invalidateAll();
    }

    // true while bindings are still dirty
    @Override
    public boolean hasPendingBindings() {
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setActivity(DateOfBirthActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // applies the pending bindings
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        } 
        // Listeners are attached only on bit 0x2 from invalidateAll(). The 0x1 bit from setActivity needs no
        // rebind because clicks read mActivity when they happen.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvLblMonth.setOnClickListener(mCallback1);
            this.tvLblDay.setOnClickListener(mCallback2);
            this.tvLblYear.setOnClickListener(mCallback3);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View view) {
        // mActivity is read once per click. Every case skips the call when no activity is bound,
        // and an unknown sourceId does nothing.
        DateOfBirthActivity activity = this.mActivity;
        switch(sourceId) {
            case 3: {
                if (activity != null) {
                    activity.onYearLabelClick();
                }
                break;
            }
            case 1: {
                if (activity != null) {
                    activity.onMonthLabelClick();
                }
                break;
            }
            case 2: {
                if (activity != null) {
                    activity.onDayLabelClick();
                }
                break;
            }
        }
    }
}

package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import a.k.f_2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.altenix.official.R;
import com.altenix.official.ui.activities.LauncherActivity;

/**
 * Binds the launcher layout. setActivity only stores the activity, and y() reads no flag, so a
 * rebind applies nothing.
 */
public class LauncherBinding extends LauncherBaseBinding {
    public static final b_2 sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the image view. The root, slot 0, is not listed and has its tag cleared.
        sViewsWithIds.put(R.id.imageView, 1);
    }

    public long mDirtyFlags = -1;

    public LauncherBinding(f_2 bindingComponent, View root) {
        // The count of 2 covers slots 0 and 1.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public LauncherBinding(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                );
        this.mRoot.setTag(null);
        b(root);
        D();
    }

    // true while bindings are still dirty
    @Override
    public boolean C() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks all bindings dirty and schedules a rebind
    @Override
    public void D() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        F();
    }

    @Override
    public void setActivity(LauncherActivity Activity) {
        this.mActivity = Activity;
    }

    // applies the pending bindings
    @Override
    public void y() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        } 
    }
}

/*
 * Abstract base for the launcher binding. It keeps the root ConstraintLayout and an ImageView, and
 * declares setActivity for subclasses to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.altenix.official.ui.activities.LauncherActivity;

public abstract class LauncherBaseBinding extends ViewDataBinding {

    public final ConstraintLayout mRoot;
    public final ImageView mImageView;

    /**
     * Public and mutable; LauncherBinding's setActivity writes it with no lock and no dirty flag.
     */
    public LauncherActivity mActivity;

    public LauncherBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout root, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = root;
        this.mImageView = imageView;
    }

    /**
     * Implementations decide whether storing the activity schedules a rebind; LauncherBinding's
     * does not.
     */
    public abstract void setActivity(LauncherActivity activity);
}

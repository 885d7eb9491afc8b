/*
 * Base binding for the screen tied to OTPAccountKitActivity, exposing its root coordinator layout
 * and a nullable activity variable set through setActivity.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class OtpBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // variables
    @Nullable
    public com.altenix.official.ui.activities.onboarding.login.OTPAccountKitActivity mActivity;

    public OtpBindingBase(Object _bindingComponent, View _root, int _localFieldCount
                , androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
    /**
     * Abstract; OtpBinding implements it as a plain assignment to mActivity, and null is allowed.
     */
    public abstract void setActivity(@Nullable com.altenix.official.ui.activities.onboarding.login.OTPAccountKitActivity activity);
}

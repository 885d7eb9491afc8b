/*
 * Base binding for the onboarding screen. It holds the root layout, the phone login text, the
 * Facebook container with its LoginButton and label, and a nullable onboarding activity that
 * subclasses set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardBindingBase extends ViewDataBinding {
    /**
     * The Facebook library's login button. OnboardBinding attaches no listener to it, only to
     * rlFacebookContainer.
     */
    @NonNull
    public final com.facebook.login.widget.LoginButton btFacebookLoginButton;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout rlFacebookContainer;
    @NonNull
    public final android.widget.TextView tvFacebookLogin;
    @NonNull
    public final android.widget.TextView tvPhoneLogin;
    // variables
    @Nullable
    public com.altenix.official.ui.activities.onboarding.OnboardActivity mActivity;

    public OnboardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
                , com.facebook.login.widget.LoginButton btFacebookLoginButton
                , androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout
                , android.widget.RelativeLayout rlFacebookContainer
                , android.widget.TextView tvFacebookLogin
                , android.widget.TextView tvPhoneLogin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btFacebookLoginButton = btFacebookLoginButton;
        this.rootLayout = rootLayout;
        this.rlFacebookContainer = rlFacebookContainer;
        this.tvFacebookLogin = tvFacebookLogin;
        this.tvPhoneLogin = tvPhoneLogin;
    }
    /**
     * Subclasses store the activity here so that clicks can call its login methods; a null
     * activity makes those clicks do nothing.
     */
    public abstract void setActivity(@Nullable com.altenix.official.ui.activities.onboarding.OnboardActivity activity);
}

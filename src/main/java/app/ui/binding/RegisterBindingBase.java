/*
 * Base binding for the registration screen that only holds references to its views. These are the
 * root, the title and step texts, the custom view pager, the next container and text, the tvOr
 * text, and the Facebook container with its LoginButton and label. No variables are declared, so
 * there is nothing for a subclass to set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RegisterBindingBase extends ViewDataBinding {
    @NonNull
    public final com.facebook.login.widget.LoginButton btFacebookLoginButton;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout llFacebookContainer;
    @NonNull
    public final android.widget.LinearLayout llNextContainer;
    @NonNull
    public final android.widget.TextView tvCurrentStep;
    @NonNull
    public final android.widget.TextView tvFacebookLogin;
    @NonNull
    public final android.widget.TextView tvNext;
    @NonNull
    public final android.widget.TextView tvOr;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Custom pager type; RegisterBinding takes it from index 5.
     */
    @NonNull
    public final com.altenix.official.extras.joshCustom.JoshViewPager vpRegisterSteps;

    /**
     * Argument order must match the casts in RegisterBinding's constructor. Two LinearLayouts and
     * five TextViews sit next to each other, so swapping them would still compile but bind the
     * wrong view to a field.
     */
    public RegisterBindingBase(Object _bindingComponent, View _root, int _localFieldCount
                , com.facebook.login.widget.LoginButton btFacebookLoginButton
                , androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout
                , android.widget.LinearLayout llFacebookContainer
                , android.widget.LinearLayout llNextContainer
                , android.widget.TextView tvCurrentStep
                , android.widget.TextView tvFacebookLogin
                , android.widget.TextView tvNext
                , android.widget.TextView tvOr
                , android.widget.TextView tvTitle
                , com.altenix.official.extras.joshCustom.JoshViewPager vpRegisterSteps
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btFacebookLoginButton = btFacebookLoginButton;
        this.rootLayout = rootLayout;
        this.llFacebookContainer = llFacebookContainer;
        this.llNextContainer = llNextContainer;
        this.tvCurrentStep = tvCurrentStep;
        this.tvFacebookLogin = tvFacebookLogin;
        this.tvNext = tvNext;
        this.tvOr = tvOr;
        this.tvTitle = tvTitle;
        this.vpRegisterSteps = vpRegisterSteps;
    }
}

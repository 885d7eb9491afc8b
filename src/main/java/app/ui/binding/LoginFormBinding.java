/*
 * Abstract base that holds the login form's typed views as public final fields, set once from the
 * arguments a subclass passes in. LoginActivityBinding picks each view out of its slot array and
 * passes them in this parameter order. Because the fields are final, callers read the views
 * directly and none can be replaced after construction. It declares no variables or setters, so it
 * has nothing of its own to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;

public abstract class LoginFormBinding extends ViewDataBinding {
  public final LoginButton btFacebookLoginButton;
  public final CoordinatorLayout clLayoutParent;
  public final EditText etCountry;
  public final EditText etMobileNumber;
  public final EditText etOtp;
  public final LinearLayout llFacebookContainer;
  public final LinearLayout llNextContainer;
  public final LinearLayout llResendOtpContainer;
  public final ProgressBar pbLoading;
  public final TextView tvFacebookLogin;
  public final TextView tvNext;
  public final TextView tvOr;
  public final TextView tvResend;
  public final TextView tvResendingTimer;
  public final TextView tvStatus;
  public final TextView tvTitle;

  /**
   * Each view argument is stored exactly as given; the first three arguments go unchanged to
   * ViewDataBinding.
   */
  public LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginButton btFacebookLoginButton, CoordinatorLayout clLayoutParent, EditText etCountry,
      EditText etMobileNumber, EditText etOtp, LinearLayout llFacebookContainer,
      LinearLayout llNextContainer, LinearLayout llResendOtpContainer, ProgressBar pbLoading,
      TextView tvFacebookLogin, TextView tvNext, TextView tvOr, TextView tvResend,
      TextView tvResendingTimer, TextView tvStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFacebookLoginButton = btFacebookLoginButton;
    this.clLayoutParent = clLayoutParent;
    this.etCountry = etCountry;
    this.etMobileNumber = etMobileNumber;
    this.etOtp = etOtp;
    this.llFacebookContainer = llFacebookContainer;
    this.llNextContainer = llNextContainer;
    this.llResendOtpContainer = llResendOtpContainer;
    this.pbLoading = pbLoading;
    this.tvFacebookLogin = tvFacebookLogin;
    this.tvNext = tvNext;
    this.tvOr = tvOr;
    this.tvResend = tvResend;
    this.tvResendingTimer = tvResendingTimer;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }
}

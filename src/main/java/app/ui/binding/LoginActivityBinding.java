/*
 * Binds a login layout. The public constructor maps the inflated tree into 18 slots and hands 16
 * of them to LoginFormBinding as typed views. It keeps the content LinearLayout and the included
 * toolbar binding for itself. The toolbar is a child binding, so invalidation, pending checks and
 * executeBindings are all passed on to it. The screen has no bound expressions of its own; its
 * flag only records that a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.altenix.official.R;

public class LoginActivityBinding extends LoginFormBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewIds;

  static {
    // 18 slots: 0 is the root CoordinatorLayout, 1 the content LinearLayout, 2 the included
    // toolbar binding, and 3 to 17 come from sViewIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    // The toolbar layout is included inside the view in slot 1, and its binding is stored in slot
    // 2.
    sIncludes.setIncludes(1
        , new String[]{"toolbar_login_register"}
        , new int[]{2}
        , new int[]{R.layout.toolbar_login_register});
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.tvTitle, 3);
    sViewIds.put(R.id.etCountry, 4);
    sViewIds.put(R.id.etMobileNumber, 5);
    sViewIds.put(R.id.pbLoading, 6);
    sViewIds.put(R.id.etOtp, 7);
    sViewIds.put(R.id.tvResendingTimer, 8);
    sViewIds.put(R.id.llResendOtpContainer, 9);
    sViewIds.put(R.id.tvResend, 10);
    sViewIds.put(R.id.tvStatus, 11);
    sViewIds.put(R.id.llNextContainer, 12);
    sViewIds.put(R.id.tvNext, 13);
    sViewIds.put(R.id.tvOr, 14);
    sViewIds.put(R.id.llFacebookContainer, 15);
    sViewIds.put(R.id.btFacebookLoginButton, 16);
    sViewIds.put(R.id.tvFacebookLogin, 17);
  }
  // views
  public final LinearLayout contentLayout;
  public final IconBaseBinding toolbar;

  public long mDirtyFlags = -1L;

  public LoginActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewIds));
  }


  public LoginActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers follow sViewIds, e.g. R.id.etMobileNumber was mapped to 5, so bindings[5] fills
    // the etMobileNumber parameter; the argument order must match LoginFormBinding's constructor.
    super(bindingComponent, root, 0
            , (com.facebook.login.widget.LoginButton) bindings[16]
            , (CoordinatorLayout) bindings[0]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[7]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[9]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[17]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            );
    this.clLayoutParent.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.toolbar = (IconBaseBinding) bindings[2];
    // Registers the toolbar as a child binding of this one.
    setContainedBinding(toolbar);
    setRootTag(root);
    // toolbar must already be assigned here, because invalidateAll calls toolbar.invalidateAll.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    toolbar.invalidateAll();;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The screen counts as pending while its own flag is set or the toolbar still has pending
    // bindings.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings as part of this pass.
    ViewDataBinding.executeBindingsOn(toolbar);
  }
}

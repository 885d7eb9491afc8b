/*
 * Binds the registration screen and its included toolbar: the constructor collects twelve views,
 * keeps the toolbar's own binding and registers it as contained. invalidateAll, hasPendingBindings
 * and executeBindings each forward to the toolbar binding as well as handling this binding's
 * single flag. No variables or listeners are bound here.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altenix.official.R;

public class RegisterBinding extends RegisterBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Twelve slots. The include declared on index 1, contentLayout, puts the toolbar layout's
        // binding at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"toolbar_login_register"}, new int[]{2}, new int[]{R.layout.toolbar_login_register});
        sViewsWithIds = new android.util.SparseIntArray();
        // The remaining views are found by id at indexes 3 to 11; index 0 is the root.
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvCurrentStep, 4);
        sViewsWithIds.put(R.id.vpRegisterSteps, 5);
        sViewsWithIds.put(R.id.llNextContainer, 6);
        sViewsWithIds.put(R.id.tvNext, 7);
        sViewsWithIds.put(R.id.tvOr, 8);
        sViewsWithIds.put(R.id.llFacebookContainer, 9);
        sViewsWithIds.put(R.id.btFacebookLoginButton, 10);
        sViewsWithIds.put(R.id.tvFacebookLogin, 11);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final IconBaseBinding toolbar;

    public RegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes sIncludes as well, so slot 2 holds a binding object rather than a view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.facebook.login.widget.LoginButton) bindings[10]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (com.altenix.official.extras.joshCustom.JoshViewPager) bindings[5]
        );
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.toolbar = (IconBaseBinding) bindings[2];
        // Registers the toolbar binding as a child, so the toolbar's rebind requests go through
        // this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, so callers see both bindings as one.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the toolbar as well ensures both are rebuilt on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in the same pass; this binding's own bit needs no
        // view update.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}

/*
 * Binds the onboarding screen: the constructor collects five views and creates two click listeners
 * with source ids 1 and 2. It attaches them to the phone text and the Facebook container when the
 * listener bit is set. A click reaches onItemClick with its source id, which picks loginWithPhone
 * or loginWithFacebook on the activity stored by setActivity. mDirtyFlags, guarded by the
 * binding's lock, carries the bits between the setters and executeBindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.ItemClickListener;
import com.altenix.official.R;

public class OnboardBinding extends OnboardBindingBase implements ItemClickListener.OnItemClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the login button and its label are found by id, at indexes 3 and 4. Indexes 0 to 2
        // are the root, the Facebook container and the phone text.
        sViewsWithIds.put(R.id.btFacebookLoginButton, 3);
        sViewsWithIds.put(R.id.tvFacebookLogin, 4);
    }

    public final android.view.View.OnClickListener facebookClickListener;

    public final android.view.View.OnClickListener phoneClickListener;


    public OnboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, cast in the next constructor in the order the base constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public OnboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.facebook.login.widget.LoginButton) bindings[3]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags of the three views located by tag; the two views mapped by id are left
        // as they are.
        this.rootLayout.setTag(null);
        this.rlFacebookContainer.setTag(null);
        this.tvPhoneLogin.setTag(null);
        setRootTag(root);
        // listeners
        facebookClickListener = new ItemClickListener(this, 2);
        // Source id 1 routes to the phone case in onItemClick and 2 to the Facebook case, so
        // swapping the ids would swap the two actions.
        phoneClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setActivity(@Nullable com.altenix.official.ui.activities.onboarding.OnboardActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Sets the activity bit, which executeBindings does not act on; the activity is read
            // from mActivity at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // The LoginButton itself gets no listener here; taps are taken by its container
            // instead.
            this.rlFacebookContainer.setOnClickListener(facebookClickListener);
            this.tvPhoneLogin.setOnClickListener(phoneClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // An unknown source id matches no case and is ignored, as is either id while mActivity is
        // null.
        switch (sourceId) {
            case 1: {
                // activity
                com.altenix.official.ui.activities.onboarding.OnboardActivity activity = mActivity;
                if (activity != null) {
                    activity.loginWithPhone();
                }
                break;
            }
            case 2: {
                // activity
                com.altenix.official.ui.activities.onboarding.OnboardActivity activity = mActivity;
                if (activity != null) {
                    activity.loginWithFacebook();
                }
                break;
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): click listener binding
    flag mapping end*/
}

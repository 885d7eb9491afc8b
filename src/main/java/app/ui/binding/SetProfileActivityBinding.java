/*
 * Binds the profile form layout to a SetProfileActivity. The public constructor maps 15 slots,
 * passes the typed views to SetProfileFormBinding, and keeps the content layout and the included
 * toolbar binding. Three ItemClickListener callbacks carry ids 1 to 3 and are attached to
 * profileImage, ivProfileAdd and tvDobLabel during a full rebind. Clicks come back to onItemClick,
 * which reads mActivity at click time. Bit 0x2 marks a full invalidation and bit 0x1 a new
 * activity, and the toolbar's binding state is passed on together with this one's.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altenix.official.R;
import com.altenix.official.ui.activities.onboarding.profile.SetProfileActivity;

import app.ui.listeners.ItemClickListener;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Acts as its own click listener. Each ItemClickListener carries an id that onItemClick switches
 * on.
 */
public class SetProfileActivityBinding extends SetProfileFormBinding implements ItemClickListener.OnItemClickListener {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewIds;

  static {
    // 15 slots: 0 root, 1 LinearLayout, 2 profileImage, 3 ivProfileAdd, 4 tvDobLabel, 5 the
    // included toolbar, and 6 to 14 from sViewIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(1
        , new String[]{"toolbar_login_register"}
        , new int[]{5}
        , new int[]{R.layout.toolbar_login_register});
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.tvTitle, 6);
    sViewIds.put(R.id.etName, 7);
    sViewIds.put(R.id.etDOB, 8);
    sViewIds.put(R.id.rgGender, 9);
    sViewIds.put(R.id.rbMale, 10);
    sViewIds.put(R.id.rbfemale, 11);
    sViewIds.put(R.id.rbOther, 12);
    sViewIds.put(R.id.tvStatus, 13);
    sViewIds.put(R.id.llNextContainer, 14);
  }
  // views
  public final LinearLayout contentLayout;
  public final IconBaseBinding toolbar;
  /**
   * Each callback is built once and reused; the digit in its name matches the id handed to its
   * ItemClickListener.
   */
  public final View.OnClickListener mCallback2;
  public final View.OnClickListener mCallback3;
  public final View.OnClickListener mCallback1;

  public long mDirtyFlags = -1L;

  public SetProfileActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewIds));
  }


  public SetProfileActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must match SetProfileFormBinding's constructor; for example rbOther takes
    // bindings[12] and rbfemale bindings[11], following sViewIds.
    super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[0]
            , (EditText) bindings[8]
            , (EditText) bindings[7]
            , (ImageView) bindings[3]
            , (CircleImageView) bindings[2]
            , (LinearLayout) bindings[14]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[11]
            , (RadioGroup) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            );
    this.clLayoutParent.setTag(null);
    this.ivProfileAdd.setTag(null);
    this.profileImage.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.toolbar = (IconBaseBinding) bindings[5];
    setContainedBinding(toolbar);
    this.tvDobLabel.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ItemClickListener(this, 2);
    mCallback3 = new ItemClickListener(this, 3);
    mCallback1 = new ItemClickListener(this, 1);
    // toolbar must be assigned by now, since invalidateAll calls toolbar.invalidateAll.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 from setActivity is dropped; executeBindings
        // only tests 0x2, so nothing it reads is lost.
        mDirtyFlags = 0x2L;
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
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setActivity(SetProfileActivity activity) {
    this.mActivity = activity;
    synchronized(this) {
        // ORs in 0x1 so an earlier pending 0x2 survives; e.g. right after construction the flags
        // are 0x2, and setActivity makes them 0x3.
        mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property id 1 before asking for a rebind.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }


    // Listeners are attached only on a full invalidation; e.g. flags of just 0x1 from a later
    // setActivity skip this block, which is enough because the callbacks read mActivity when
    // clicked.
    if ((dirtyFlags & 0x2L) != 0) {
        this.ivProfileAdd.setOnClickListener(mCallback2);
        this.profileImage.setOnClickListener(mCallback1);
        this.tvDobLabel.setOnClickListener(mCallback3);
    }
    // The toolbar's pending bindings run on every pass, whatever bits were set.
    ViewDataBinding.executeBindingsOn(toolbar);
  }

  /**
   * sourceId is the id given to ItemClickListener in the constructor, not an adapter position.
   */
  @Override
  public final void onItemClick(int sourceId, View view) {
    // Do not execute if activity is null
    switch(sourceId) {
      case 2: {

          SetProfileActivity activity = mActivity;
        // localize variables for thread safety
        // With no activity set, the click is dropped silently.
        if (activity != null) {

            activity.pickProfileImage();
        }
        break;
      }
      case 3: {

          SetProfileActivity activity = mActivity;
        // localize variables for thread safety
        if (activity != null) {

            // Id 3 comes from tvDobLabel.
            activity.selectDateOfBirth(view);
        }
        break;
      }
      case 1: {

          SetProfileActivity activity = mActivity;
        // localize variables for thread safety
        if (activity != null) {

            // Id 1 (profileImage) and id 2 (ivProfileAdd) both lead to pickProfileImage.
            activity.pickProfileImage();
        }
        break;
      }
    }
  }
}

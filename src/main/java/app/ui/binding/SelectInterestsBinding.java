/*
 * Binds the interest selection screen, whose root is a CoordinatorLayout, and sends taps on the
 * submit text to the activity's submitInterests. The constructor resolves seven slots, passes six
 * child views to the base, clears two tags and creates one click listener that reports to this
 * binding. invalidateAll sets bit 0x2 and setActivity sets bit 0x1. executeBindings attaches the
 * listener only when 0x2 is set, which first happens through the constructor's invalidateAll. The
 * tap handler reads the activity at click time, so a later setActivity needs no new listener.
 */
package app.ui.binding;

import android.view.View;

import com.altenix.official.R;

public class SelectInterestsBinding extends SelectInterestsBindingBase implements app.ui.listeners.ItemClickListener.OnItemClickListener {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 1 has no id entry. It is the submitButton view, found by its tag rather than an id.
    sViewsWithIds.put(R.id.clContainer, 2);
    sViewsWithIds.put(R.id.tvHi, 3);
    sViewsWithIds.put(R.id.tvFirstName, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
    sViewsWithIds.put(R.id.rvLanugages, 6);
  }
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
  /**
   * Created once, with this binding as its receiver and source id 1; onItemClick ignores the id
   * because the submit text is the only clickable view.
   */
  public final android.view.View.OnClickListener clickListener;

  public long mDirtyFlags = -1L;
  public SelectInterestsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root at 0, the submit text at 1 and the id-mapped views at 2 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public SelectInterestsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // hiText is the tvHi view (slot 3), firstNameText is the tvFirstName view (slot 4), and
    // titleText is tvTitle (slot 5).
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    // submitButton is assigned by the base constructor, so its tag can only be cleared after super
    // returns.
    this.submitButton.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new app.ui.listeners.ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setActivity(com.altenix.official.ui.activities.onboarding.profile.SelectInterestsActivity activity) {
    this.activity = activity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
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
    // A pending 0x1 alone is cleared here with no effect, which is safe because the listener from
    // the first pass is still attached.
    if ((dirtyFlags & 0x2L) != 0) {
      this.submitButton.setOnClickListener(this.clickListener);
    }
  }
  @Override
  public final void onItemClick(int sourceId, android.view.View view) {
    // localize variables for thread safety
    com.altenix.official.ui.activities.onboarding.profile.SelectInterestsActivity activity = this.activity;
    // Before any setActivity, or after setActivity(null), a tap does nothing.
    if (activity != null) {
      activity.submitInterests();
    }
  }
}

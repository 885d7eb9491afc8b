/*
 * Binds the location search screen: a LinearLayout root holding a back button, search field,
 * progress bar and result list, found by id into slots 1 to 4. The constructor passes these views
 * to the base in the base's order (search field, back button, progress bar, list), so slot 2 is
 * read before slot 1. setActivity only stores the activity, and executeBindings only clears dirty
 * bit 0x2. No listener or value is attached to any view here.
 */
package app.ui.binding;

import android.view.View;

import com.altenix.official.R;

public class SearchLocationActivityBinding extends SearchLocationBinding {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivBackButton, 1);
    sViewsWithIds.put(R.id.etSearch, 2);
    sViewsWithIds.put(R.id.pbLoading, 3);
    sViewsWithIds.put(R.id.rvList, 4);
  }
  public final android.widget.LinearLayout rootLayout;

  public long mDirtyFlags = -1L;
  public SearchLocationActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at 0 and the four children at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public SearchLocationActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor, not slot order; swapping the first two casts
    // would fail at run time, because an EditText reference cannot hold an ImageView.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ProgressBar) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
  public void setActivity(com.altenix.official.ui.activities.onboarding.location.SearchLocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void executeBindings() {
    // Binds nothing; it only resets the flags, so hasPendingBindings returns false afterwards.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}

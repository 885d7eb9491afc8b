/*
 * Wraps a comment row whose root is a ConstraintLayout and exposes its profile image, name layout
 * and the comment, commentedOn, isLive and name texts through the base fields. The constructor
 * maps seven slots, with slot 0 as the root, and passes slots 1 to 6 to the base in the base's
 * parameter order. It then schedules one rebind. No data is bound here: executeBindings only
 * clears the dirty flags.
 */
package app.ui.binding;

import android.view.View;

import com.altenix.official.R;

public class CommentItemBinding extends CommentItemBindingBase {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivProfileImage, 1);
    sViewsWithIds.put(R.id.llName, 2);
    sViewsWithIds.put(R.id.tvName, 3);
    sViewsWithIds.put(R.id.tvIsLive, 4);
    sViewsWithIds.put(R.id.tvCommentedOn, 5);
    sViewsWithIds.put(R.id.tvComment, 6);
  }
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;
  public CommentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  /**
   * The base takes the comment, commentedOn, isLive and name texts in that order, so slots 6, 5, 4
   * and 3 are read in reverse of their id order. Changing these reads would put each reference on
   * the wrong view.
   */
  public CommentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0x2, so hasPendingBindings reports true until the first executeBindings.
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


  /**
   * Takes a snapshot of the flags and clears them under the lock; with no bound values, that is
   * all a rebind does.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}

/*
 * Binds a list row laid out in a LinearLayout with two texts to a LocationHolder, so that a tap on
 * the row calls the holder's onClick. The constructor fills a three-slot array, passes the two
 * texts to the base and schedules a first binding. Two dirty bits drive rebinding: 0x2 means
 * everything must be rebound, and 0x1 means the item changed. executeBindings acts only on 0x2, by
 * attaching the click listener. The tap handler looks up the item at click time, so setItem can
 * change the target without a new listener.
 */
package app.ui.binding;

import android.view.View;

import com.altenix.official.R;

public class AddressItemBinding extends AddressItemBindingBase implements app.ui.listeners.ItemClickListener.OnItemClickListener {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Tells mapBindings which slot of the bindings array each child id fills; slot 0 is the root.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tvName, 1);
    sViewsWithIds.put(R.id.tvFormattedAddress, 2);
  }
  public final android.widget.LinearLayout rootLayout;
  public final android.view.View.OnClickListener clickListener;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;
  public AddressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public AddressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // Reads the flags under the same lock the setters use, so a bit set on another thread is seen.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setItem(app.listing.holders.LocationHolder item) {
    this.item = item;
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
    // Only a full invalidation attaches the listener. For example, after the first execute a
    // setItem leaves the flags at 0x1, and this pass clears them without touching any view.
    if ((dirtyFlags & 0x2L) != 0) {
      this.rootLayout.setOnClickListener(this.clickListener);
    }
  }
  @Override
  public final void onItemClick(int sourceId, android.view.View view) {
    // localize variables for thread safety
    app.listing.holders.LocationHolder item = this.item;
    // Before any setItem, or after setItem(null), a tap does nothing.
    if (item != null) {
      item.onClick();
    }
  }
}

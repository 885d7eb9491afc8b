/*
 * Holds the root ConstraintLayout, icon and text of an icon-and-text row, plus the NoDataHolder
 * last given to setItem. The root is a base field here, so the subclass passes slot 0 up instead
 * of keeping its own reference. All three views are fixed once the constructor returns.
 */
package app.ui.binding;

import android.view.View;

public abstract class IconTextItemBindingBase extends androidx.databinding.ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final androidx.appcompat.widget.AppCompatImageView iconView;
  public final android.widget.TextView textView;
  public app.listing.holders.NoDataHolder item;

  public IconTextItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.appcompat.widget.AppCompatImageView iconView, android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.textView = textView;
  }

  public abstract void setItem(app.listing.holders.NoDataHolder item);

}

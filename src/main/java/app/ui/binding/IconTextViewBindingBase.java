/*
 * Declares an icon view, a text view and a ForYouNoDataHolder item for an icon-and-text layout.
 * The views are fixed at construction. The item is written through the abstract setItem and can be
 * replaced at any time.
 */
package app.ui.binding;

import android.view.View;

public abstract class IconTextViewBindingBase extends androidx.databinding.ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView iconView;
  public final android.widget.TextView textView;
  public app.listing.holders.ForYouNoDataHolder item;

  public IconTextViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView iconView, android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.textView = textView;
  }

  public abstract void setItem(app.listing.holders.ForYouNoDataHolder item);

}

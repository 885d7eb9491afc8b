/*
 * Holds the name and address text views and the current LocationHolder for a location row. The
 * views are fixed at construction. The item is written by setItem and read when the row is tapped.
 */
package app.ui.binding;

import android.view.View;

public abstract class AddressItemBindingBase extends androidx.databinding.ViewDataBinding {
  public final android.widget.TextView nameText;
  public final android.widget.TextView addressText;
  public app.listing.holders.LocationHolder item;

  public AddressItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView nameText, android.widget.TextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.addressText = addressText;
  }

  public abstract void setItem(app.listing.holders.LocationHolder item);

}

/*
 * Abstract base for a layout binding that holds one RecyclerView and a ListHolder item; subclasses
 * pass the view in through the constructor and decide how setItem treats the item.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.holders.ListHolder;

public abstract class ListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public ListHolder mItem;

  public ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setItem(ListHolder item);
}

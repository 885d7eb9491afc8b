/*
 * Abstract data-binding base that holds a final RecyclerView reference and a CarouselHolder item,
 * and leaves it to the subclass how setItem stores the item.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.holders.CarouselHolder;

/**
 * Same shape as ListBinding but typed to a CarouselHolder item.
 */
public abstract class CarouselListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  /**
   * Stays null until setItem is called.
   */
  public CarouselHolder mItem;

  public CarouselListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Each subclass decides whether setting the item schedules a rebind.
   */
  public abstract void setItem(CarouselHolder item);
}

/*
 * Base for layouts whose only exposed child is a RecyclerView. The list reference is fixed at
 * construction and shared through a public final field.
 */
package app.ui.binding;

import android.view.View;

public abstract class RecyclerBindingBaseSimple extends androidx.databinding.ViewDataBinding {
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public RecyclerBindingBaseSimple(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

}

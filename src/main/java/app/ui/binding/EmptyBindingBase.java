/*
 * Base for bindings that expose no child views; it passes the component, root and local field
 * count straight through.
 */
package app.ui.binding;

import android.view.View;

public abstract class EmptyBindingBase extends androidx.databinding.ViewDataBinding {
  public EmptyBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}

/*
 * Base for a binding with no view fields whose only state is a ProgressDialogFragment item, which
 * CardItemBinding stores through setItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialogs.ProgressDialogFragment;

public abstract class BaseItemBinding extends ViewDataBinding {
    public ProgressDialogFragment mItem;

    public abstract void setItem(@Nullable ProgressDialogFragment item);

    public BaseItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

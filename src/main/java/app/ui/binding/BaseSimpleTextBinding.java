/*
 * Base for a row that exposes one TextView and no bindable variable; SimpleTextItemBinding finds
 * the view by id and this constructor stores it once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSimpleTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    public BaseSimpleTextBinding(Object bindingComponent, View root, int localFieldCount, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }
}

/*
 * Base for a row with one title TextView and a YearCardHolder as its bindable item. A subclass
 * implements setItem and decides whether setting the item triggers a rebind. The constructor
 * stores the title once, after the base ViewDataBinding setup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.cards.dob.YearCardHolder;

public abstract class BaseTextActionBinding extends ViewDataBinding {
    @Bindable
    public YearCardHolder mItem;
    @NonNull
    public final TextView title;

    public abstract void setItem(@Nullable YearCardHolder item);

    public BaseTextActionBinding(Object bindingComponent, View root, int localFieldCount, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }
}

/*
 * Base for a row with one title TextView and a MonthCardHolder as its bindable item.
 * ClickableLinearTextBinding implements setItem by marking the binding dirty, and attaches a click
 * listener to the title that forwards to the held item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.cards.dob.MonthCardHolder;

public abstract class BaseTextItemBinding extends ViewDataBinding {
    @Bindable
    public MonthCardHolder mItem;
    @NonNull
    public final TextView title;

    public abstract void setItem(@Nullable MonthCardHolder item);

    public BaseTextItemBinding(Object bindingComponent, View root, int localFieldCount, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }
}

/*
 * Base for a row with one title TextView and a DayCardHolder as its bindable item.
 * ClickableTitleItemBinding implements setItem by marking the binding dirty, and attaches a title
 * click listener that forwards to the held item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.cards.dob.DayCardHolder;

public abstract class BaseTitleBinding extends ViewDataBinding {

    @Bindable
    public DayCardHolder mItem;
    @NonNull
    public final TextView title;

    public abstract void setItem(@Nullable DayCardHolder item);

    public BaseTitleBinding(Object bindingComponent, View root, int localFieldCount, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }
}

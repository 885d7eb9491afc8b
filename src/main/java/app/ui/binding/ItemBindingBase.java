/*
 * Base binding for the interest text row, holding its name view and a nullable InterestTextHolder
 * variable that subclasses set through setHolder.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvName;
    // variables
    @Nullable
    public app.listing.holders.InterestTextHolder mHolder;

    public ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
                , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }
    /**
     * Null is accepted; in ItemBinding it leaves the row's clicks without effect.
     */
    public abstract void setHolder(@Nullable app.listing.holders.InterestTextHolder holder);
}

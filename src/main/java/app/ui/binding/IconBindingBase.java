/*
 * Base binding for the language row that holds the icon, tick and name views plus the nullable
 * LanguageHolder variable; subclasses supply setHolder.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class IconBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.ImageView ivTick;
    @NonNull
    public final android.widget.TextView tvName;
    // variables
    @Nullable
    public app.listing.holders.LanguageHolder mHolder;

    public IconBindingBase(Object _bindingComponent, View _root, int _localFieldCount
                , android.widget.ImageView ivIcon
                , android.widget.ImageView ivTick
                , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivTick = ivTick;
        this.tvName = tvName;
    }
    /**
     * Abstract; IconBinding stores the holder in mHolder, marks it dirty and requests a rebind.
     * Null is accepted.
     */
    public abstract void setHolder(@Nullable app.listing.holders.LanguageHolder holder);
}

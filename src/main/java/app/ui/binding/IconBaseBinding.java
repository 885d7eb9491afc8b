/*
 * Abstract base that holds one ImageView, which the constructor stores as mIcon.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconBaseBinding extends ViewDataBinding {
    public final ImageView mIcon;

    /**
     * Subclasses pass the icon view last; BackButtonBinding passes slot 1 of its binding array.
     */
    public IconBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBackButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIcon = ivBackButton;
    }
}

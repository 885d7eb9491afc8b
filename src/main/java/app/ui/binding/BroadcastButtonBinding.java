/*
 * Abstract binding that holds a broadcast button and its enclosing RelativeLayout, both final and
 * set once from constructor arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BroadcastButtonBinding extends ViewDataBinding {

    @NonNull
    public final Button btBroadcast;

    @NonNull
    public final RelativeLayout rlRoot;

    /**
     * The layout parameter comes before the button, the reverse of the field order.
     */
    public BroadcastButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlRoot, Button btBroadcast) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlRoot = rlRoot;
        this.btBroadcast = btBroadcast;
    }

}

/*
 * Abstract binding for one notification row. It holds the root ConstraintLayout, the unread dot,
 * the image and two text views as final fields set once in the constructor, plus a bindable
 * NotificationHolder model that a subclass sets through setModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listing.holders.NotificationHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class NotificationItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivUnreadDot;

    @NonNull
    public final CircleImageView ivNotifiation;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTiming;

    @Bindable
    public NotificationHolder mModel;

    /**
     * The parameters come in a different order from the fields, with the image view first and
     * clRoot third; each one is still assigned to the field of the same name.
     */
    public NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView ivNotifiation, ImageView ivUnreadDot, ConstraintLayout clRoot, TextView tvText, TextView tvTiming) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNotifiation = ivNotifiation;
        this.ivUnreadDot = ivUnreadDot;
        this.clRoot = clRoot;
        this.tvText = tvText;
        this.tvTiming = tvTiming;
    }

    public abstract void setModel(@Nullable NotificationHolder model);

}

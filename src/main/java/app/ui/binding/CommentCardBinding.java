/*
 * Abstract binding for a comment row. It keeps final references to the profile image and the two
 * text views, plus a bindable CommentHolder model field. A generated subclass supplies the views
 * from its mapped array and implements setModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listing.holders.CommentHolder;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of one comment row (profile image, name and comment text) plus the CommentHolder set
 * through setModel.
 */
public abstract class CommentCardBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView ivProfile;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvName;

    @Bindable
    public CommentHolder mModel;

    /**
     * Views are passed as profile image, name, then comment. Both TextViews share a type, so the
     * order is not checked at compile time.
     */
    public CommentCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView ivProfile, TextView tvName, TextView tvComment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProfile = ivProfile;
        this.tvName = tvName;
        this.tvComment = tvComment;
    }

    public abstract void setModel(@Nullable CommentHolder model);

}

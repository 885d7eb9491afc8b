/*
 * Abstract binding for the comment-writing screen. It holds the text field, send icon, profile
 * image and progress bar as final views set once in the constructor, plus a bindable
 * MakeCommentActivity reference.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.altenix.official.ui.activities.watch.MakeCommentActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MakeCommentActivityBinding extends ViewDataBinding {

    @NonNull
    public final EditText etComment;

    @NonNull
    public final ImageView ivSend;

    @NonNull
    public final CircleImageView ivProfileImage;

    @NonNull
    public final ProgressBar pbLoading;

    /**
     * Null by default; MakeCommentActivityBindingImpl writes it in setActivity and reads it when a
     * click arrives.
     */
    @Bindable
    public MakeCommentActivity mActivity;

    public MakeCommentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etComment, ImageView ivSend, CircleImageView ivProfileImage, ProgressBar pbLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etComment = etComment;
        this.ivSend = ivSend;
        this.ivProfileImage = ivProfileImage;
        this.pbLoading = pbLoading;
    }

    public abstract void setActivity(@Nullable MakeCommentActivity activity);

}

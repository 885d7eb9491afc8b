/*
 * Abstract binding for a suggested-video item. It holds an image view and three text views as
 * final fields set once in the constructor, plus a bindable SuggestedVideoHolder model that a
 * subclass sets through the abstract setModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listing.holders.SuggestedVideoHolder;

public abstract class SuggestedItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSuggested;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTiming;

    @NonNull
    public final TextView tvTitle;

    /**
     * Null by default; nothing in this class assigns it, so any value comes from a subclass.
     */
    @Bindable
    public SuggestedVideoHolder mModel;

    public SuggestedItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSuggested, TextView tvText, TextView tvTiming, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSuggested = ivSuggested;
        this.tvText = tvText;
        this.tvTiming = tvTiming;
        this.tvTitle = tvTitle;
    }

    public abstract void setModel(@Nullable SuggestedVideoHolder model);

}

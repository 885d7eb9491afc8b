/*
 * Abstract binding for a video card that keeps seven views as final fields, assigned once from
 * constructor arguments, plus a bindable PostHolder. The parameter order matches the field order,
 * and setModel is left for a subclass to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listing.holders.PostHolder;

/**
 * Views of a video card and the PostHolder whose openWatch runs when the card is tapped.
 */
public abstract class VideoCardBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fmLastWatchTime;

    @NonNull
    public final ImageView ivThumbnail;

    @NonNull
    public final TextView tvInterests;

    @NonNull
    public final TextView tvSpeakerName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVideoLength;

    /**
     * Typed as a plain View, so a subclass may pass any view type for it.
     */
    @NonNull
    public final View vWatchCompleted;

    /**
     * Not final and null by default; this class never assigns it.
     */
    @Bindable
    public PostHolder mModel;

    public VideoCardBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fmLastWatchTime, ImageView ivThumbnail, TextView tvInterests, TextView tvSpeakerName, TextView tvTitle, TextView tvVideoLength, View vWatchCompleted) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fmLastWatchTime = fmLastWatchTime;
        this.ivThumbnail = ivThumbnail;
        this.tvInterests = tvInterests;
        this.tvSpeakerName = tvSpeakerName;
        this.tvTitle = tvTitle;
        this.tvVideoLength = tvVideoLength;
        this.vWatchCompleted = vWatchCompleted;
    }

    /**
     * Abstract, so how the model is stored and whether views are rebound is up to the subclass.
     */
    public abstract void setModel(@Nullable PostHolder model);

}

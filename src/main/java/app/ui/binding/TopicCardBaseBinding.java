package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.cards.events.LiveEventDetailHolder;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base class for the topic card, with the same view set as the speaker card but bound to a
 * LiveEventDetailHolder. Subclasses pass avatar, speaker image, speaker name, title and
 * description in that order.
 */
public abstract class TopicCardBaseBinding extends ViewDataBinding {
    public final CircleImageView mAvatar;
    public final ImageView mSpeakerImage;
    public final TextView mSpeakerName;
    public final TextView mTitle;
    public final TextView mDescription;

    public LiveEventDetailHolder mViewModel;

    public TopicCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleImageView ivAvatar,
        ImageView ivSpeakerImage,
        TextView tvSpeakerName,
         TextView tvTitle,
        TextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mAvatar = ivAvatar;
        this.mSpeakerImage = ivSpeakerImage;
        this.mSpeakerName = tvSpeakerName;
        this.mTitle = tvTitle;
        this.mDescription = tvDescription;
    }

    public abstract void setViewModel(LiveEventDetailHolder ViewModel);
}

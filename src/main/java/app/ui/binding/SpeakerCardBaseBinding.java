package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.cards.events.LiveEventHolder;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base class for the speaker card. The parameter order matches the field order, so subclasses pass
 * views as avatar, speaker image, speaker name, title, then description.
 */
public abstract class SpeakerCardBaseBinding extends ViewDataBinding {
    public final CircleImageView mAvatar;
    public final ImageView mSpeakerImage;
    public final TextView mSpeakerName;
    public final TextView mTitle;
    public final TextView mDescription;

    public LiveEventHolder mViewModel;

    public SpeakerCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

    public abstract void setViewModel(LiveEventHolder ViewModel);
}

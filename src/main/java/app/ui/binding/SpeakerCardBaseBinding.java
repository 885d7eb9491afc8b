package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.cards.events.LiveEventHolder;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base class for the speaker card. The parameter order matches the field order, so subclasses pass
 * views as avatar, thumbnail, watch-live button, speaker name, then title.
 */
public abstract class SpeakerCardBaseBinding extends ViewDataBinding {
    public final CircleImageView mAvatar;
    public final ImageView mThumbnail;
    public final TextView mWatchLiveButton;
    public final TextView mSpeakerName;
    public final TextView mTitle;

    public LiveEventHolder mViewModel;

    public SpeakerCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleImageView ivAvatar,
        ImageView ivThumbnail,
        TextView tvWatchLive,
         TextView tvSpeakerName,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mAvatar = ivAvatar;
        this.mThumbnail = ivThumbnail;
        this.mWatchLiveButton = tvWatchLive;
        this.mSpeakerName = tvSpeakerName;
        this.mTitle = tvTitle;
    }

    public abstract void setViewModel(LiveEventHolder viewModel);
}

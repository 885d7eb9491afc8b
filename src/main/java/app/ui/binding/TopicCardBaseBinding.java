package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.cards.events.LiveEventDetailHolder;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base class for the topic card, with the speaker card's views (a description in place of the
 * watch-live button) but bound to a LiveEventDetailHolder. Subclasses pass avatar, thumbnail,
 * description, speaker name and title in that order.
 */
public abstract class TopicCardBaseBinding extends ViewDataBinding {
    public final CircleImageView mAvatar;
    public final ImageView mThumbnail;
    public final TextView mDescription;
    public final TextView mSpeakerName;
    public final TextView mTitle;

    public LiveEventDetailHolder mViewModel;

    public TopicCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleImageView ivAvatar,
        ImageView ivThumbnail,
        TextView tvDescription,
         TextView tvSpeakerName,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mAvatar = ivAvatar;
        this.mThumbnail = ivThumbnail;
        this.mDescription = tvDescription;
        this.mSpeakerName = tvSpeakerName;
        this.mTitle = tvTitle;
    }

    public abstract void setViewModel(LiveEventDetailHolder viewModel);
}

/*
 * Abstract base that holds a play-button image and a thumbnail image for a video thumbnail, stored
 * from the constructor arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailBaseBinding extends ViewDataBinding {

    public final AppCompatImageView mPlayButton;
    public final ImageView mThumbnail;

    /**
     * The order is play button first, then thumbnail; ThumbnailPlayBinding passes slots 2 and 1 in
     * that order.
     */
    public ThumbnailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView ivPlayButton, ImageView ivThumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mPlayButton = ivPlayButton;
        this.mThumbnail = ivThumbnail;
    }
}

/*
 * Base binding for the square interest card. It holds the root frame, the card, the image, the
 * vBlackOverlay view, the name, a separate click view, the selected container with its icon, and
 * the nullable InterestHolder read on clicks.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SquareCardBindingBase extends ViewDataBinding {
    /**
     * Plain View; SquareCardBinding binds no listener to it.
     */
    @NonNull
    public final android.view.View clickView;
    @NonNull
    public final com.altenix.official.extras.joshCustom.SquareCardView cvCard;
    @NonNull
    public final android.widget.FrameLayout fmSelectedContainer;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.ImageView ivSelected;
    /**
     * The root frame, which receives the card's click listener.
     */
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.view.View vBlackOverlay;
    // variables
    @Nullable
    public app.listing.holders.InterestHolder mHolder;

    /**
     * Parameter order must match SquareCardBinding's casts. Two FrameLayouts, two ImageViews and
     * two plain Views share types, so a swap would still compile but bind the wrong view.
     */
    public SquareCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
                , android.view.View clickView
                , com.altenix.official.extras.joshCustom.SquareCardView cvCard
                , android.widget.FrameLayout fmSelectedContainer
                , android.widget.ImageView ivImage
                , android.widget.ImageView ivSelected
                , android.widget.FrameLayout rootLayout
                , android.widget.TextView tvName
                , android.view.View vBlackOverlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickView = clickView;
        this.cvCard = cvCard;
        this.fmSelectedContainer = fmSelectedContainer;
        this.ivImage = ivImage;
        this.ivSelected = ivSelected;
        this.rootLayout = rootLayout;
        this.tvName = tvName;
        this.vBlackOverlay = vBlackOverlay;
    }
}

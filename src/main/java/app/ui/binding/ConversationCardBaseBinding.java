package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base class holding the conversation card views. Subclasses pass thirteen views by position, and
 * several share a type (seven TextViews and three ConstraintLayouts), so a swapped argument still
 * compiles but binds the wrong view. llEvent is stored as mContainer.
 */
public abstract class ConversationCardBaseBinding extends ViewDataBinding {
    public final ConstraintLayout mCardRoot;
    public final ConstraintLayout mContentRoot;
    public final ConstraintLayout mFooterRoot;
    public final View mDivider;
    public final ImageView mIcon;
    public final LinearLayout mContainer;
    public final TextView mTitle;
    public final TextView mSubtitle;
    public final TextView mTime;
    public final TextView mDuration;
    public final TextView mCount;
    public final TextView mLabel;
    public final TextView mStatus;

    public ConversationCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout cardRoot,
        ConstraintLayout contentRoot,
        ConstraintLayout footerRoot,
        View divider,
        ImageView ivIcon,
        LinearLayout llEvent,
        TextView tvTitle,
        TextView tvSubtitle,
        TextView tvTime,
        TextView tvDuration,
        TextView tvCount,
        TextView tvLabel,
         TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCardRoot = cardRoot;
        this.mContentRoot = contentRoot;
        this.mFooterRoot = footerRoot;
        this.mDivider = divider;
        this.mIcon = ivIcon;
        this.mContainer = llEvent;
        this.mTitle = tvTitle;
        this.mSubtitle = tvSubtitle;
        this.mTime = tvTime;
        this.mDuration = tvDuration;
        this.mCount = tvCount;
        this.mLabel = tvLabel;
        this.mStatus = tvStatus;
    }
}

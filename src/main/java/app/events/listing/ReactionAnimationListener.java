package app.events.listing;

import android.animation.Animator;
import android.view.View;

import com.altenix.official.ui.activities.live.LivePlayerActivity;

/**
 * Ties a reaction view's presence in rootLayout to its animation. The view is added on
 * start and removed on end or cancel.
 */
public class ReactionAnimationListener implements Animator.AnimatorListener {
    public final LivePlayerActivity activity;

    public final View view;

    public ReactionAnimationListener(LivePlayerActivity activity, View view ){
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        LivePlayerActivity.getBinding(activity).rootLayout.removeView(view);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        LivePlayerActivity.getBinding(activity).rootLayout.removeView(view);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        LivePlayerActivity.getBinding(activity).rootLayout.addView(view);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

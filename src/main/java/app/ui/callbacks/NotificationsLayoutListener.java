/*
 * Runs once after the notifications screen is first laid out. It reveals the root layout in a 250
 * ms circle that grows from the close icon's position while fading the layout in.
 */
package app.ui.callbacks;

import android.animation.Animator;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;

import com.altenix.official.ui.activities.NotificationsActivity;

public class NotificationsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NotificationsActivity activity;

    public NotificationsLayoutListener(NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
                // Global layout fires on every layout pass, so the listener removes itself first
                // to make the reveal run once. Sizes are only known at this point.
                NotificationsActivity.getBinding(this.activity).rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The close icon's position within its parent becomes the reveal centre, truncated
                // to whole pixels.
                int cx = (int) NotificationsActivity.getBinding(this.activity).closeIcon.getX();
                int cy = (int) NotificationsActivity.getBinding(this.activity).closeIcon.getY();
                // The end radius is the longer side of the root; for example 1080x1920 gives 1920.
                float finalRadius = Math.max(NotificationsActivity.getBinding(this.activity).rootLayout.getWidth(), NotificationsActivity.getBinding(this.activity).rootLayout.getHeight());
                Animator anim = ViewAnimationUtils.createCircularReveal(NotificationsActivity.getBinding(this.activity).rootLayout, cx, cy, 0.0f, finalRadius);
                anim.setDuration(250L);
        // Both animations run 250 ms, so the fade and the reveal finish together.
        NotificationsActivity.getBinding(this.activity).rootLayout.animate().setDuration(250L).alpha(1.0f);
        anim.start();
    }
}

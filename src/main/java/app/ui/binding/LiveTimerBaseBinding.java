/*
 * Abstract binding that stores thirteen view references for a live-broadcast screen: the root, two
 * more ConstraintLayouts, a divider, a cancel icon, a timer container and seven text views. The
 * constructor forwards the component, root and local field count to ViewDataBinding. It then
 * assigns each argument to the final field of the same name, with no null check. A subclass must
 * map its views and pass them in this exact parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the go-live screen (activity_live). Subclasses pass thirteen views by position, and
 * several share a type (seven TextViews and three ConstraintLayouts), so a swapped argument still
 * compiles but binds the wrong view.
 */
public abstract class LiveTimerBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout clOnboarding;
    public final ConstraintLayout clProgress;
    public final View divider;
    public final ImageView ivCancel;
    public final LinearLayout llLiveTimerContainer;
    public final TextView tvFinish;
    public final TextView tvGoLive;
    public final TextView tvLive;
    public final TextView tvSwitchCamera;
    public final TextView tvTimer;
    public final TextView tvTiming;
    public final TextView tvTitle;

    /**
     * Arguments go straight into fields, so the parameter order is the only thing tying each view
     * to its field.
     */
    public LiveTimerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout,
        ConstraintLayout clOnboarding,
        ConstraintLayout clProgress,
        View divider,
        ImageView ivCancel,
        LinearLayout llLiveTimerContainer,
        TextView tvFinish,
        TextView tvGoLive,
        TextView tvLive,
        TextView tvSwitchCamera,
        TextView tvTimer,
        TextView tvTiming,
         TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.clOnboarding = clOnboarding;
        this.clProgress = clProgress;
        this.divider = divider;
        this.ivCancel = ivCancel;
        this.llLiveTimerContainer = llLiveTimerContainer;
        this.tvFinish = tvFinish;
        this.tvGoLive = tvGoLive;
        this.tvLive = tvLive;
        this.tvSwitchCamera = tvSwitchCamera;
        this.tvTimer = tvTimer;
        this.tvTiming = tvTiming;
        this.tvTitle = tvTitle;
    }
}

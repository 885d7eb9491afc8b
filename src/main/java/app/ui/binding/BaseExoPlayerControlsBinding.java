/*
 * Holds typed references to a set of video playback control views, including a DefaultTimeBar, for
 * code that drives those controls. It declares no bindable variable, so a rebind has no
 * expressions to re-evaluate. ExoPlayerControlsBinding locates the views and hands them to this
 * constructor, which stores each in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public abstract class BaseExoPlayerControlsBinding extends ViewDataBinding {
    @NonNull
    public final TextView exoDuration;
    @NonNull
    public final ImageView exoFfwd;
    @NonNull
    public final ImageView exoPause;
    @NonNull
    public final ImageView exoPlay;
    @NonNull
    public final TextView exoPosition;
    @NonNull
    public final DefaultTimeBar exoProgress;
    @NonNull
    public final ImageView exoRew;
    @NonNull
    public final ImageView ivFullScreenToggle;
    @NonNull
    public final LinearLayout llControlsContainer;
    @NonNull
    public final View vBackgroundGradient;

    public BaseExoPlayerControlsBinding(Object bindingComponent, View root, int localFieldCount, TextView exoDuration, ImageView exoFfwd, ImageView exoPause, ImageView exoPlay, TextView exoPosition, DefaultTimeBar exoProgress, ImageView exoRew, ImageView ivFullScreenToggle, LinearLayout llControlsContainer, View vBackgroundGradient) {
        // localFieldCount is the number of observable fields the base class tracks for change
        // notifications; ExoPlayerControlsBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.exoDuration = exoDuration;
        this.exoFfwd = exoFfwd;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoPosition = exoPosition;
        this.exoProgress = exoProgress;
        this.exoRew = exoRew;
        this.ivFullScreenToggle = ivFullScreenToggle;
        this.llControlsContainer = llControlsContainer;
        this.vBackgroundGradient = vBackgroundGradient;
    }
}

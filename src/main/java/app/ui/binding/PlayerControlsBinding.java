/*
 * Declares the views of a media-player control bar: seek buttons, play and pause buttons, the
 * position and duration texts, an ExoPlayer DefaultTimeBar, a fullscreen toggle, the containers
 * and a gradient view. The class only stores references that a subclass passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public abstract class PlayerControlsBinding extends ViewDataBinding {
  public final ImageView exoFfwd;

  public final ImageView exoPause;

  public final ImageView exoPlay;

  public final TextView exoPosition;

  /**
   * An ExoPlayer UI widget rather than a platform view.
   */
  public final DefaultTimeBar exoProgress;

  public final ImageView exoRew;

  public final FrameLayout llControlsFrame;

  public final ImageView ivFullScreenToggle;

  public final LinearLayout llControlsContainer;

  public final TextView exoDuration;

  public final View vBackgroundGradient;

  /**
   * The parameter order differs from the field order: exoDuration comes first and
   * vBackgroundGradient last, and subclasses must pass views in this parameter order.
   */
  public PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exoDuration, ImageView exoFfwd, ImageView exoPause, ImageView exoPlay,
      TextView exoPosition, DefaultTimeBar exoProgress, ImageView exoRew, FrameLayout llControlsFrame,
      ImageView ivFullScreenToggle, LinearLayout llControlsContainer, View vBackgroundGradient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.llControlsFrame = llControlsFrame;
    this.ivFullScreenToggle = ivFullScreenToggle;
    this.llControlsContainer = llControlsContainer;
    this.vBackgroundGradient = vBackgroundGradient;
  }
}

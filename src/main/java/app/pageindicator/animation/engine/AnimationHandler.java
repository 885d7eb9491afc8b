/*
 * Builds the animation that the config's animation type selects, fills it from config values, and
 * then either starts it or sets it to a fixed progress. updateAnimation is the single dispatch
 * point. setProgress and reset set the interactive flag and the progress before calling it, so
 * every create method reads those values. Animation objects come from the provider, which reuses
 * one instance per type. The last one built is kept in animation so that finishCurrent can end it.
 */
package app.pageindicator.animation.engine;

import app.pageindicator.animation.types.Animation;
import app.pageindicator.animation.types.ColorAnimation;
import app.pageindicator.animation.types.FillAnimation;
import app.pageindicator.animation.types.ScaleAnimation;
import app.pageindicator.animation.types.ScaleDownAnimation;
import app.pageindicator.animation.types.SlideAnimation;
import app.pageindicator.animation.types.SwapAnimation;
import app.pageindicator.animation.types.ThinWormAnimation;
import app.pageindicator.animation.types.WormAnimation;
import app.pageindicator.state.config.IndicatorConfig;
import indicator.util.IndicatorUtils;

import com.rd.animation.type.AnimationType;
import com.rd.animation.type.DropAnimation;
import com.rd.draw.data.Orientation;

/**
 * Creates the animation that matches the indicator's animation type and runs it,
 * either on its own or driven by an interactive progress value.
 * <p>
 * The needed data comes from the indicator config:
 * <p>
 * - animation type
 * - animation duration
 * - current and selecting positions
 * - coordinates (values needed for animation)
 */
public class AnimationHandler {

    public AnimationProvider provider;
    public AnimationProvider.AnimationListener listener;

    public IndicatorConfig indicator;
    public Animation animation;

    /**
     * Read only while interactive is true; reset sets it back to 0.
     */
    public float progress;
    /**
     * Decides in every create method whether the animation gets setProgress (true) or start
     * (false).
     */
    public boolean interactive;


    public AnimationHandler(IndicatorConfig indicator, AnimationProvider.AnimationListener listener) {
        this.provider = new AnimationProvider(listener);
        this.listener = listener;
        this.indicator = indicator;
    }

    /**
     * Switches to interactive mode and rebuilds the animation at the given progress, so each call
     * reconfigures the animation rather than advancing a running one.
     */
    public void setProgress(float progress) {
        interactive = true;
        this.progress = progress;
        updateAnimation();
    }

    /**
     * Leaves interactive mode, so updateAnimation starts the current type's animation from its
     * beginning over the full configured duration.
     */
    public void reset() {
        interactive = false;
        progress = 0;
        updateAnimation();
    }

    public final void createColorAnimation() {
        int unselectedColor = indicator.getUnselectedColor();
        int selectedColor = indicator.getSelectedColor();
        long duration = indicator.getAnimationDuration();


        // The provider hands back the same ColorAnimation on every call, so this reconfigures the
        // one instance instead of creating a new one.
        ColorAnimation color = provider.getColorAnimation();
        color.with(selectedColor, unselectedColor);
        color.duration(duration);

        if (interactive) color.setProgress(progress);
        else color.start();

        this.animation = color;
    }

    public final void createDropAnimation() {
        // In interactive mode the move goes from the selected position to the selecting one;
        // otherwise it goes from the last selected position to the now selected one. For example,
        // last 1 and selected 2 animate from 1 to 2.
        int selectedPosition = indicator.isInteractiveAnimation() ? indicator.getSelectedPosition() : indicator.getLastSelectedPosition();
        int selectingPosition = indicator.isInteractiveAnimation() ? indicator.getSelectingPosition() : indicator.getSelectedPosition();
        // Positions are turned into pixel coordinates by IndicatorUtils.getCoordinate using this
        // same config.
        int selectedCoordinate = IndicatorUtils.getCoordinate(indicator, selectedPosition);
        int selectingCoordinate = IndicatorUtils.getCoordinate(indicator, selectingPosition);

        int height = indicator.getHeight();
        int width = indicator.getWidth();

        // For any orientation other than horizontal, the width takes the place of the height in
        // the size arguments below.
        if (indicator.getOrientation() != Orientation.HORIZONTAL) {
            height = width;
        }

        int radius = indicator.getRadius();
        long duration = indicator.getAnimationDuration();

        DropAnimation drop = provider.getDropAnimation();
        drop.duration(duration);
        // With radius 6 and height 20, the two size arguments come to 6*3+20=38 and 6+20=26.
        drop.with(selectedCoordinate, selectingCoordinate, radius * 3 + height, radius + height, radius);

        if (interactive) drop.setProgress(progress);
        else drop.start();

        this.animation = drop;
    }

    /**
     * Ends the last built animation, if there is one; type NONE builds nothing, so animation can
     * stay null or still hold an earlier one.
     */
    public void finishCurrent() {
        if (animation != null) {
            animation.end();
        }
    }

    public final void createFillAnimation() {
        int unselectedColor = indicator.getUnselectedColor();
        int selectedColor = indicator.getSelectedColor();
        int radius = indicator.getRadius();
        int stroke = indicator.getStroke();
        long duration = indicator.getAnimationDuration();

        FillAnimation fill = provider.getFillAnimation();
        fill.with(selectedColor, unselectedColor, radius, stroke);
        fill.duration(duration);

        if (interactive) fill.setProgress(progress);
        else fill.start();

        this.animation = fill;
    }

    public final void createScaleAnimation() {
        int unselectedColor = indicator.getUnselectedColor();
        int selectedColor = indicator.getSelectedColor();
        int radius = indicator.getRadius();
        // Scale and scale-down read the same four config values and differ only in the provider
        // animation they fill.
        float scaleFactor = indicator.getScaleFactor();
        long duration = indicator.getAnimationDuration();

        ScaleAnimation scale = provider.getScaleAnimation();
        scale.with(selectedColor, unselectedColor, radius, scaleFactor);
        scale.duration(duration);

        if (interactive) scale.setProgress(progress);
        else scale.start();

        this.animation = scale;
    }

    public final void createScaleDownAnimation() {
        int unselectedColor = indicator.getUnselectedColor();
        int selectedColor = indicator.getSelectedColor();
        int radius = indicator.getRadius();
        float scaleFactor = indicator.getScaleFactor();
        long duration = indicator.getAnimationDuration();

        ScaleDownAnimation scaleDown = provider.getScaleDownAnimation();
        scaleDown.with(selectedColor, unselectedColor, radius, scaleFactor);
        scaleDown.duration(duration);

        if (interactive) scaleDown.setProgress(progress);
        else scaleDown.start();

        this.animation = scaleDown;
    }

    public final void createSlideAnimation() {
        // Uses the same choice of positions as the drop animation: selected to selecting when
        // interactive, last selected to selected otherwise.
        int selectedPosition = indicator.isInteractiveAnimation() ? indicator.getSelectedPosition() : indicator.getLastSelectedPosition();
        int selectingPosition = indicator.isInteractiveAnimation() ? indicator.getSelectingPosition() : indicator.getSelectedPosition();
        int selectedCoordinate = IndicatorUtils.getCoordinate(indicator, selectedPosition);
        int selectingCoordinate = IndicatorUtils.getCoordinate(indicator, selectingPosition);
        long duration = indicator.getAnimationDuration();

        SlideAnimation slide = provider.getSlideAnimation();
        slide.with(selectedCoordinate, selectingCoordinate);
        slide.duration(duration);

        if (interactive) slide.setProgress(progress);
        else slide.start();

        // Storing the animation after starting it is what lets finishCurrent end it later.
        this.animation = slide;
    }

    /**
     * Swap takes the same two coordinates as slide and no size values.
     */
    public final void createSwapAnimation() {
        int selectedPosition = indicator.isInteractiveAnimation() ? indicator.getSelectedPosition() : indicator.getLastSelectedPosition();
        int selectingPosition = indicator.isInteractiveAnimation() ? indicator.getSelectingPosition() : indicator.getSelectedPosition();
        int selectedCoordinate = IndicatorUtils.getCoordinate(indicator, selectedPosition);
        int selectingCoordinate = IndicatorUtils.getCoordinate(indicator, selectingPosition);
        long duration = indicator.getAnimationDuration();

        SwapAnimation swap = provider.getSwapAnimation();
        swap.with(selectedCoordinate, selectingCoordinate);
        swap.duration(duration);

        if (interactive) swap.setProgress(progress);
        else swap.start();

        this.animation = swap;
    }

    public final void createThinWormAnimation() {
        int selectedPosition = indicator.isInteractiveAnimation() ? indicator.getSelectedPosition() : indicator.getLastSelectedPosition();
        int selectingPosition = indicator.isInteractiveAnimation() ? indicator.getSelectingPosition() : indicator.getSelectedPosition();
        int selectedCoordinate = IndicatorUtils.getCoordinate(indicator, selectedPosition);
        int selectingCoordinate = IndicatorUtils.getCoordinate(indicator, selectingPosition);
        // True only when moving to a higher position, e.g. 1 to 3; equal positions give false.
        boolean isRightSide = selectingPosition > selectedPosition;
        int radius = indicator.getRadius();
        long duration = indicator.getAnimationDuration();

        ThinWormAnimation thinWorm = provider.getThinWormAnimation();
        thinWorm.with(selectedCoordinate, selectingCoordinate, radius, isRightSide);
        thinWorm.duration(duration);

        if (interactive) thinWorm.setProgress(progress);
        else thinWorm.start();

        this.animation = thinWorm;
    }

    public final void createWormAnimation() {
        int selectedPosition = indicator.isInteractiveAnimation() ? indicator.getSelectedPosition() : indicator.getLastSelectedPosition();
        int selectingPosition = indicator.isInteractiveAnimation() ? indicator.getSelectingPosition() : indicator.getSelectedPosition();
        int selectedCoordinate = IndicatorUtils.getCoordinate(indicator, selectedPosition);
        int selectingCoordinate = IndicatorUtils.getCoordinate(indicator, selectingPosition);
        boolean isRightSide = selectingPosition > selectedPosition;
        int radius = indicator.getRadius();
        long duration = indicator.getAnimationDuration();

        // Differs from thin worm only in the animation class. The chained with and duration calls
        // compile only because each returns something assignable to WormAnimation.
        WormAnimation worm = provider.getWormAnimation()
                .with(selectedCoordinate, selectingCoordinate, radius, isRightSide)
                .duration(duration);

        if (interactive) worm.setProgress(progress);
        else worm.start();

        this.animation = worm;
    }

    /**
     * Called from setProgress and reset. NONE builds nothing and sends a null value straight to
     * the listener, and a type that matches no case does nothing.
     */
    public final void updateAnimation() {
        AnimationType type = indicator.getAnimationType();
        switch (type) {
            case NONE:
                listener.onValueChanged(null);
                break;
            case COLOR:
                createColorAnimation();
                break;
            case SCALE:
                createScaleAnimation();
                break;
            case WORM:
                createWormAnimation();
                break;
            case SLIDE:
                createSlideAnimation();
                break;
            case FILL:
                createFillAnimation();
                break;
            case THIN_WORM:
                createThinWormAnimation();
                break;
            case DROP:
                createDropAnimation();
                break;
            case SWAP:
                createSwapAnimation();
                break;
            case SCALE_DOWN:
                createScaleDownAnimation();
                break;
        }
    }
}

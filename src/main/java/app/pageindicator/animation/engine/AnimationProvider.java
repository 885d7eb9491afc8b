package app.pageindicator.animation.engine;

import app.pageindicator.animation.types.ColorAnimation;
import app.pageindicator.animation.types.FillAnimation;
import app.pageindicator.animation.types.ScaleAnimation;
import app.pageindicator.animation.types.ScaleDownAnimation;
import app.pageindicator.animation.types.SlideAnimation;
import app.pageindicator.animation.types.SwapAnimation;
import app.pageindicator.animation.types.ThinWormAnimation;
import app.pageindicator.animation.types.WormAnimation;
import app.pageindicator.animation.value.AnimationValue;

import com.rd.animation.type.DropAnimation;

/**
 * Lazily creates and keeps one instance of each indicator animation.
 */
public class AnimationProvider {

    /**
     * Each field stays null until its getter is first called.
     */
    public ColorAnimation colorAnimation;
    public ScaleAnimation scaleAnimation;
    public WormAnimation wormAnimation;
    public SlideAnimation slideAnimation;
    public FillAnimation fillAnimation;
    public ThinWormAnimation thinWormAnimation;
    public DropAnimation dropAnimation;
    public SwapAnimation swapAnimation;
    public ScaleDownAnimation scaleDownAnimation;
    /**
     * Handed to every animation created here. Animations created earlier keep the listener they
     * were built with, so reassigning this field affects only animations created later.
     */
    public AnimationListener listener;

    /**
     * Animation Provider constructor, the listener is handed to every animation it creates.
     *
     * @see AnimationListener
     */
    public AnimationProvider(AnimationListener listener) {
        this.listener = listener;
    }

    /**
     * Returns or instantiates (if needed) {@link ColorAnimation} instance for all animations.
     */
    public ColorAnimation getColorAnimation() {
        // The same instance is returned on every later call, so configuring it again changes the
        // animation already held by the handler.
        if (colorAnimation == null) {
            colorAnimation = new ColorAnimation(listener);
        }
        return colorAnimation;
    }

    /**
     * Returns or instantiates (if needed) {@link DropAnimation} instance for all animations.
     */
    public DropAnimation getDropAnimation() {
        if (dropAnimation == null) {
            // Built with the listener held at this moment; it keeps that listener even if the
            // field changes later.
            dropAnimation = new DropAnimation(listener);
        }
        return dropAnimation;
    }

    /**
     * Returns or instantiates (if needed) {@link FillAnimation} instance for all animations.
     */
    public FillAnimation getFillAnimation() {
        if (fillAnimation == null) {
            fillAnimation = new FillAnimation(listener);
        }
        return fillAnimation;
    }

    /**
     * Returns or instantiates (if needed) {@link ScaleAnimation} instance for all animations.
     */
    public ScaleAnimation getScaleAnimation() {
        if (scaleAnimation == null) {
            scaleAnimation = new ScaleAnimation(listener);
        }
        return scaleAnimation;
    }

    /**
     * Returns or instantiates (if needed) {@link ScaleDownAnimation} instance for all animations.
     */
    public ScaleDownAnimation getScaleDownAnimation() {
        if (scaleDownAnimation == null) {
            scaleDownAnimation = new ScaleDownAnimation(listener);
        }
        return scaleDownAnimation;
    }

    /**
     * Returns or instantiates (if needed) {@link SlideAnimation} instance for all animations.
     */
    public SlideAnimation getSlideAnimation() {
        if (slideAnimation == null) {
            slideAnimation = new SlideAnimation(listener);
        }
        return slideAnimation;
    }

    /**
     * Returns or instantiates (if needed) {@link SwapAnimation} instance for all animations.
     */
    public SwapAnimation getSwapAnimation() {
        if (swapAnimation == null) {
            swapAnimation = new SwapAnimation(listener);
        }
        return swapAnimation;
    }

    /**
     * Returns or instantiates (if needed) {@link ThinWormAnimation} instance for all animations.
     */
    public ThinWormAnimation getThinWormAnimation() {
        if (thinWormAnimation == null) {
            thinWormAnimation = new ThinWormAnimation(listener);
        }
        return thinWormAnimation;
    }

    /**
     * Returns or instantiates (if needed) {@link WormAnimation} instance for all animations.
     */
    public WormAnimation getWormAnimation() {
        if (wormAnimation == null) {
            // Like the other getters, this creates at most one instance per provider for as long
            // as the field is not cleared.
            wormAnimation = new WormAnimation(listener);
        }
        return wormAnimation;
    }

    /**
     * Receives the values produced by the animations.
     */
    public interface AnimationListener {

        /**
         * Called with a new animated value, or null when no animation is used.
         *
         * @param value animated value
         */
        void onValueChanged(AnimationValue value);
    }
}

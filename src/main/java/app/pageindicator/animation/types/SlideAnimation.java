/*
 * Animation holding a start and an end coordinate; with stores both and returns this. As the
 * direct subclass, its duration and setProgress return SlideAnimation, also for SwapAnimation.
 */
package app.pageindicator.animation.types;

import app.pageindicator.animation.engine.AnimationProvider;

/**
 * The slide animation: the coordinates the selected dot slides between.
 */
public class SlideAnimation extends Animation<SlideAnimation> {
    public int coordinateStart;
    public int coordinateEnd;

    public SlideAnimation(AnimationProvider.AnimationListener listener) {
        super(listener);
    }

    public SlideAnimation with(int coordinateStart, int coordinateEnd) {
        this.coordinateStart = coordinateStart;
        this.coordinateEnd = coordinateEnd;
        return this;
    }
}

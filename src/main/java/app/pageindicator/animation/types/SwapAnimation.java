/*
 * Adds no state to SlideAnimation; its chained calls return SlideAnimation, and only the class
 * tells it apart.
 */
package app.pageindicator.animation.types;

import app.pageindicator.animation.engine.AnimationProvider;

/**
 * The swap animation: the coordinates of the two dots that trade places.
 */
public class SwapAnimation extends SlideAnimation {

    public SwapAnimation(AnimationProvider.AnimationListener listener) {
        super(listener);
    }
}

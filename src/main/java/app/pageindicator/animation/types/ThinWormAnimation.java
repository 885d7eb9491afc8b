/*
 * Adds no state to WormAnimation; chained calls return WormAnimation, and only the class differs.
 */
package app.pageindicator.animation.types;

import app.pageindicator.animation.engine.AnimationProvider;

/**
 * Like WormAnimation, with a worm that thins mid-way.
 */
public class ThinWormAnimation extends WormAnimation {

    public ThinWormAnimation(AnimationProvider.AnimationListener listener) {
        super(listener);
    }
}

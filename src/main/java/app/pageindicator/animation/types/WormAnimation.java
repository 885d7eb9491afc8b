/*
 * Animation holding start and end coordinates, a radius and a side flag; with sets all four and
 * returns this. duration and setProgress return WormAnimation, for ThinWormAnimation as well.
 */
package app.pageindicator.animation.types;

import app.pageindicator.animation.engine.AnimationProvider;

/**
 * The worm animation: the coordinates it stretches between, the radius and the direction.
 */
public class WormAnimation extends Animation<WormAnimation> {
    public int coordinateStart;
    public int coordinateEnd;
    public int radius;
    public boolean isRightSide;

    public WormAnimation(AnimationProvider.AnimationListener listener) {
        super(listener);
    }

    public WormAnimation with(int coordinateStart, int coordinateEnd, int radius, boolean isRightSide) {
        this.coordinateStart = coordinateStart;
        this.coordinateEnd = coordinateEnd;
        this.radius = radius;
        this.isRightSide = isRightSide;
        return this;
    }
}

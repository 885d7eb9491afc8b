/*
 * ColorAnimation adding a radius and a stroke; with sets the colours through the parent, then both
 * sizes. T stays ColorAnimation, so duration and setProgress return that type.
 */
package app.pageindicator.animation.types;

import app.pageindicator.animation.engine.AnimationProvider;

/**
 * The fill animation: the colours plus the radius and the stroke of the ring.
 */
public class FillAnimation extends ColorAnimation {
    public int radius;
    public int stroke;

    public FillAnimation(AnimationProvider.AnimationListener listener) {
        super(listener);
    }

    public FillAnimation with(int selectedColor, int unselectedColor, int radius, int stroke) {
        with(selectedColor, unselectedColor);
        this.radius = radius;
        this.stroke = stroke;
        return this;
    }
}

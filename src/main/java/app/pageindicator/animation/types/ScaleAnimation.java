/*
 * ColorAnimation adding a radius and a scale factor; with sets the colours through the parent,
 * then both values. duration and setProgress still return ColorAnimation, since T is fixed there.
 */
package app.pageindicator.animation.types;

import app.pageindicator.animation.engine.AnimationProvider;

/**
 * The scale animation: the colours plus the radius and the factor unselected dots are scaled by.
 */
public class ScaleAnimation extends ColorAnimation {
    public int radius;
    public float scaleFactor;

    public ScaleAnimation(AnimationProvider.AnimationListener listener) {
        super(listener);
    }

    public ScaleAnimation with(int selectedColor, int unselectedColor, int radius, float scaleFactor) {
        with(selectedColor, unselectedColor);
        this.radius = radius;
        this.scaleFactor = scaleFactor;
        return this;
    }
}

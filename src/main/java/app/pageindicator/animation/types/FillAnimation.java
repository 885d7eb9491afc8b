package app.pageindicator.animation.types;

import app.pageindicator.animation.engine.AnimationProvider;

/**
 * Colour change plus fill: the selecting ring's stroke grows to the radius, the left dot's shrinks back.
 */
public class FillAnimation extends ColorAnimation {
    public int radius;
    public int stroke;

    public FillAnimation(AnimationProvider.AnimationListener listener) {
        super(listener);
    }

    public FillAnimation with(int unselectedColor, int selectedColor, int radius, int stroke) {
        with(unselectedColor, selectedColor);
        this.radius = radius;
        this.stroke = stroke;
        return this;
    }

    @Override
    public void onUpdate(float fraction) {
        super.onUpdate(fraction);
        value.radius = radius;
        value.radiusReverse = radius;
        value.stroke = between(stroke, radius, fraction);
        value.strokeReverse = between(radius, stroke, fraction);
    }
}

package app.pageindicator.animation.types;

import app.pageindicator.animation.engine.AnimationProvider;

/**
 * Colour change plus size: unselected dots are scaleFactor times the radius, the selected one full size.
 */
public class ScaleAnimation extends ColorAnimation {
    public int radius;
    public float scaleFactor;

    public ScaleAnimation(AnimationProvider.AnimationListener listener) {
        super(listener);
    }

    public ScaleAnimation with(int unselectedColor, int selectedColor, int radius, float scaleFactor) {
        with(unselectedColor, selectedColor);
        this.radius = radius;
        this.scaleFactor = scaleFactor;
        return this;
    }

    @Override
    public void onUpdate(float fraction) {
        super.onUpdate(fraction);
        int scaled = (int) (radius * scaleFactor);
        value.radius = between(scaled, radius, fraction);
        value.radiusReverse = between(radius, scaled, fraction);
    }
}

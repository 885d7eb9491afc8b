package app.pageindicator.animation.types;

import app.pageindicator.animation.engine.AnimationProvider;

/**
 * The dot lifts off (cross-axis heightStart to heightEnd, shrinking), moves along to the new
 * coordinate, and drops back full size.
 */
public class DropAnimation extends Animation<DropAnimation> {
    public int widthStart;
    public int widthEnd;
    public int heightStart;
    public int heightEnd;
    public int radius;

    public DropAnimation(AnimationProvider.AnimationListener listener) {
        super(listener);
    }

    public DropAnimation with(int widthStart, int widthEnd, int heightStart, int heightEnd, int radius) {
        this.widthStart = widthStart;
        this.widthEnd = widthEnd;
        this.heightStart = heightStart;
        this.heightEnd = heightEnd;
        this.radius = radius;
        return this;
    }

    @Override
    public void onUpdate(float fraction) {
        float lift = fraction < 0.5f ? fraction * 2 : 2 - fraction * 2;
        value.coordinate = between(widthStart, widthEnd, fraction);
        value.height = between(heightStart, heightEnd, lift);
        value.radius = between(radius, radius / 2, lift);
    }
}

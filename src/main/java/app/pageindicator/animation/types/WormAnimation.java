package app.pageindicator.animation.types;

import app.pageindicator.animation.engine.AnimationProvider;

/**
 * A stretched rectangle: in the first half its leading edge reaches the new dot, in the second
 * half its trailing edge follows.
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

    @Override
    public void onUpdate(float fraction) {
        int sign = isRightSide ? 1 : -1;
        int lead = fraction < 0.5f
                ? between(coordinateStart, coordinateEnd, fraction * 2) : coordinateEnd;
        int trail = fraction < 0.5f
                ? coordinateStart : between(coordinateStart, coordinateEnd, fraction * 2 - 1);
        int front = lead + sign * radius;
        int back = trail - sign * radius;
        value.rectStart = Math.min(front, back);
        value.rectEnd = Math.max(front, back);
    }
}

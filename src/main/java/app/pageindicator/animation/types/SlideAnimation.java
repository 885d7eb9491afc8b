package app.pageindicator.animation.types;

import app.pageindicator.animation.engine.AnimationProvider;

/**
 * The selected dot slides from one coordinate to the other.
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

    @Override
    public void onUpdate(float fraction) {
        value.coordinate = between(coordinateStart, coordinateEnd, fraction);
    }
}

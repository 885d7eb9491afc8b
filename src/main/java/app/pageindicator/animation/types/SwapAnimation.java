package app.pageindicator.animation.types;

import app.pageindicator.animation.engine.AnimationProvider;

/**
 * The selected and the selecting dot trade places.
 */
public class SwapAnimation extends SlideAnimation {

    public SwapAnimation(AnimationProvider.AnimationListener listener) {
        super(listener);
    }

    @Override
    public SwapAnimation with(int coordinateStart, int coordinateEnd) {
        super.with(coordinateStart, coordinateEnd);
        return this;
    }

    @Override
    public void onUpdate(float fraction) {
        super.onUpdate(fraction);
        value.coordinateReverse = between(coordinateEnd, coordinateStart, fraction);
    }
}

package app.pageindicator.animation.types;

import app.pageindicator.animation.engine.AnimationProvider;

/**
 * A worm that thins to half its height mid-way.
 */
public class ThinWormAnimation extends WormAnimation {

    public ThinWormAnimation(AnimationProvider.AnimationListener listener) {
        super(listener);
    }

    @Override
    public void onUpdate(float fraction) {
        super.onUpdate(fraction);
        value.height = (int) (radius * 2 - radius * Math.sin(Math.PI * fraction));
    }
}

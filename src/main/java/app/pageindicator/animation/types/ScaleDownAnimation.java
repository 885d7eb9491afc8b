/*
 * Adds nothing to ScaleAnimation; only its class differs, so code choosing by type can tell the
 * two apart.
 */
package app.pageindicator.animation.types;

import app.pageindicator.animation.engine.AnimationProvider;

/**
 * Like ScaleAnimation, but the selected dot is the small one.
 */
public class ScaleDownAnimation extends ScaleAnimation {

    public ScaleDownAnimation(AnimationProvider.AnimationListener listener) {
        super(listener);
    }
}

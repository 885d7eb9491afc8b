/*
 * Wraps one AnimationHandler. refresh ends the current animation and then starts the configured
 * one again in non-interactive mode, reset only ends it, and setProgress drives it interactively.
 */
package app.pageindicator.animation;

import app.pageindicator.animation.engine.AnimationHandler;
import app.pageindicator.animation.engine.AnimationProvider;
import app.pageindicator.state.config.IndicatorConfig;

/**
 * Manages the indicator animations through an {@link AnimationHandler}.
 */
public class AnimationManager {

    public AnimationHandler handler;

    public AnimationManager(IndicatorConfig indicator, AnimationProvider.AnimationListener listener) {
        this.handler = new AnimationHandler(indicator, listener);
    }

    /**
     * The null checks guard against the public handler field being cleared, since the constructor
     * always sets it.
     */
    public void refresh() {
        if (handler != null) {
            handler.finishCurrent();
            handler.reset();
        }
    }

    public void reset() {
        if (handler != null) {
            handler.finishCurrent();
        }
    }

    public void setProgress(float progress) {
        if (handler != null) {
            handler.setProgress(progress);
        }
    }
}

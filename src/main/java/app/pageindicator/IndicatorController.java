/*
 * Keeps the indicator state and an AnimationManager built over that state's config, and serves as
 * the animation listener. Each value it receives is stored in the state first and then reported to
 * the optional IndicatorListener.
 */
package app.pageindicator;

import app.pageindicator.animation.AnimationManager;
import app.pageindicator.animation.engine.AnimationProvider;
import app.pageindicator.animation.value.AnimationValue;
import app.pageindicator.state.IndicatorState;
import app.pageindicator.state.config.IndicatorConfig;

public class IndicatorController implements AnimationProvider.AnimationListener {
    public AnimationManager animationManager;
    public IndicatorState state;
    public IndicatorListener listener;

    public IndicatorController(IndicatorListener listener) {
        this.listener = listener;
        this.state = new IndicatorState();
        // The manager gets this controller as its listener, so animated values come back through
        // onValueChanged and apply to the same config that getConfig returns.
        this.animationManager = new AnimationManager(state.getConfig(), this);
    }

    public AnimationManager getAnimationManager() {
        return animationManager;
    }

    public IndicatorState getState() {
        return state;
    }

    public IndicatorConfig getConfig() {
        return state.getConfig();
    }

    @Override
    public void onValueChanged(AnimationValue value) {
        // The state is updated before the listener is called, so a redraw triggered by the
        // listener reads the new value.
        state.updateValue(value);
        if (listener != null) {
            listener.onIndicatorChanged();
        }
    }

    public interface IndicatorListener {
        void onIndicatorChanged();
    }
}

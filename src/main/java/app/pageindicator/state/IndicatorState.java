/*
 * Pairs one IndicatorConfig, created with the state and never replaced, with the latest
 * AnimationValue; updateValue stores the given reference as is, null included.
 */
package app.pageindicator.state;

import app.pageindicator.animation.value.AnimationValue;
import app.pageindicator.state.config.IndicatorConfig;

/**
 * The config and the last animated value (null when no animation runs).
 */
public class IndicatorState {
    public final IndicatorConfig config = new IndicatorConfig();
    public AnimationValue value;

    public IndicatorConfig getConfig() {
        return config;
    }

    public void updateValue(AnimationValue value) {
        this.value = value;
    }
}

/*
 * Base for page-indicator animations: one ValueAnimator from 0 to 1 on an accelerate-decelerate
 * curve, whose every update hands the same AnimationValue to the listener. T is the concrete
 * subclass, so duration and setProgress chain with its own type.
 */
package app.pageindicator.animation.types;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.pageindicator.animation.engine.AnimationProvider;
import app.pageindicator.animation.value.AnimationValue;

/**
 * Runs from 0 to 1, either timed (start) or placed (setProgress); at each step the value goes to
 * the listener.
 */
public abstract class Animation<T extends Animation<T>> {
    public final AnimationProvider.AnimationListener listener;
    public final AnimationValue value = new AnimationValue();
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public Animation(AnimationProvider.AnimationListener listener) {
        this.listener = listener;
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> listener.onValueChanged(value));
    }

    public T duration(long duration) {
        animator.setDuration(duration);
        // The unchecked cast holds because every subclass names itself, or a superclass it
        // extends, as T.
        return (T) this;
    }

    public void start() {
        // Cancelling a started run first makes start always begin again from 0.
        if (animator.isStarted()) {
            animator.cancel();
        }
        animator.start();
    }

    public void end() {
        if (animator.isStarted()) {
            animator.end();
        }
    }

    public T setProgress(float progress) {
        animator.setCurrentFraction(progress);
        return (T) this;
    }
}

package app.pageindicator.animation.types;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.pageindicator.animation.engine.AnimationProvider;
import app.pageindicator.animation.value.AnimationValue;

/**
 * Runs from 0 to 1, either timed (start) or placed (setProgress); at each step the subclass fills
 * the value, which goes to the listener.
 */
public abstract class Animation<T extends Animation<T>> {
    public static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    public final AnimationProvider.AnimationListener listener;
    public final AnimationValue value = new AnimationValue();
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public Animation(AnimationProvider.AnimationListener listener) {
        this.listener = listener;
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> update((float) animation.getAnimatedValue()));
    }

    public T duration(long duration) {
        animator.setDuration(duration);
        return (T) this;
    }

    public void start() {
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
        update(progress);
        return (T) this;
    }

    public final void update(float fraction) {
        onUpdate(fraction);
        if (listener != null) {
            listener.onValueChanged(value);
        }
    }

    public abstract void onUpdate(float fraction);

    public static int between(int from, int to, float fraction) {
        return (int) (from + (to - from) * fraction);
    }

    public static int blend(int from, int to, float fraction) {
        return (int) EVALUATOR.evaluate(fraction, from, to);
    }
}

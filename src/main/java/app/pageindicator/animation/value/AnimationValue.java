package app.pageindicator.animation.value;

/**
 * The value an animation hands to its listener at each step.
 */
public class AnimationValue {
}

/*
 * Animation that holds the selected and unselected colour; with sets both and returns this.
 * FillAnimation and ScaleAnimation extend it, keeping ColorAnimation as their T.
 */
package app.pageindicator.animation.types;

import app.pageindicator.animation.engine.AnimationProvider;

/**
 * The colour animation: the selected and the unselected colour it runs between.
 */
public class ColorAnimation extends Animation<ColorAnimation> {
    public int selectedColor;
    public int unselectedColor;

    public ColorAnimation(AnimationProvider.AnimationListener listener) {
        super(listener);
    }

    public ColorAnimation with(int selectedColor, int unselectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        return this;
    }
}

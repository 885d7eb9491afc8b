package app.pageindicator.animation.types;

import app.pageindicator.animation.engine.AnimationProvider;

/**
 * The selecting dot turns from the unselected to the selected colour, the left dot back.
 */
public class ColorAnimation extends Animation<ColorAnimation> {
    public int unselectedColor;
    public int selectedColor;

    public ColorAnimation(AnimationProvider.AnimationListener listener) {
        super(listener);
    }

    public ColorAnimation with(int unselectedColor, int selectedColor) {
        this.unselectedColor = unselectedColor;
        this.selectedColor = selectedColor;
        return this;
    }

    @Override
    public void onUpdate(float fraction) {
        value.color = blend(unselectedColor, selectedColor, fraction);
        value.colorReverse = blend(selectedColor, unselectedColor, fraction);
    }
}

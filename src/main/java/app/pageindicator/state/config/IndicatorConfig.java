/*
 * Mutable settings of one page indicator, with defaults of radius 6, padding 8, stroke 2, scale
 * factor 0.7, 350 for the animation duration, no animation type and horizontal layout. Only
 * selectedPosition and idle have setters; every field is also public, so other code can set the
 * rest directly.
 */
package app.pageindicator.state.config;

import android.graphics.Color;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;

/**
 * Sizes (px), colours, positions and animation settings of a page indicator.
 */
public class IndicatorConfig {
    public int height;
    public int width;
    public int radius = 6;
    public int padding = 8;
    public int paddingLeft;
    public int paddingTop;
    public int stroke = 2;
    /**
     * Default 0.7, so a dot scaled by it is 70 percent of its full size.
     */
    public float scaleFactor = 0.7f;
    /**
     * ARGB white with alpha 0x33, about 20 percent opaque, against the fully opaque white of
     * selectedColor.
     */
    public int unselectedColor = 0x33ffffff;
    public int selectedColor = Color.WHITE;
    public boolean interactiveAnimation;
    public long animationDuration = 350;
    /**
     * Starts at 0, as do all three positions below, so a new config has no dots until count is
     * set.
     */
    public int count;
    public int selectedPosition;
    public int selectingPosition;
    public int lastSelectedPosition;
    public boolean idle;
    public AnimationType animationType = AnimationType.NONE;
    public Orientation orientation = Orientation.HORIZONTAL;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getRadius() {
        return radius;
    }

    public int getPadding() {
        return padding;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getStroke() {
        return stroke;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public int getUnselectedColor() {
        return unselectedColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public boolean isInteractiveAnimation() {
        return interactiveAnimation;
    }

    public long getAnimationDuration() {
        return animationDuration;
    }

    public int getCount() {
        return count;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Stored as given, with no check against count.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectingPosition() {
        return selectingPosition;
    }

    public int getLastSelectedPosition() {
        return lastSelectedPosition;
    }

    public boolean isIdle() {
        return idle;
    }

    public void setIdle(boolean idle) {
        this.idle = idle;
    }

    public AnimationType getAnimationType() {
        return animationType;
    }

    public Orientation getOrientation() {
        return orientation;
    }
}

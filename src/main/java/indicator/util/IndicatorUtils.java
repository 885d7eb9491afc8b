/*
 * Static geometry for a row or column of indicator dots described by IndicatorConfig: it turns a
 * dot index into a pixel center, a touch point into a dot index, and a pager scroll into a target
 * dot and progress. getCoordinate and findPosition dispatch on orientation to axis-specific
 * helpers that share one spacing of radius, stroke and padding per dot. calculateSelectedPosition
 * also writes the selected position back into the config, so each result depends on the calls
 * before it.
 */
package indicator.util;

import android.util.Pair;

import app.pageindicator.state.config.IndicatorConfig;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;

public class IndicatorUtils {


    public static int getCoordinate(IndicatorConfig config, int position) {
        if (config == null) {
            return 0;
        }

        if (config.getOrientation() == Orientation.HORIZONTAL) {
            return getHorizontalCoordinate(config, position);
        } else {
            return getVerticalCoordinate(config, position);
        }
    }

    public static int findPosition(IndicatorConfig config, float x, float y) {
        if (config == null) {
            return -1;
        }

        int position;
        if (config.getOrientation() != Orientation.HORIZONTAL) {
            // For a vertical indicator the arguments are swapped so findIndexAt always receives
            // the along-axis coordinate first.
            position = findIndexAt(config, y, x);
        } else {
            position = findIndexAt(config, x, y);
        }

        return position;
    }


    public static int getHorizontalCoordinate(IndicatorConfig config, int position) {
        if (config == null) {
            return  0;
        }

        // Along the axis the center depends on the index; across it the center sits one scaled
        // radius from the edge.
        int x = config.getOrientation() == Orientation.HORIZONTAL
                ? calculateCoordinate(config, position)
                : getScaledRadius(config);

        return x + config.getPaddingLeft();
    }

    public static int getVerticalCoordinate(IndicatorConfig config, int position) {
        if (config == null) {
            return  0;
        }

        int y = config.getOrientation() == Orientation.HORIZONTAL
                ? getScaledRadius(config)
                : calculateCoordinate(config, position);

        return y + config.getPaddingTop();
    }

    public static int calculateCoordinate(IndicatorConfig config, int position) {
        int count = config.getCount();
        int radius = config.getRadius();
        int stroke = config.getStroke();
        int padding = config.getPadding();
        int coordinate = 0;

        // Each dot adds radius + stroke/2 up to its center and the same again plus padding past
        // it. Example: radius 6, stroke 2, padding 8 give centers 7, 29, 51; an index outside
        // 0..count-1 returns the total length instead, 66 for three dots.
        for (int i = 0; i < count; i++) {
            coordinate += radius + (stroke / 2);
            if (position == i) {
                return coordinate;
            }

            coordinate += radius + padding + (stroke / 2);
        }

        // Reached only in the total-length case; DROP adds two more radii at the end.
        if (config.getAnimationType() == AnimationType.DROP) {
            coordinate += (radius * 2);
        }

        return coordinate;
    }

    public static int findIndexAt(IndicatorConfig config, float x, float y) {
        int count = config.getCount();
        int radius = config.getRadius();
        int stroke = config.getStroke();
        int padding = config.getPadding();
        int viewSize = config.getOrientation() == Orientation.HORIZONTAL ? config.getHeight() : config.getWidth();
        int coordinate = 0;

        for (int i = 0; i < count; i++) {
            // The first band takes half the padding, later bands the full padding. With the
            // numbers above the bands are 0–17, 17–38, 38–59; bounds are inclusive, so x = 17
            // picks band 0.
            int bandPadding = (i > 0) ? padding : padding / 2;
            int coordinateNext = coordinate + (radius * 2) + (stroke / 2) + bandPadding;

            // y must also lie within the cross-axis size, the height for a horizontal indicator;
            // missing every band returns -1.
            if ((x >= coordinate && x <= coordinateNext) && y >= 0 && y <= viewSize) {
                return i;
            }

            coordinate = coordinateNext;
        }

        return -1;
    }

    public static int getScaledRadius(IndicatorConfig config) {
        int radius = config.getRadius();
        if (config.getAnimationType() == AnimationType.DROP) {
            // DROP triples the cross-axis offset, e.g. radius 6 becomes 18.
            radius = radius * 3;
        }

        return radius;
    }

    public static Pair<Integer, Float> calculateSelectedPosition(
            IndicatorConfig config,
            int position,
            float positionOffset,
            boolean isRtl) {

        int count = config.getCount();
        int selectedPosition = config.getSelectedPosition();

        if (isRtl) {
            // RTL mirrors the index: with 5 dots, position 1 becomes 3.
            position = (count - 1) - position;
        }

        if (position < 0) {
            position = 0;

        } else if (position > count - 1) {
            position = count - 1;
        }

        boolean movedForward = position > selectedPosition;
        // The stored selection moves when the pager goes forward or lands more than one step back;
        // a one-step backward swipe leaves it, so the offset is inverted below.
        boolean jumpedBack = isRtl ? (position - 1) < selectedPosition : (position + 1) < selectedPosition;

        if (movedForward || jumpedBack) {
            config.setSelectedPosition(position);
            selectedPosition = position;
        }

        // Example, left to right with selection 2: position 2 offset 0.3 returns (3, 0.3);
        // position 1 offset 0.3 returns (1, 0.7).
        boolean slidingToNext = selectedPosition == position && positionOffset != 0;
        if (slidingToNext) {
            position = isRtl ? position - 1 : position + 1;
        } else {
            positionOffset = 1 - positionOffset;
        }

        // Clamps the progress to 0..1.
        if (positionOffset > 1) {
            positionOffset = 1;

        } else if (positionOffset < 0) {
            positionOffset = 0;
        }

        return new Pair<>(position, positionOffset);
    }


}

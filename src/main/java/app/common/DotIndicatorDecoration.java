package app.common;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altenix.official.BaseApplication;
import com.altenix.official.R;

/**
 * Draws a row of line-shaped page dots centred near the bottom of the list. While swiping, the
 * highlight slides from the current dot into the next one.
 */
public class DotIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read from system resources once at class load. Every size below is a dp value scaled by it.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    public final int bottomInset = (int) (16 * density);
    public final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    public final Paint paint;
    public final float strokeWidth = 2 * density;
    /**
     * Each dot is a 16dp stroke with a 4dp gap, so dot starts are 20dp apart.
     */
    public final float dotLength = 16 * density;
    public final float dotGap = 4 * density;

    public int activeColor ;
    public int inactiveColor ;

    public DotIndicatorDecoration()
    {

        paint = new Paint();
        activeColor = ContextCompat.getColor(BaseApplication.getAppContext(), R.color.colorAccent);
        inactiveColor = ContextCompat.getColor(BaseApplication.getAppContext(), R.color.gray_d1);
        // Round caps extend each stroke by half its width at both ends.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    public final void drawInactiveDots(Canvas c, float xStart, float y, int itemCount) {
        // Gets the gap between the centers of the dots
        float itemGap = dotLength + dotGap;
        paint.setColor(inactiveColor);
        float start = xStart;
        for (int i = 0; i < itemCount; i++) {

            // Draw the inactive dots
            c.drawLine(start, y, start + dotLength, y, paint);
            // Move the next dot into position
            start += itemGap;
        }
    }
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent,
                  RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // Requires an adapter to be set. The cast below requires a LinearLayoutManager.
        int itemCount = parent.getAdapter().getItemCount();

        // center horizontally, calculate width and subtract half from center
        float totalLength = dotLength * itemCount;
        // Guards zero items so the width never goes negative. Example: 3 items give 48dp + 8dp =
        // 56dp.
        float paddingBetweenItems = Math.max(0, itemCount - 1) * dotGap;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // center vertically in the allotted space
        float indicatorPosY = parent.getHeight() - bottomInset / 2F;

        // Inactive dots go first, so the active dot, drawn after with the same paint, sits on top.
        drawInactiveDots(c, indicatorStartX, indicatorPosY, itemCount);

        // find active page (which should be highlighted)
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        // With no position, only the inactive dots are shown.
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        // find offset of active page (if the user is scrolling, the active page will then be the next or
        // previous, depending on direction of swipe)
        View activeChild = layoutManager.findViewByPosition(activePosition);
        // Example: width 1000 and left -250 give 0.25, which the accelerate-decelerate curve maps
        // to about 0.15.
        int left = activeChild.getLeft();
        int width = activeChild.getWidth();

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        float progress = interpolator.getInterpolation(left * -1 / (float) width);

        drawActiveDot(c, indicatorStartX, indicatorPosY, activePosition, progress, itemCount);
    }

    public final void drawActiveDot(Canvas c, float indicatorStartX, float indicatorPosY,
                                    int highlightPosition, float progress, int itemCount) {
        paint.setColor(activeColor);

        // width of item indicator including padding
        final float itemWidth = dotLength + dotGap;

        if (progress == 0F) {
            // no swipe, draw a normal indicator
            float highlightStart = indicatorStartX + itemWidth * highlightPosition;
            c.drawLine(highlightStart, indicatorPosY,
                    highlightStart + dotLength, indicatorPosY, paint);
        } else {
            // The highlight is split. The current dot keeps its last (1 - progress) part and the
            // next dot gets its first part, so together they cover one dot length. On the last
            // position only the shrinking part is drawn.
            float highlightStart = indicatorStartX + itemWidth * highlightPosition;
            // calculate partial highlight
            float partialLength = dotLength * progress;

            // draw the cut off highlight
            c.drawLine(highlightStart + partialLength, indicatorPosY,
                    highlightStart + dotLength, indicatorPosY, paint);

            // draw the highlight overlapping to the next item as well
            if (highlightPosition < itemCount - 1) {
                highlightStart += itemWidth;
                c.drawLine(highlightStart, indicatorPosY,
                        highlightStart + partialLength, indicatorPosY, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                  RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Same bottomInset as the strip whose middle sets the dots' y position.
        outRect.bottom = bottomInset;
    }
}

package app.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.pageindicator.animation.types.AnimationType;
import app.pageindicator.animation.value.AnimationValue;
import app.pageindicator.state.config.IndicatorConfig;
import app.pageindicator.state.config.Orientation;
import indicator.util.IndicatorUtils;
import indicator.util.ViewIdGenerator;

/**
 * Dots for the pages of a ViewPager. The selected dot animates as the pager moves; after
 * IDLE_DELAY ms without paging the view fades out until the next page change.
 */
public class PageIndicatorView extends View implements IndicatorController.IndicatorListener,
        ViewPager.OnPageChangeListener {
    public static final long IDLE_DELAY = 3000;

    public final IndicatorController controller = new IndicatorController(this);
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Runnable idleRunnable = new IndicatorRefreshTask(this);
    public ViewPager viewPager;
    public IndicatorDataObserver dataObserver;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getId() == NO_ID) {
            setId(ViewIdGenerator.generateViewId());
        }
        float density = getResources().getDisplayMetrics().density;
        IndicatorConfig config = controller.getConfig();
        config.radius = (int) (config.radius * density);
        config.padding = (int) (config.padding * density);
        config.stroke = (int) (config.stroke * density);
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            if (viewPager.getAdapter() != null && dataObserver != null) {
                viewPager.getAdapter().unregisterDataSetObserver(dataObserver);
            }
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            if (pager.getAdapter() != null) {
                dataObserver = new IndicatorDataObserver(this);
                pager.getAdapter().registerDataSetObserver(dataObserver);
            }
        }
        updateState(this);
    }

    /**
     * Reads the page count and current page from the pager.
     */
    public static void updateState(PageIndicatorView view) {
        IndicatorConfig config = view.controller.getConfig();
        if (view.viewPager == null || view.viewPager.getAdapter() == null) {
            return;
        }
        int count = view.viewPager.getAdapter().getCount();
        int selected = count == 0 ? 0 : Math.min(view.viewPager.getCurrentItem(), count - 1);
        config.setCount(count);
        config.setSelectedPosition(selected);
        config.setSelectingPosition(selected);
        config.setLastSelectedPosition(selected);
        view.controller.getAnimationManager().reset();
        view.controller.getState().updateValue(null);
        view.requestLayout();
        view.invalidate();
    }

    public static IndicatorController getController(PageIndicatorView view) {
        return view.controller;
    }

    public static void hideWithAnimation(PageIndicatorView view) {
        if (view.controller.getConfig().isIdle()) {
            view.animate().alpha(0f).setDuration(250);
        }
    }

    public final void onPaging() {
        controller.getConfig().setIdle(false);
        removeCallbacks(idleRunnable);
        animate().cancel();
        setAlpha(1f);
        postDelayed(idleRunnable, IDLE_DELAY);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        IndicatorConfig config = controller.getConfig();
        if (!config.isInteractiveAnimation()) {
            return;
        }
        Pair<Integer, Float> progress = IndicatorUtils.calculateSelectedPosition(config, position, positionOffset,
                getLayoutDirection() == LAYOUT_DIRECTION_RTL);
        config.setSelectingPosition(progress.first);
        controller.getAnimationManager().setProgress(progress.second);
    }

    @Override
    public void onPageSelected(int position) {
        IndicatorConfig config = controller.getConfig();
        onPaging();
        if (config.isInteractiveAnimation()) {
            return;
        }
        config.setLastSelectedPosition(config.getSelectedPosition());
        config.setSelectingPosition(position);
        config.setSelectedPosition(position);
        controller.getAnimationManager().refresh();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            IndicatorConfig config = controller.getConfig();
            config.setLastSelectedPosition(config.getSelectedPosition());
        }
    }

    @Override
    public void onIndicatorChanged() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IndicatorConfig config = controller.getConfig();
        int count = config.getCount();
        int length = count == 0 ? 0 : count * (config.getRadius() * 2 + config.getStroke())
                + (count - 1) * config.getPadding();
        int cross = IndicatorUtils.getScaledRadius(config) * 2 + config.getStroke();
        boolean horizontal = config.getOrientation() == Orientation.HORIZONTAL;
        int width = (horizontal ? length : cross) + getPaddingLeft() + getPaddingRight();
        int height = (horizontal ? cross : length) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        config.setWidth(getMeasuredWidth());
        config.setHeight(getMeasuredHeight());
        config.setPaddingLeft(getPaddingLeft());
        config.setPaddingTop(getPaddingTop());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        IndicatorConfig config = controller.getConfig();
        AnimationValue value = controller.getState().getValue();
        AnimationType type = config.getAnimationType();
        int radius = config.getRadius();
        int selected = config.getSelectedPosition();
        int selecting = config.getSelectingPosition();
        int last = config.getLastSelectedPosition();
        int from = config.isInteractiveAnimation() ? selected : last;
        int to = config.isInteractiveAnimation() ? selecting : selected;
        boolean moving = value != null && (type == AnimationType.SLIDE || type == AnimationType.WORM
                || type == AnimationType.THIN_WORM || type == AnimationType.DROP);
        paint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < config.getCount(); i++) {
            int x = IndicatorUtils.getHorizontalCoordinate(config, i);
            int y = IndicatorUtils.getVerticalCoordinate(config, i);
            int color = i == selected && !moving ? config.getSelectedColor() : config.getUnselectedColor();
            int r = radius;
            if (value != null && !moving && (i == to || i == from) && from != to) {
                color = i == to ? value.color : value.colorReverse;
                if (type == AnimationType.SCALE || type == AnimationType.SCALE_DOWN) {
                    r = i == to ? value.radius : value.radiusReverse;
                }
                if (type == AnimationType.SWAP) {
                    color = i == to ? config.getUnselectedColor() : config.getSelectedColor();
                    int moved = i == to ? value.coordinateReverse : value.coordinate;
                    if (config.getOrientation() == Orientation.HORIZONTAL) x = moved; else y = moved;
                }
            }
            paint.setColor(color);
            canvas.drawCircle(x, y, r, paint);
        }

        if (moving) {
            paint.setColor(config.getSelectedColor());
            boolean horizontal = config.getOrientation() == Orientation.HORIZONTAL;
            int cross = horizontal ? IndicatorUtils.getVerticalCoordinate(config, 0)
                    : IndicatorUtils.getHorizontalCoordinate(config, 0);
            if (type == AnimationType.SLIDE || type == AnimationType.DROP) {
                int r = type == AnimationType.DROP ? value.radius : radius;
                canvas.drawCircle(horizontal ? value.coordinate : cross, horizontal ? cross : value.coordinate, r, paint);
            } else {
                int half = type == AnimationType.THIN_WORM ? value.height / 2 : radius;
                if (horizontal) {
                    canvas.drawRoundRect(value.rectStart, cross - half, value.rectEnd, cross + half, radius, radius, paint);
                } else {
                    canvas.drawRoundRect(cross - half, value.rectStart, cross + half, value.rectEnd, radius, radius, paint);
                }
            }
        }
    }
}

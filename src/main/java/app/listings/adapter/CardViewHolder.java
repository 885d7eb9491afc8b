/*
 * Base row holder for card lists that can also measure how much of its row is visible.
 * getVisiblePercent finds the outermost RecyclerView above the row and checks that it overlaps the
 * screen. It then measures the row's share inside that list with calculateVisiblePercent.
 * Subclasses react to ScrollEvent broadcasts through onScrollEvent while registered on the default
 * EventBus.
 */
package app.listings.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ScrollEvent;
import app.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class CardViewHolder extends RecyclerView.ViewHolder {
    public final String tag = getClass().getSimpleName();
    public Context context;
    public CardAdapter adapter;
    /**
     * Captured in the constructor; a later setLayoutParams on the item view is not picked up
     * unless saveLayoutParams runs again.
     */
    public ViewGroup.LayoutParams layoutParams;
    public int visiblePercent = 0;

    public CardViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        saveLayoutParams();
    }

    public CardViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.context = binding.getRoot().getContext();
        saveLayoutParams();
    }

    public void setAdapter(CardAdapter adapter){
        this.adapter = adapter;
    }

    public abstract void bind(Card card);

    /**
     * Does nothing here, and subclasses override it. Because every holder inherits this subscriber
     * method, any holder can be registered on EventBus, and events arrive on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollEvent(ScrollEvent event) {
    }

    /**
     * Returns 0–100. It returns 0 when the activity is not started or the view is not shown.
     * Otherwise the list must overlap the screen before the item's share inside the list is
     * measured.
     */
    public int getVisiblePercent() {
        if (this.context instanceof BaseActivity) {
            if (!((BaseActivity) this.context).getStarted()) {
                return 0;
            }
        }
        if (this.itemView == null) {
            return 0;
        }
        if (!this.itemView.isShown()) {
            return 0;
        }

        Rect itemRect = new Rect();
        int[] coords = new int[2];

        // Both the row and its container use window coordinates, so the two rectangles can be
        // compared directly.
        itemView.getLocationInWindow(coords);
        itemRect.left = coords[0];
        itemRect.right = coords[0] + itemView.getWidth();
        itemRect.top = coords[1];
        itemRect.bottom = coords[1] + itemView.getHeight();

        RecyclerView parentRecycler = null;

        ViewParent parent = itemView.getParent();

        // Walk up to the root, remembering the outermost RecyclerView
        while (true) {
            if (parent == null) {
                break;
            }
            if (parent instanceof RecyclerView) {
                // Each later match overwrites the earlier one, so a row in a horizontal list
                // nested inside a vertical list is measured against the vertical list.
                parentRecycler = (RecyclerView) parent;
            }
            if (parent.getParent() == null) {
                break;
            }
            parent = parent.getParent();
        }

        Rect containerRect = new Rect();
        int[] containerCords = new int[2];

        parentRecycler.getLocationInWindow(containerCords);
        containerRect.left = containerCords[0];
        containerRect.right = containerCords[0] + parentRecycler.getWidth();
        containerRect.top = containerCords[1];
        containerRect.bottom = containerCords[1] + parentRecycler.getHeight();

        Rect screenRect = new Rect();
        screenRect.top = 0;
        // The screen rectangle starts at the window origin, so window coordinates stand in for
        // screen coordinates.
        screenRect.bottom = BaseActivity.getScreenHeight();
        screenRect.right = BaseActivity.getScreenWidth();
        screenRect.left = 0;

        // This first pass only gates the result: a container that is entirely off screen returns 0
        // even if the row fills the container.
        int visiblePercentage = calculateVisiblePercent("", screenRect, containerRect);

        if (visiblePercentage == 0) {
            return 0;
        }

        return calculateVisiblePercent("", containerRect, itemRect);
    }

    public void unregister() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    public Context getContext() {
        return context;
    }

    // Percentage of the child's area that lies inside the parent
    public final int calculateVisiblePercent(String tag, Rect parent, Rect child) {
        // The overlap is the intersection of the two rectangles; a negative width or height means
        // no overlap and is clamped to 0.
        int xLeftOverlap = Math.max(parent.left, child.left);
        int xRightOverlap = Math.min(parent.right, child.right);
        int yTopOverlap = Math.max(parent.top, child.top);
        int yBottomOverlap = Math.min(parent.bottom, child.bottom);

        int overlapArea = Math.max(0, xRightOverlap - xLeftOverlap) * Math.max(0, yBottomOverlap - yTopOverlap);
        if (overlapArea == 0)
            return 0;
        // This line is reached only with a non-zero overlap, which needs a child of non-zero size,
        // so the division below never divides by zero.
        int childArea = (child.right - child.left) * (child.bottom - child.top);

        // Example: a parent spanning 0..100 by 0..100 and a child spanning 50..150 by 0..100 give
        // an overlap of 5000 over an area of 10000, so 50. Fractions are truncated, so 2 of 3
        // gives 66.
        int visiblePercentage = (int) (overlapArea * 100 / (childArea * 1.0));

        String s = visiblePercentage + "%" +
                ", iArea: " + overlapArea +
                ", cArea: " + childArea +
                "\np: " + parent.top + " " + parent.right + " " + parent.bottom + " " + parent.left +
                "\nc: " +  child.top + " " + child.right + " " + child.bottom + " " + child.left +
                "\ni: " + yTopOverlap + " " + xRightOverlap + " " + yBottomOverlap + " " + xLeftOverlap;

        return visiblePercentage;
    }

    public final void saveLayoutParams() {
        this.layoutParams = itemView.getLayoutParams();
    }
}

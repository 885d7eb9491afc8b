/*
 * Forwards every click on a view to a callback, along with the source id given at construction.
 */
package app.ui.listeners;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final OnItemClickListener callback;
    public final int sourceId;

    /**
     * The source id is fixed here and never updated afterwards.
     */
    public ItemClickListener(OnItemClickListener callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }
    @Override
    public void onClick(View view) {
        // A null callback throws here, at click time.
        callback.onItemClick(sourceId, view);
    }

    public interface OnItemClickListener {
        void onItemClick(int sourceId, View view);
    }

}

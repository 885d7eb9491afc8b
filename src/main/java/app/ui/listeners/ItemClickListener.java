package app.ui.listeners;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final OnItemClickListener callback;
    public final int position;

    /**
     * The position is fixed here and never updated afterwards.
     */
    public ItemClickListener(OnItemClickListener callback, int position) {
        this.callback = callback;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        // A null callback only fails at click time.
        callback.onItemClick(position, view);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}

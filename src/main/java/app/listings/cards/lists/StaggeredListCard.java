/*
 * List card that lays out its children in a vertical staggered grid, so items of unequal height
 * pack into columnCount columns. CardParser sets the count from column_count and uses 2 when it is
 * absent.
 */
package app.listings.cards.lists;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.altenix.official.ui.listings.cards.lists.ListCard;
import com.altenix.official.ui.listings.core.layoutManagers.JoshStaggeredLayoutManager;

public class StaggeredListCard extends ListCard {
    public int columnCount;

    public StaggeredListCard(int columnCount){
        this.columnCount = columnCount;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new JoshStaggeredLayoutManager(this.columnCount, StaggeredGridLayoutManager.VERTICAL);
    }
}

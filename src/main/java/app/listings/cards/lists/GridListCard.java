/*
 * List card that lays out its children in a grid with a fixed column count, taken from
 * column_count when CardParser builds it.
 */
package app.listings.cards.lists;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.altenix.official.ui.listings.cards.lists.ListCard;
import com.altenix.official.ui.listings.core.layoutManagers.JoshGridLayoutManager;

public class GridListCard extends ListCard {
    public int columnCount;

    public GridListCard(int columnCount){
        this.columnCount = columnCount;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new JoshGridLayoutManager(context, this.columnCount);
    }
}

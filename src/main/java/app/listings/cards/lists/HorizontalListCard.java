/*
 * List card that lays out its children in one horizontal row, left to right without reversal,
 * using a plain LinearLayoutManager.
 */
package app.listings.cards.lists;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altenix.official.ui.listings.cards.lists.ListCard;

public class HorizontalListCard extends ListCard {

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }
}

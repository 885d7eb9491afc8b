/*
 * List card that stacks its children vertically, top to bottom without reversal; CardParser uses
 * it for any list_type it does not recognise.
 */
package app.listings.cards.lists;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altenix.official.ui.listings.cards.lists.ListCard;
import com.altenix.official.ui.listings.core.layoutManagers.JoshLinearLayoutManager;

public class VerticalListCard extends ListCard {

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new JoshLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }
}

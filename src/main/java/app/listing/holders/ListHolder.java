/*
 * Hosts a nested list of a card's child cards, built either from a plain view or from a data
 * binding. Both constructors attach the same child adapter. bind refills the shared list and
 * resets the layout manager for each card.
 */
package app.listing.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listings.adapter.Card;
import app.listings.adapter.CardAdapter;
import app.listings.adapter.CardViewHolder;
import app.ui.binding.ListBinding;

import com.altenix.official.R;
import com.altenix.official.ui.listings.cards.lists.ListCard;

import java.util.ArrayList;

public class ListHolder extends CardViewHolder {

    public final ArrayList<Card> cards = new ArrayList<>();
    public final CardAdapter childAdapter = new CardAdapter(cards);
    public RecyclerView recyclerView;
    public ListCard card;
    public final ListBinding binding;

    /**
     * Used without data binding: binding stays null, context comes from the view, and the inner
     * list is found by id, so the layout must contain R.id.recyclerView.
     */
    public ListHolder(View v) {
        super(v);
        this.context = v.getContext();
        this.binding = null;
        this.recyclerView = v.findViewById(R.id.recyclerView);
        this.recyclerView.setAdapter(childAdapter);
    }

    @Override
    public void bind(Card item) {
        card = (ListCard) item;
        // Clearing before adding keeps a recycled holder from mixing the old card's children with
        // the new ones.
        cards.clear();
        cards.addAll(card.getChildren());
        recyclerView.setLayoutManager(card.createLayoutManager(context));
        childAdapter.notifyDataSetChanged();
    }

    /**
     * The binding path: the layout gets this holder as its item, and the inner list comes straight
     * from the binding.
     */
    public ListHolder(ListBinding binding) {
        super(binding);

        this.binding = binding;
        this.binding.setItem(this);
        this.recyclerView = binding.recyclerView;
        this.recyclerView.setAdapter(childAdapter);
    }
}

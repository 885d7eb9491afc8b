/*
 * Shows a card's children as a carousel that pages one item at a time. The constructor wires one
 * child adapter, a snap helper and a dot decoration to the inner list once. For each carousel
 * card, bind then refills the shared card list and sets a new layout manager.
 */
package app.listing.holders;

import androidx.recyclerview.widget.PagerSnapHelper;

import app.common.DotIndicatorDecoration;
import app.listings.adapter.Card;
import app.listings.adapter.CardAdapter;
import app.listings.adapter.CardViewHolder;
import app.ui.binding.CarouselListBinding;

import com.altenix.official.ui.listings.cards.lists.CarousalListCard;

import java.util.ArrayList;

public class CarouselHolder  extends CardViewHolder {

    /**
     * childAdapter wraps this same list, so it must be changed in place and never reassigned.
     */
    public final ArrayList<Card> cards = new ArrayList<>();
    public final CardAdapter childAdapter = new CardAdapter(cards);
    public CarouselListBinding binding;

    public CarousalListCard carousel;

    public CarouselHolder(CarouselListBinding v) {
        super(v);
        this.binding = v;
        this.binding.setItem(this);

        binding.recyclerView.setAdapter(childAdapter);
        // Snaps scrolling so that one child settles in place at a time, which gives page-by-page
        // movement.
        new PagerSnapHelper().attachToRecyclerView(binding.recyclerView);

        // Added once here rather than in bind, so a recycled holder never stacks extra indicators.
        binding.recyclerView.addItemDecoration(new DotIndicatorDecoration());
    }

    @Override
    public void bind(Card item) {
        carousel = (CarousalListCard) item;
        cards.clear();
        cards.addAll(carousel.getChildren());
        // A new layout manager comes from the card on every bind, so each carousel card decides
        // how its children are laid out.
        binding.recyclerView.setLayoutManager(carousel.createLayoutManager(context));
        // Needed after the list is cleared and refilled in place; without it the inner list keeps
        // showing the previous card's children.
        childAdapter.notifyDataSetChanged();
    }
}

/*
 * Binds a shared list of Card objects to RecyclerView rows, turning each card's item type into a
 * view holder through CardTypeRegistry and CardViewHolderFactory. Rows that leave the window drop
 * their EventBus subscription, and post rows take it back when they are reattached.
 */
package app.listings.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.holders.PostHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardViewHolder> {

    /**
     * The list is held by reference, not copied, so callers' changes show up on the next bind and
     * callers must notify the adapter themselves.
     */
    public List<Card> cards;

    public CardAdapter(List<Card> cards){
        this.cards = cards;
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        holder.bind(cards.get(position));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        return cards.get(position).getItemType();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull CardViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // A recently detached row comes back without bind(), so a post row registers again here.
        if (holder instanceof PostHolder && !EventBus.getDefault().isRegistered(holder)) {
            EventBus.getDefault().register(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull CardViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // This runs for every holder type; unregister checks registration first, so rows that
        // never subscribed are unaffected.
        holder.unregister();
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is read as a registry index, so getItemType must return the index that
        // CardTypeRegistry assigned to the card's class.
        CardViewHolder viewHolder = CardViewHolderFactory.createViewHolder(parent, CardTypeRegistry.getTypeInfoByIndex(viewType));
        viewHolder.setAdapter(this);
        return viewHolder;
    }
}

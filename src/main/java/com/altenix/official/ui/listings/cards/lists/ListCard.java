/*
 * Groups child cards into one list card whose own view is card_list in a ListHolder. Subclasses
 * decide how the children are arranged by supplying a RecyclerView layout manager.
 */
package com.altenix.official.ui.listings.cards.lists;

import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListBinding;
import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.listing.holders.ListHolder;

import com.altenix.official.R;

import java.util.ArrayList;

abstract public class ListCard extends Card {
    /**
     * getChildren returns this same list, so any change made through it changes the card. addChild
     * appends with no null or duplicate check.
     */
    public ArrayList<Card> children = new ArrayList<>();

    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.card_list, parent, false);
        // The cast throws ClassCastException if the binding generated for card_list is not a
        // ListBinding.
        return new ListHolder((ListBinding) DataBindingUtil.bind(view));
    }

    /**
     * Each subclass builds the layout manager that arranges the children.
     */
    abstract public RecyclerView.LayoutManager createLayoutManager(Context context);

    public ArrayList<Card> getChildren() {
        return children;
    }

    public void addChild(Card card) {
        children.add(card);
    }
}

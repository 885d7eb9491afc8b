/*
 * Models a placeholder card that shows an icon and a message, plus a dismissed flag. A static
 * factory builds its view holder, and deserialize rebuilds a card, or a subclass, from JSON using
 * a class name. Getters expose the three public fields and the runtime class name.
 */
package com.altenix.official.ui.listings.cards.noData;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import app.common.DeviceIdProvider;
import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;
import app.listing.holders.NoDataHolder;

import com.google.gson.Gson;
import com.altenix.official.R;

import java.lang.reflect.Type;

public class NoDataCard extends Card {

    /**
     * Starts false, and this class has no setter for it. Only direct writes to the public field or
     * JSON restore change it.
     */
    public boolean dismissed = false;
    public int iconRes;
    public String message;

    public NoDataCard(int iconRes, String message) {
        this.iconRes = iconRes;
        this.message = message;
    }

    /**
     * Returns null when the type cannot be resolved. Gson throws on malformed JSON, and a type that
     * is not a NoDataCard fails at the return cast.
     */
    public static NoDataCard deserialize(String cardClassName, String json) {
        // Resolving the type from a name lets a subclass come back as that subclass when getType
        // maps the name to it. getCardClassName supplies the canonical name of a card's runtime
        // class.
        Type cardType = DeviceIdProvider.getType(cardClassName);

        if (cardType != null) {
            return new Gson().fromJson(json, cardType);
        }

        return null;
    }

    @Keep
    public static CardViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_no_data, parent, false);

        return new NoDataHolder(DataBindingUtil.bind(view));
    }

    public String getMessage() {
        return message;
    }

    /**
     * Uses the runtime class, so a ForYouNoDataCard reports its own name rather than NoDataCard's.
     * The canonical name is null for anonymous or local subclasses.
     */
    public String getCardClassName() {
        return getClass().getCanonicalName();
    }

    public boolean getDismissed() {
        return this.dismissed;
    }

    public int getIconRes() {
        return iconRes;
    }

}

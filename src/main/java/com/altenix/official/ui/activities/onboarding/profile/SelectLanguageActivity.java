/*
 * Lets the user pick languages and saves them. onCreate loads the languages with
 * LanguagesLoadCallback, and selectedCount follows the taps through onLanguageClick.
 * submitLanguages checks the count, builds the user's preferences from the selected cards and
 * sends them with LanguagesSaveCallback. isSubmitting blocks repeated submits until it is reset
 * through setSubmitting.
 */
package com.altenix.official.ui.activities.onboarding.profile;

import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import api.endpoints.Endpoints;
import app.base.BaseActivity;
import app.common.callback.LanguageCardListener;
import app.listings.adapter.Card;
import app.listings.adapter.CardAdapter;
import app.model.tracking.UserPreferences;
import app.net.request.GetRequest;
import app.net.request.JsonPatchRequest;
import app.onboarding.profile.LanguagesLoadCallback;
import app.onboarding.profile.LanguagesSaveCallback;
import app.ui.binding.SelectLanguagesBindingBase;

import com.altenix.official.R;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.listings.cards.LanguageCard;

import java.util.ArrayList;

/**
 * Onboarding step: the user picks one or more languages, which are saved on the server and on User.
 */
public class SelectLanguageActivity extends BaseActivity implements LanguageCardListener {

    @Override
    public boolean shouldListenNetwork() {
        return true;
    }

    public SelectLanguagesBindingBase binding;
    public ArrayList<Card> cards = new ArrayList<>();
    public CardAdapter adapter = new CardAdapter(cards);
    /**
     * Kept in step with the cards' selection: each tap adds or subtracts one, and
     * incrementSelectedCount lets outside code add one without a tap.
     */
    public int selectedCount = 0;
    public boolean isSubmitting = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_language);
        binding.setActivity(this);
        binding.firstNameText.setText(Profile.getInstance().getFullName());
        binding.languagesList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.languagesList.setAdapter(adapter);

        GetRequest request = new GetRequest(this, Endpoints.languageUrl());
        request.setListener(new LanguagesLoadCallback(this));
        request.hit();
    }

    @Override
    public void onLanguageClick(LanguageCard card) {
        // Reads the card's state at call time: selected adds one, unselected subtracts one.
        // Selecting two cards and then dropping one leaves 1.
        selectedCount += card.isSelected() ? 1 : -1;
    }

    public void submitLanguages() {
        if (isSubmitting) return;
        // The count, not the cards, decides whether anything may be sent; at zero a toast is shown
        // and isSubmitting stays false.
        if (selectedCount <= 0) {
            Toast.makeText(this, "Please select at least one language!", Toast.LENGTH_SHORT).show();
            return;
        }
        isSubmitting = true;

        ArrayList<LanguageCard> selected = new ArrayList<>();
        UserPreferences preferences = User.getInstance().toPreferences();
        // The language list is emptied first, so the body holds exactly the selected ids; every
        // card is cast to LanguageCard.
        preferences.languages.clear();
        for (Card card : cards) {
            if (((LanguageCard) card).isSelected()) {
                selected.add((LanguageCard) card);
                preferences.addLanguage(((LanguageCard) card).getId());
            }
        }

        JsonPatchRequest request = new JsonPatchRequest(this, Endpoints.userUrl());
        request.body = preferences;
        // The save callback gets the selected cards along with the request.
        request.setListener(new LanguagesSaveCallback(this, selected));
        request.hit();
    }

    public static ArrayList<Card> getCards(SelectLanguageActivity activity) {
        return activity.cards;
    }

    public static CardAdapter getAdapter(SelectLanguageActivity activity) {
        return activity.adapter;
    }

    public static void setSubmitting(SelectLanguageActivity activity, boolean submitting) {
        activity.isSubmitting = submitting;
    }

    public static void incrementSelectedCount(SelectLanguageActivity activity) {
        activity.selectedCount++;
    }
}

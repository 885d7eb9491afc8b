/*
 * Lets the user pick interests and saves them. onCreate loads the available interests with
 * InterestsLoadCallback. The cards keep their own selection, and submitInterests reads it back,
 * builds the user's preferences with those interest ids and sends them with InterestsSaveCallback,
 * which also receives the selected cards. isSubmitting blocks repeated submits until it is reset
 * through setSubmitting.
 */
package com.altenix.official.ui.activities.onboarding.profile;

import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import api.endpoints.Endpoints;
import app.base.BaseActivity;
import app.common.callback.InterestCardListener;
import app.listings.adapter.Card;
import app.listings.adapter.CardAdapter;
import app.model.tracking.UserPreferences;
import app.net.request.GetRequest;
import app.net.request.JsonPatchRequest;
import app.onboarding.profile.InterestsLoadCallback;
import app.onboarding.profile.InterestsSaveCallback;
import app.ui.binding.SelectInterestsBindingBase;

import com.altenix.official.R;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.listings.cards.InterestCard;

import java.util.ArrayList;

/**
 * Onboarding step: the user picks interests, which are saved on the server and on User.
 */
public class SelectInterestsActivity extends BaseActivity implements InterestCardListener {

    @Override
    public boolean shouldListenNetwork() {
        return true;
    }

    public SelectInterestsBindingBase binding;
    public ArrayList<Card> cards = new ArrayList<>();
    public CardAdapter adapter = new CardAdapter(cards);
    /**
     * True from a sent submit until outside code resets it through setSubmitting.
     */
    public boolean isSubmitting = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_interests);
        binding.setActivity(this);
        binding.firstNameText.setText(Profile.getInstance().getFullName());
        binding.interestsList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.interestsList.setAdapter(adapter);

        GetRequest request = new GetRequest(this, Endpoints.onBoardingUrl());
        request.setListener(new InterestsLoadCallback(this));
        request.hit();
    }

    /**
     * The selection is kept on the card itself and read back on submit.
     */
    @Override
    public void onInterestClick(InterestCard card) {
    }

    public void submitInterests() {
        // A second tap while a save is pending does nothing.
        if (isSubmitting) return;

        ArrayList<InterestCard> selected = new ArrayList<>();
        UserPreferences preferences = User.getInstance().toPreferences();
        // The interest list is emptied first, so the body holds exactly the selected ids rather
        // than the user's earlier ones plus these.
        preferences.interests.clear();
        for (Card card : cards) {
            // Every card is cast to InterestCard, so the list must hold only InterestCards.
            if (((InterestCard) card).isSelected()) {
                selected.add((InterestCard) card);
                preferences.addInterest(((InterestCard) card).getId());
            }
        }
        // With nothing selected, a toast is shown and nothing is sent; isSubmitting stays false,
        // so the user can try again.
        if (selected.isEmpty()) {
            Toast.makeText(this, "Please select at least one interest!", Toast.LENGTH_SHORT).show();
            return;
        }
        isSubmitting = true;

        JsonPatchRequest request = new JsonPatchRequest(this, Endpoints.userUrl());
        request.body = preferences;
        request.setListener(new InterestsSaveCallback(this, selected));
        request.hit();
    }

    /**
     * These static accessors give outside code the shared list, the adapter and the submit flag.
     */
    public static ArrayList<Card> getCards(SelectInterestsActivity activity) {
        return activity.cards;
    }

    public static CardAdapter getAdapter(SelectInterestsActivity activity) {
        return activity.adapter;
    }

    public static void setSubmitting(SelectInterestsActivity activity, boolean submitting) {
        activity.isSubmitting = submitting;
    }
}

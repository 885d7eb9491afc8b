/*
 * Holds the signed-in user the same way Profile holds the profile: a lazily loaded shared instance
 * backed by JSON in DefaultPrefs, written back whole by update and cleared by reset. The nested
 * profile is serialized inside the user JSON, separately from Profile's own stored copy. The list
 * and locality fields record onboarding choices. LauncherActivity reads them to find the first
 * missing step, and toPreferences turns them into a request body. Getters for the lists and the
 * profile return fresh empty objects when a field is null, so callers need no null checks but must
 * set and update to keep changes.
 */
package com.altenix.official.extras.models;

import app.common.DefaultPrefs;
import app.model.tracking.UserPreferences;

import com.altenix.official.extras.models.location.Locality;
import com.altenix.official.ui.listings.cards.InterestCard;
import com.altenix.official.ui.listings.cards.LanguageCard;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A user (the mentor id with its profile and preferences); also the "mentor" object of cards.
 * The signed-in user is one shared instance, kept as JSON in DefaultPrefs under "user".
 */
public class User {
    public static User instance;

    @SerializedName("id")
    public String id;
    @SerializedName("profile")
    public Profile profile;
    @SerializedName("languages")
    public ArrayList<LanguageCard> languages;
    @SerializedName("interests")
    public ArrayList<InterestCard> interests;
    @SerializedName("locality")
    public Locality locality;

    /**
     * A null parse result is replaced by a blank User, so the result is never null.
     */
    public static User getInstance() {
        if (instance == null) {
            instance = new Gson().fromJson(DefaultPrefs.getString("user"), User.class);
            if (instance == null) {
                instance = new User();
            }
        }
        return instance;
    }

    /**
     * Forgets the signed-in user and profile, in memory and in the preferences.
     */
    public static void logout() {
        // Each getInstance here loads the stored object if needed; its reset then removes the key
        // and clears the cache.
        Profile.getInstance().reset();
        getInstance().reset();
    }

    /**
     * Clears the shared cache whichever object calls it.
     */
    public void reset() {
        DefaultPrefs.remove("user");
        instance = null;
    }

    public User update() {
        DefaultPrefs.putString("user", new Gson().toJson(this));
        instance = this;
        return this;
    }

    /**
     * Copies every field the server sent (non-null) into this user and stores it.
     */
    public User updateFromResponse(User other) {
        if (other.id != null) id = other.id;
        // Fields are replaced whole. A sent languages list replaces the old one rather than
        // merging, and a sent profile replaces this user's nested profile without touching
        // Profile's shared instance.
        if (other.profile != null) profile = other.profile;
        if (other.languages != null) languages = other.languages;
        if (other.interests != null) interests = other.interests;
        if (other.locality != null) locality = other.locality;
        return update();
    }

    public String getId() {
        return id;
    }

    public User setId(String id) {
        this.id = id;
        return this;
    }

    public boolean hasId() {
        // Both a null id and an empty id count as none.
        return id != null && !id.isEmpty();
    }

    public Profile getProfile() {
        // The fallback Profile is not stored, so edits to it are lost unless it is passed to
        // setProfile.
        return profile == null ? new Profile() : profile;
    }

    public User setProfile(Profile profile) {
        this.profile = profile;
        return this;
    }

    public ArrayList<LanguageCard> getLanguages() {
        // The empty fallback list is not stored, so adding to it keeps nothing; the same holds for
        // getInterests.
        return languages == null ? new ArrayList<>() : languages;
    }

    public User setLanguages(ArrayList<LanguageCard> languages) {
        this.languages = languages;
        return this;
    }

    public ArrayList<InterestCard> getInterests() {
        return interests == null ? new ArrayList<>() : interests;
    }

    public User setInterests(ArrayList<InterestCard> interests) {
        this.interests = interests;
        return this;
    }

    public Locality getLocality() {
        return locality;
    }

    public User setLocality(Locality locality) {
        this.locality = locality;
        return this;
    }

    /**
     * The stored preferences as the body that saves them; an onboarding step replaces its own part, so
     * saving it keeps the others.
     */
    public UserPreferences toPreferences() {
        // Example: two stored languages and one interest give two addLanguage calls and one
        // addInterest call. A null locality is passed through as null.
        UserPreferences preferences = new UserPreferences();
        for (LanguageCard language : getLanguages()) {
            preferences.addLanguage(language.getId());
        }
        for (InterestCard interest : getInterests()) {
            preferences.addInterest(interest.getId());
        }
        preferences.setLocality(getLocality());
        return preferences;
    }
}

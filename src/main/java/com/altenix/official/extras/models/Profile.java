/*
 * Holds the signed-in person's profile as one lazily loaded shared instance, backed by a JSON copy
 * in DefaultPrefs. getInstance reads the stored JSON once and keeps the result. update writes the
 * whole object back, token included, and makes it the shared instance; reset deletes both. Fields
 * map to server names through @SerializedName, so the same class parses server replies, which
 * updateFromResponse merges in. Setters return this, so edits can be chained and then ended with
 * update().
 */
package com.altenix.official.extras.models;

import app.common.DefaultPrefs;
import app.model.auth.AuthToken;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in person's profile. One shared instance, kept as JSON in DefaultPrefs under "profile".
 */
public class Profile {
    /**
     * Cached shared profile. It is null until getInstance loads it, and null again after reset.
     */
    public static Profile instance;

    @SerializedName("id")
    public String id;
    @SerializedName("source")
    public String source;
    @SerializedName("token")
    public AuthToken token;
    @SerializedName("is_logged_in")
    public boolean loggedIn;
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("last_name")
    public String lastName;
    @SerializedName("username")
    public String username;
    @SerializedName("user_type")
    public String userType;
    @SerializedName("photo")
    public String photo;
    @SerializedName("date_of_birth")
    public String dateOfBirth;
    @SerializedName("gender")
    public String gender;

    /**
     * When the stored JSON parses to null, a blank Profile with every field null is cached
     * instead, so callers never get null.
     */
    public static Profile getInstance() {
        if (instance == null) {
            instance = new Gson().fromJson(DefaultPrefs.getString("profile"), Profile.class);
            if (instance == null) {
                instance = new Profile();
            }
        }
        return instance;
    }

    /**
     * Drops the stored profile; the next getInstance() starts from an empty one.
     */
    public void reset() {
        // Only the stored copy and the cache are cleared; this object keeps its fields.
        DefaultPrefs.remove("profile");
        instance = null;
    }

    /**
     * Whichever object calls update becomes the shared instance, replacing the cached one.
     */
    public Profile update() {
        DefaultPrefs.putString("profile", new Gson().toJson(this));
        instance = this;
        return this;
    }

    /**
     * Copies every field the server sent (non-null) into this profile and stores it.
     */
    public Profile updateFromResponse(Profile other) {
        // Null means absent, so a reply cannot clear a field. loggedIn is a primitive with no null
        // to test, so it is never copied.
        if (other.id != null) id = other.id;
        if (other.source != null) source = other.source;
        if (other.token != null) token = other.token;
        if (other.firstName != null) firstName = other.firstName;
        if (other.lastName != null) lastName = other.lastName;
        if (other.username != null) username = other.username;
        if (other.userType != null) userType = other.userType;
        if (other.photo != null) photo = other.photo;
        if (other.dateOfBirth != null) dateOfBirth = other.dateOfBirth;
        if (other.gender != null) gender = other.gender;
        return update();
    }

    public String getId() {
        return id;
    }

    public Profile setId(String id) {
        this.id = id;
        return this;
    }

    public Profile setSource(String source) {
        this.source = source;
        return this;
    }

    public AuthToken getToken() {
        return token;
    }

    public AuthToken getUserToken() {
        return token;
    }

    public Profile setToken(AuthToken token) {
        this.token = token;
        return this;
    }

    /**
     * Only presence is checked; expiry is tested separately through AuthToken.isExpired.
     */
    public boolean hasToken() {
        return token != null;
    }

    public Profile setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        return this;
    }

    /**
     * Never null: a missing photo reads as an empty string.
     */
    public String getPhoto() {
        return photo == null ? "" : photo;
    }

    public Profile setPhoto(String photo) {
        this.photo = photo;
        return this;
    }

    /**
     * Null parts count as empty and trim drops the joining space. First name "Ana" with no last
     * name gives "Ana"; both missing give "".
     */
    public String getFullName() {
        return ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
    }

    public String getUsername() {
        return username;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Empty rather than null, so LauncherActivity can test isEmpty() directly to find an unset
     * profile step.
     */
    public String getDateOfBirth() {
        return dateOfBirth == null ? "" : dateOfBirth;
    }
}

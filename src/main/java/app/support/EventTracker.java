/*
 * Builds an analytics event and sends it to Firebase Analytics, CleverTap and Matomo. Each
 * instance lazily sets up the three shared static SDK clients, keeps a sanitised event name and a
 * property map filled by the chained addProperty calls. send pushes to all three after turning
 * empty values into the string "null". Static helpers push the current user's profile to CleverTap
 * and tag Crashlytics with the user; initAll runs setup before them so the clients they use exist.
 */
package app.support;

import android.os.Bundle;

import api.endpoints.Endpoints;

import app.common.player.DebugLog;

import com.clevertap.android.sdk.CleverTapAPI;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;
import org.matomo.sdk.extra.TrackHelper;
import com.altenix.official.BaseApplication;
import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.listings.cards.InterestCard;
import com.altenix.official.ui.listings.cards.LanguageCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class EventTracker {
    /**
     * Shared by all instances; initSdks sets it once and later calls reuse it.
     */
    public static CleverTapAPI cleverTap;
    public static FirebaseAnalytics firebaseAnalytics;
    public static Tracker matomoTracker;
    public final String eventName;
    /**
     * Holds String, Integer, Double or Boolean values. CleverTap gets them as they are, Firebase
     * gets them as strings, and Matomo gets one JSON string.
     */
    public HashMap<String, Object> properties = new HashMap<>();

    public EventTracker(String name) {
        // Runs before any push, so the static clients are non-null by the time send is called.
        initSdks();
        eventName = sanitizeName(name);
    }

    public static EventTracker create(String name) {
        return new EventTracker(name);
    }

    public static void initSdks() {
        if (cleverTap == null) {
            cleverTap = CleverTapAPI.getDefaultInstance(BaseApplication.getAppContext());
        }
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(BaseApplication.getAppContext());
        }
        if (matomoTracker == null) {
            // The second argument is the Matomo site id.
            matomoTracker = TrackerBuilder.createDefault(Endpoints.matomoUrl(), 2)
                    .build(Matomo.getInstance(BaseApplication.getAppContext()));
        }
    }

    public static void sendUserProfile() {
        User user = User.getInstance();
        Profile profile = Profile.getInstance();
        HashMap<String, Object> clevertap = new HashMap<>();
        clevertap.put("Name", profile.getFullName());
        clevertap.put("Identity", user.getId());

        clevertap.put("Photo", profile.getPhoto());
        clevertap.put("date_of_birth", User.getInstance().getProfile().getDateOfBirth());
        clevertap.put("Username", profile.getUsername());
        clevertap.put("User Type", profile.getUserType());

        ArrayList<String> interestsName = new ArrayList<>();
        // Only the names of interests and languages are sent, as plain string lists.
        for (InterestCard interest : user.getInterests())
            interestsName.add(interest.getName());

        clevertap.put("interests", interestsName);

        ArrayList<String> languagesName = new ArrayList<>();
        for (LanguageCard language : user.getLanguages())
            languagesName.add(language.getLanguage());

        clevertap.put("languages", languagesName);

        cleverTap.pushProfile(clevertap);
    }

    public static void setCrashlyticsUser() {
        User user = User.getInstance();
        Profile profile = Profile.getInstance();
        Crashlytics.setUserIdentifier(user.getId());
        Crashlytics.setUserName(profile.getFullName());
        // Reads cleverTap, so initSdks must have run first, as initAll ensures.
        Crashlytics.setString("cleverId", cleverTap.getCleverTapID());
    }

    /**
     * Synchronized on the class, so concurrent callers can't interleave the setup and profile
     * pushes.
     */
    public static synchronized void initAll() {
        initSdks();
        sendUserProfile();
        setCrashlyticsUser();
    }

    public void send() {
        DebugLog.debug("devuser", "push: " + eventName);
        // Runs first, so every backend sees "null" instead of an empty or missing value.
        replaceEmptyWithNull();
        pushFirebase();
        pushCleverTap();
        pushMatomo();
    }

    public final void pushCleverTap() {
        cleverTap.pushEvent(eventName, properties);
    }

    public final void pushFirebase() {
        firebaseAnalytics.logEvent(eventName, toBundle(properties));
    }

    public final void pushMatomo() {
        // The category is always "open" and the action is the event name. All properties travel as
        // JSON in the name field, for example {"screen":"home"}.
        TrackHelper.EventBuilder eventInfo = TrackHelper.track().event("open", eventName);
        eventInfo.name(new Gson().toJson(properties));
        eventInfo.with(matomoTracker);
    }

    public EventTracker addProperty(String propertyName, String value) {
        properties.put(propertyName, value);
        return this;
    }

    public EventTracker addProperty(String propertyName, int value) {
        properties.put(propertyName, value);
        return this;
    }

    public EventTracker addProperty(String propertyName, double value) {
        properties.put(propertyName, value);
        return this;
    }

    public EventTracker addProperty(String propertyName, boolean value) {
        properties.put(propertyName, value);
        return this;
    }

    public final void replaceEmptyWithNull() {
        // put on a key that already exists does not change the map's structure, so overwriting
        // during this loop does not break the iteration.
        for (String key : properties.keySet()) {
            if (properties.get(key) == null || properties.get(key).toString().isEmpty())
                properties.put(key, "null");
        }
    }

    // Lower-cases the name and replaces every character other than a-z and 0-9 with '_'
    public final String sanitizeName(String input) {
        // For example, " Video Play!" is trimmed and lower-cased to "video play!", then becomes
        // "video_play_".
        input = input.trim().toLowerCase();
        String output = "";
        for (int i = 0; i < input.length(); i++) {
            char input_char = input.charAt(i);
            if ((input_char >= 'a' && input_char <= 'z')
                    || (input_char >= '0' && input_char <= '9')) {
                output += input_char;
            } else {
                output += '_';
            }
        }
        return output;
    }

    public final Bundle toBundle(HashMap<String, Object> hashMap) {
        Bundle bundle = new Bundle();
        Iterator iterator = hashMap.keySet().iterator();
        while (iterator.hasNext()) {
            String originalKey = (String) iterator.next();
            // Keys are sanitised like event names, so "Screen Name" becomes "screen_name". Two
            // keys that sanitise alike overwrite each other, and the one iterated last wins.
            String key = sanitizeName(originalKey);
            bundle.putString(key, "" + hashMap.get(originalKey));
        }
        return bundle;
    }
}

/*
 * Collects a user's locality and ordered lists of interest and language ids, serialized to JSON
 * through JsonModel.
 */
package app.model.tracking;

import com.google.gson.annotations.SerializedName;
import com.altenix.official.extras.models.location.Locality;

import java.util.ArrayList;

public class UserPreferences extends JsonModel {

    @SerializedName("locality")
    public Locality locality;

    @SerializedName("interests")
    public ArrayList<Integer> interests = new ArrayList<>();

    @SerializedName("languages")
    public ArrayList<Integer> languages = new ArrayList<>();

    public UserPreferences() {

    }

    public void setLocality(Locality locality) {
        this.locality = locality;
    }

    /**
     * Adds with no duplicate check, so the same id can appear twice in the JSON list.
     */
    public void addLanguage(Integer languageId) {
        languages.add(languageId);
    }

    public void addInterest(Integer interestId) {
        interests.add(interestId);
    }
}

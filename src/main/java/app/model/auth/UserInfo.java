/*
 * Gson model of a signed-in user: a user id, a nested AuthToken parsed from the token object, and
 * a mentor id. Each field stays null when its key is absent.
 */
package app.model.auth;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class UserInfo {
    @SerializedName("user_id")
    public String userId;

    @SerializedName("token")
    public AuthToken token;

    @SerializedName("mentor_id")
    public String mentorId;

    public static UserInfo parse(String jsonString) {
        return new Gson().fromJson(jsonString, UserInfo.class);
    }

    public String getUserId() {
        return userId;
    }

    public AuthToken getToken() {
        return token;
    }

    public String getMentorId() {
        return mentorId;
    }
}

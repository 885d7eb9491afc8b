/*
 * Holds an access token, a refresh token and an expiry string read from JSON by Gson, and turns
 * the expiry into epoch milliseconds so that callers can test whether the token has lapsed.
 */
package app.model.auth;

import app.common.player.DebugLog;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class AuthToken {
    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("expires_at")
    public String expiresAt;

    public static AuthToken parse2(String jsonString) {
        return new Gson().fromJson(jsonString, AuthToken.class);
    }

    public long getExpiryMillis() {
        // Drops the fractional seconds and everything after them, then replaces the T separator
        // with a space so the text matches the pattern below.
        int endIndex = expiresAt.indexOf(".");
        String modified = expiresAt.substring(0, endIndex).replace("T", " ");
        long result = 0;
        try {
            result = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(modified).getTime();
        } catch (ParseException e) {
            DebugLog.error("Exception", e.toString());
            // When parsing fails, the expiry becomes the current time, so isExpired reports true.
            result = System.currentTimeMillis();
        }
        return result;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public boolean isExpired() {
        return getExpiryMillis() <= System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public String getAccessToken() {
        return accessToken;
    }
}

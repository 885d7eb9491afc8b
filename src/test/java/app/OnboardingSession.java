package app;

import app.model.auth.AuthToken;

import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;

/** A stored session of a seeded user (token demo-access-ID) with a fresh profile and user. */
public final class OnboardingSession {
    public static void signIn(String id, String firstName) {
        User.logout();
        Profile profile = Profile.getInstance().setId(id).setToken(AuthToken.parse2(
                "{\"access_token\":\"demo-access-" + id + "\",\"refresh_token\":\"demo-refresh-" + id
                        + "\",\"expires_at\":\"2030-01-01T00:00:00.000000\"}"));
        profile.firstName = firstName;
        profile.update();
        User.getInstance().setId(id).update();
    }
}

package app.model.auth;

import com.altenix.official.extras.models.Profile;

/**
 * User profile data class
 */

public class UserProfile extends Profile {
}

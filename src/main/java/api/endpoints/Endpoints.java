/*
 * Builds the backend request URLs as strings from a base URL that is read once from the system
 * property "api.base.url", with a built-in default. Every path under the base ends in a slash.
 * Some methods insert an id passed by the caller. Others insert the id of the current User or
 * Profile singleton at call time, so they reflect whoever is held when they are called. One method
 * returns an absolute address outside the base. CacheRules matches request URLs by prefix against
 * several of these strings, so changing a path here also changes which responses get cached.
 */
package api.endpoints;

import com.altenix.official.extras.models.Profile;
import com.altenix.official.extras.models.User;

public class Endpoints {
  /**
   * Read during class initialization, so setting the property afterwards has no effect on any URL
   * built here.
   */
  private static final String BASE_URL = System.getProperty("api.base.url", "https://live.backend.example/api/official/v1");

  /**
   * For fcmId 42 this gives BASE_URL + "/user/fcm/42/".
   */
  public static String fcmTokenUrl(long fcmId) {
    return BASE_URL + "/user/fcm/" + fcmId + "/";
  }

  public static String fcmBaseUrl() {
    return BASE_URL + "/user/fcm/";
  }

  public static String lastLoginUrl() {
    // User.getInstance() is read on every call rather than stored, so the id follows the user held
    // at that moment.
    return BASE_URL + "/user/" + User.getInstance().getId() + "/last_login/";
  }

  public static String profileUrl() {
    // Uses the Profile id, whereas userUrl and lastLoginUrl use the User id.
    return BASE_URL + "/profile/" + Profile.getInstance().getId() + "/";
  }

  public static String userUrl() {
    return BASE_URL + "/user/" + User.getInstance().getId() + "/";
  }

  public static String profilePicUploadUrl() {
    return BASE_URL + "/profile/" + Profile.getInstance().getId() + "/upload_profile_pic/";
  }

  public static String onBoardingUrl() {
    return BASE_URL + "/user/interest/on_boarding/";
  }

  public static String languageUrl() {
    return BASE_URL + "/user/language/";
  }

  public static String accountKitUrl() {
    return BASE_URL + "/user/account_kit/";
  }

  public static String localityUrl() {
    return BASE_URL + "/user/location/locality/";
  }

  public static String featuredUrl() {
    // CacheRules registers this as a prefix, so any URL starting with it, query strings included,
    // is cached.
    return BASE_URL + "/video/featured/";
  }

  public static String forYouUrl() {
    return BASE_URL + "/video/for_you/";
  }

  public static String mostPopularUrl() {
    return BASE_URL + "/video/most_popular/";
  }

  public static String recentVideosUrl() {
    return BASE_URL + "/video/recent/";
  }

  public static String relatedVideosUrl(int videoId) {
    // For videoId 7 this gives BASE_URL + "/video/7/related_videos/".
    return BASE_URL + "/video/" + videoId + "/related_videos/";
  }

  public static String notificationsUrl() {
    // This is a cache-rule prefix, and seenNotificationUrl, unseenCountUrl and
    // notificationUrl(msgId) all start with it, so their responses match the same rule.
    return BASE_URL + "/notification/";
  }

  public static String seenNotificationUrl() {
    return BASE_URL + "/notification/seen/";
  }

  public static String userDevicesUrl() {
    return BASE_URL + "/user/devices/";
  }

  public static String singleVideoUrl(int videoId) {
    // For videoId 7 this gives BASE_URL + "/video/7/single/", which does not start with any cached
    // prefix.
    return BASE_URL + "/video/" + videoId + "/single/";
  }

  public static String eventLikeUrl() {
    return BASE_URL + "/video/event/like/";
  }

  public static String impressionUrl() {
    return BASE_URL + "/video/impression/";
  }

  public static String facebookLoginUrl() {
    return BASE_URL + "/user/facebook_login/";
  }

  public static String pollingUrl() {
    return BASE_URL + "/video/event/polling/";
  }

  /**
   * CacheRules calls this on each lookup, so its rule follows the signed-in user's id.
   */
  public static String personalProfileUrl() {
    return BASE_URL + "/user/" + User.getInstance().getId() + "/personal_profile/";
  }

  public static String matomoUrl() {
    // Absolute address not built on BASE_URL, so the system property does not affect it.
    return "https://matomo.backend.example/matomo.php";
  }

  public static String recentEventUrl() {
    return BASE_URL + "/video/event/recent/";
  }

  public static String commentEventUrl() {
    return BASE_URL + "/video/event/comment/";
  }

  public static String userSearchUrl() {
    return BASE_URL + "/user/search/";
  }

  public static String videoSearchUrl() {
    return BASE_URL + "/video/search/";
  }

  public static String subscribeUrl() {
    return BASE_URL + "/video/event/subscribe/";
  }

  public static String liveEventUrl() {
    return BASE_URL + "/video/event/live/";
  }

  public static String notificationUrl(String msgId) {
    // msgId is inserted as given; for msgId "abc" the result is BASE_URL + "/notification/abc/".
    return BASE_URL + "/notification/" + msgId + "/";
  }

  public static String videoEventUrl(String slug) {
    // slug is inserted as given; for slug "live" this returns the same string as liveEventUrl().
    return BASE_URL + "/video/event/" + slug + "/";
  }

  public static String watchCommentsUrl() {
    return BASE_URL + "/watch/comments/";
  }

  public static String unseenCountUrl() {
    return BASE_URL + "/notification/unseen_count/";
  }

  public static String regenerateOauthUrl() {
    // Like the other user-id paths, it reads the singleton at call time.
    return BASE_URL + "/user/" + User.getInstance().getId() + "/regenerate_oauth/";
  }

  public static String watchCommentUrl() {
    return BASE_URL + "/watch/comment/";
  }

  public static String watchUrl() {
    return BASE_URL + "/watch/";
  }

  public static String metaUrl() {
    return BASE_URL + "/core/meta/";
  }

  public static String upcomingEventUrl() {
    return BASE_URL + "/video/event/upcoming/";
  }
}

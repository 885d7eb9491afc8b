package api.cache;

import api.endpoints.Endpoints;

import java.util.ArrayList;

/**
 * A URL may be cached only when findRule returns a rule for it.
 */
public class CacheRules {

  public static final ArrayList<CacheRule> RULES = new ArrayList<>();

  public static class CacheRule {

    public String url;
    public Boolean cacheable;

    public CacheRule (String url, Boolean cacheable) {
      this.url = url;
      this.cacheable = cacheable;
    }
  }

  static {
    // Built once when the class loads; the personal profile URL holds the user id, so findRule reads it per lookup.
    RULES.add(new CacheRule(Endpoints.featuredUrl(), true));
    RULES.add(new CacheRule(Endpoints.forYouUrl(), true));
    RULES.add(new CacheRule(Endpoints.userSearchUrl(), true));
    RULES.add(new CacheRule(Endpoints.videoSearchUrl(), true));
    RULES.add(new CacheRule(Endpoints.notificationsUrl(), true));
  }

  public static CacheRule findRule(String url) {
    if (url.startsWith(Endpoints.personalProfileUrl())) return new CacheRule(Endpoints.personalProfileUrl(), true);
    for (CacheRule rule : RULES) {
      // Matches when the given url starts with a rule's URL, so queries and sub-paths also match.
      // Returns null when nothing matches.
      if (url.startsWith(rule.url)) {
        return rule;
      }
    }

    return null;

  }

}

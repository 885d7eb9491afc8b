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
    // Built once when the class loads; later changes to the user id do not update these URLs.
    RULES.add(new CacheRule(Endpoints.featuredUrl(), true));
    RULES.add(new CacheRule(Endpoints.forYouUrl(), true));
    RULES.add(new CacheRule(Endpoints.userSearchUrl(), true));
    RULES.add(new CacheRule(Endpoints.videoSearchUrl(), true));
    RULES.add(new CacheRule(Endpoints.notificationsUrl(), true));
    RULES.add(new CacheRule(Endpoints.personalProfileUrl(), true));
  }

  public static CacheRule findRule(String url) {
    for (CacheRule rule : RULES) {
      // Matches when a rule's URL starts with the given url, so shorter prefixes also match.
      // Returns null when nothing matches.
      if (rule.url.startsWith(url)) {
        return rule;
      }
    }

    return null;

  }

}

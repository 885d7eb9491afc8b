/*
 * Keeps API response bodies in a static in-memory map keyed by a hash of the URL and params, and
 * writes responses for cacheable rules to files in the app cache directory. loadDiskCache fills
 * the map from files whose names start with "api". put consults CacheRules, writes to disk when
 * the rule is cacheable, and then stores the body in memory. get and hasCachedResponse read back
 * through the same key that buildKey produces, so a lookup only hits when the URL and every param
 * match the stored request.
 */
package api.cache;

import app.common.DeviceIdProvider;
import app.common.player.DebugLog;

import com.altenix.official.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;

public class ResponseCache {

  public static final String TAG = "b.f.a.f.a.b";
  /**
   * Keys are buildKey hashes and values are raw response strings; nothing in this class removes
   * entries.
   */
  public static HashMap<String, String> memory = new HashMap<>();

  public static void loadDiskCache() {
    for (File file : BaseApplication.getAppContext().getCacheDir().listFiles()) {
      // Only "api" files are read, so the "backup" copies that writeToDisk also creates are
      // skipped here.
      if (file.getName().startsWith("api")) {
        try {
          FileInputStream fis = new FileInputStream(file);
          ByteArrayOutputStream fileContent = new ByteArrayOutputStream();

          byte[] buffer = new byte[1024];

          int read;
          while ((read = fis.read(buffer)) != -1) {
            fileContent.write(buffer, 0, read);
          }
          fis.close();

          // toString decodes with the platform default charset, the same one getBytes uses in
          // writeToDisk, so the text round-trips.
          String output = fileContent.toString();
          // For a file named "api" + hash + ".dat" this gives back the hash, matching the key that
          // put and get use.
          String cacheKey = file.getName().replace("api", "").replace(".dat", "");

          memory.put(cacheKey, output);
        } catch (Exception e) {
          DebugLog.error(TAG, e.toString());
        }
      }
    }
  }

  // True when a rule covers the url and a response for these params is held.
  public static boolean hasCachedResponse(String url, HashMap<String, String> params) {
    return shouldUseCache(url) && get(url, params) != null;
  }

  public static String get(String url, HashMap<String, String> params) {
    // Returns null when no entry exists for this URL and params pair.
    return memory.get(buildKey(url, params));
  }

  public static void put(String url, String response, HashMap<String, String> params) {
    CacheRules.CacheRule rule = CacheRules.findRule(url);
    String hash = buildKey(url, params);

    // Only cacheable rules reach disk; the memory map below stores the body either way.
    if (rule.cacheable) {
      writeToDisk(hash, response);
    }

    memory.put(hash, response);
  }

  /**
   * Writes the same body to a main file and a backup file, deleting each first so old content is
   * replaced. The two try blocks are separate, so a failure on the main file still lets the backup
   * be written.
   */
  public static void writeToDisk(String hash, String response) {
    String name = "api" + hash + ".dat";
    String backupName = "backup" + hash + ".dat";

    try {
      File cacheFile = new File(BaseApplication.getAppContext().getCacheDir(), name);
      if (cacheFile.exists()) cacheFile.delete();

      cacheFile.createNewFile();

      FileOutputStream fos = new FileOutputStream(cacheFile);
      fos.write(response.getBytes());

      fos.close();
    } catch (Exception e) {
      DebugLog.error(TAG, e.toString());
    }

    //backup
    try {
      File backupFile = new File(BaseApplication.getAppContext().getCacheDir(), backupName);
      if (backupFile.exists()) backupFile.delete();

      backupFile.createNewFile();

      FileOutputStream fos = new FileOutputStream(backupFile);
      fos.write(response.getBytes());

      fos.close();
    } catch (Exception e) {
      DebugLog.error(TAG, e.toString());
    }

  }

  public static Boolean shouldUseCache(String url) {
    CacheRules.CacheRule rule = CacheRules.findRule(url);

    // True whenever any rule matches; the rule's cacheable flag is not checked here.
    Boolean shouldUse = rule != null;

    if (shouldUse) {
      DebugLog.debug(TAG, "shouldUseFromCache: " + shouldUse + "\nurl: " + url);
    }

    return shouldUse;
  }

  public static String buildKey(String url, HashMap<String, String> params) {
    String key = url;

    // Name and value are appended with no separator, in the map's iteration order; for url U and
    // {page: "2"} the hashed key is "Upage2".
    for (String paramName : params.keySet()) {
      key += paramName + params.get(paramName);
    }

    String hash = DeviceIdProvider.hash(key);
    DebugLog.debug(TAG, "generateHash: url: " + key + "\nhash: " + hash);
    return hash;
  }
}

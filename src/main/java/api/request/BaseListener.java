package api.request;

import java.util.HashMap;

/**
 * Every callback is a no-op by default. fromCache is true only when hit() serves a cached body.
 */
public abstract class BaseListener {

  /**
   * BaseRequest.setListener replaces this with the request's own map, so both objects share it.
   */
  public HashMap<String, Object> extras = new HashMap<>();

  public HashMap<String, Object> getExtras() {
    return extras;
  }

  public void setExtras(HashMap<String, Object> extras) {
    this.extras = extras;
  }

  public void onResponse(String response, boolean fromCache) {}

  public void onError(int errorCode, String error) {}

  public void onFinish() {}

  public void onProgress(long bytesUploaded, long totalBytes) {}

  public void onProgress(long bytesDownloaded, long totalBytes, int percentage) {}

  public void onProgressDetail(long eta, long percentage, long speed) {}
}

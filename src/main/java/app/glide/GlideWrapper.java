/*
 * Casts Glide.with(context) to GlideRequests so callers get typed requests.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideWrapper {
  public static GlideRequests get(Context context) {
    return (GlideRequests) Glide.with(context);
  }
}

package app.glide;

import android.content.Context;

public final class GlideWrapper {
  public static GlideRequests get(Context context) {
    // The cast throws ClassCastException unless the returned object is a GlideRequests.
    return (GlideRequests) b.b.a.e_2.e(context);
  }
}

package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import b.b.a.d.i;
import b.b.a.d.o;
import b.b.a.g.h_2;
import b.b.a.l;

public class GlideRequests extends l {
  public GlideRequests(b.b.a.e_2 glide, i lifecycle, o treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public GlideRequest<Bitmap> b() {
    return (GlideRequest<Bitmap>) super.b();
  }

  @Override
  public GlideRequest<Drawable> c() {
    return (GlideRequest<Drawable>) super.c();
  }

  @Override
  public GlideRequest<b.b.a.c.d.e.c_2> d() {
    return (GlideRequest<b.b.a.c.d.e.c_2>) super.d();
  }

  @Override
  public <ResourceType> GlideRequest<ResourceType> a(Class<ResourceType> resourceClass) {
    // Builds a GlideRequest directly rather than delegating, passing the inherited d and e fields
    // along with this manager.
    return new GlideRequest<>(d, this, resourceClass, e);
  }

  @Override
  public GlideRequest<Drawable> a(String string) {
    return (GlideRequest<Drawable>) super.a(string);
  }

  @Override
  public GlideRequest<Drawable> a(Integer resourceId) {
    return (GlideRequest<Drawable>) super.a(resourceId);
  }

  @Override
  public void a(h_2 options) {
    // Options that are already GlideOptions pass through unchanged. Any other h_2 is applied onto
    // a fresh GlideOptions, so the superclass always receives GlideOptions.
    if (options instanceof GlideOptions) {
      super.a(options);
    } else {
      super.a(new GlideOptions().a(options));
    }
  }
}

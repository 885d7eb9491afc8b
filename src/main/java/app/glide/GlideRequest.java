package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import b.b.a.c.b.q;
import b.b.a.c.i;
import b.b.a.g.a_2;
import b.b.a.j;
import b.b.a.l;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Request builder whose overrides narrow return types to GlideRequest so chains keep this type.
 * The loading work stays in the superclass.
 */
public class GlideRequest<TranscodeType> extends j<TranscodeType> implements Cloneable {
  /**
   * Passes every argument unchanged to the superclass.
   */
  public GlideRequest(b.b.a.e_2 glide, l requestManager,
                      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public GlideRequest<TranscodeType> E() {
    return (GlideRequest<TranscodeType>) super.E();
  }

  @Override
  public GlideRequest<TranscodeType> F() {
    return (GlideRequest<TranscodeType>) super.F();
  }

  @Override
  public GlideRequest<TranscodeType> G() {
    return (GlideRequest<TranscodeType>) super.G();
  }

  @Override
  public GlideRequest<TranscodeType> b(boolean flag) {
    return (GlideRequest<TranscodeType>) super.b(flag);
  }

  @Override
  public GlideRequest<TranscodeType> clone() {
    // The copy from the superclass is cast. It must be a GlideRequest or ClassCastException is
    // thrown.
    return (GlideRequest<TranscodeType>) super.clone();
  }

  @Override
  public GlideRequest<TranscodeType> b(int width, int height) {
    return (GlideRequest<TranscodeType>) super.b(width, height);
  }

  @Override
  public GlideRequest<TranscodeType> b(b.b.a.g.g_2<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.b(requestListener);
  }

  @Override
  public GlideRequest<TranscodeType> a(float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.a(sizeMultiplier);
  }

  @Override
  public GlideRequest<TranscodeType> a(q diskCacheStrategy) {
    return (GlideRequest<TranscodeType>) super.a(diskCacheStrategy);
  }

  @Override
  public GlideRequest<TranscodeType> a(Priority priority) {
    return (GlideRequest<TranscodeType>) super.a(priority);
  }

  @Override
  public GlideRequest<TranscodeType> a(boolean flag) {
    return (GlideRequest<TranscodeType>) super.a(flag);
  }

  @Override
  public GlideRequest<TranscodeType> a(b.b.a.c.c_2 option) {
    return (GlideRequest<TranscodeType>) super.a(option);
  }

  @Override
  public <Y> GlideRequest<TranscodeType> a(b.b.a.c.e_2<Y> option, Y value) {
    return (GlideRequest<TranscodeType>) super.a(option, value);
  }

  @Override
  public GlideRequest<TranscodeType> a(Class<?> resourceClass) {
    return (GlideRequest<TranscodeType>) super.a(resourceClass);
  }

  @Override
  public GlideRequest<TranscodeType> a(DownsampleStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.a(strategy);
  }

  @Override
  public GlideRequest<TranscodeType> a(i<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.a(transformation);
  }

  @Override
  public GlideRequest<TranscodeType> a(a_2<?> option) {
    return (GlideRequest<TranscodeType>) super.a(option);
  }

  @Override
  public GlideRequest<TranscodeType> a(b.b.a.g.g_2<TranscodeType> requestListener) {
    // This override and the three after it return this and ignore the superclass result, so the
    // chain always continues on this same instance.
    super.a(requestListener);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> a(Object requestOptions) {
    super.a(requestOptions);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> a(String url) {
    super.a(url);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> a(Uri uri) {
    super.a(uri);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> a(Integer integer) {
    // Unlike the string and Uri overloads, this casts the superclass result instead of returning
    // this.
    return (GlideRequest<TranscodeType>) super.a(integer);
  }
}

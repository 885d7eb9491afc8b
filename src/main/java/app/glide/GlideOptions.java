package app.glide;

import android.graphics.Bitmap;

import b.b.a.c.b.q;
import b.b.a.c.i;
import b.b.a.g.a_2;
import b.b.a.g.h_2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Each override narrows the return type to GlideOptions so chained calls keep this type. The work
 * stays in the superclass.
 */
public final class GlideOptions extends h_2 implements Cloneable {

  @Override
  public GlideOptions D() {
    // D hands back this instance and ignores what super.D() returns, unlike the casting overrides
    // below.
    super.D();
    return this;
  }

  @Override
  public GlideOptions E() {
    return (GlideOptions) super.E();
  }

  @Override
  public GlideOptions F() {
    return (GlideOptions) super.F();
  }

  @Override
  public GlideOptions G() {
    return (GlideOptions) super.G();
  }

  @Override
  public GlideOptions b(boolean flag) {
    return (GlideOptions) super.b(flag);
  }

  @Override
  public GlideOptions clone() {
    // Like the other overrides, this cast needs the superclass to return an instance of this
    // class. Any other type throws ClassCastException.
    return (GlideOptions) super.clone();
  }

  @Override
  public GlideOptions b(int width, int height) {
    return (GlideOptions) super.b(width, height);
  }

  @Override
  public GlideOptions a(float sizeMultiplier) {
    return (GlideOptions) super.a(sizeMultiplier);
  }

  @Override
  public GlideOptions a(q diskCacheStrategy) {
    return (GlideOptions) super.a(diskCacheStrategy);
  }

  @Override
  public GlideOptions a(Priority priority) {
    return (GlideOptions) super.a(priority);
  }

  @Override
  public GlideOptions a(boolean flag) {
    return (GlideOptions) super.a(flag);
  }

  @Override
  public GlideOptions a(b.b.a.c.c_2 option) {
    return (GlideOptions) super.a(option);
  }

  @Override
  public <Y> GlideOptions a(b.b.a.c.e_2<Y> option, Y value) {
    return (GlideOptions) super.a(option, value);
  }

  @Override
  public GlideOptions a(Class<?> resourceClass) {
    return (GlideOptions) super.a(resourceClass);
  }

  @Override
  public GlideOptions a(DownsampleStrategy strategy) {
    return (GlideOptions) super.a(strategy);
  }

  @Override
  public GlideOptions a(i<Bitmap> transformation) {
    return (GlideOptions) super.a(transformation);
  }

  @Override
  public GlideOptions a(a_2<?> option) {
    return (GlideOptions) super.a(option);
  }

  @Override
  public GlideOptions a() {
    return (GlideOptions) super.a();
  }
}

/*
 * Narrows Glide's RequestOptions fluent methods so each returns GlideOptions, which lets a call
 * chain keep the subclass type to its end. Each override calls the superclass method and casts
 * what it returns. The casts assume the superclass hands back an object of this class, such as
 * this instance or a copy of it.
 */
package app.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class GlideOptions extends RequestOptions implements Cloneable {

  @Override
  public GlideOptions lock() {
    // lock hands back this instance and ignores what super.lock() returns, unlike the casting
    // overrides below.
    super.lock();
    return this;
  }

  @Override
  public GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @Override
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  public GlideOptions onlyRetrieveFromCache(boolean flag) {
    return (GlideOptions) super.onlyRetrieveFromCache(flag);
  }

  @Override
  public GlideOptions clone() {
    // Object.clone keeps the runtime class, so cloning a GlideOptions yields a GlideOptions and
    // this cast succeeds.
    return (GlideOptions) super.clone();
  }

  @Override
  public GlideOptions override(int width, int height) {
    // Passes the pair straight through; no check on width or height is done at this level.
    return (GlideOptions) super.override(width, height);
  }

  @Override
  public GlideOptions sizeMultiplier(float sizeMultiplier) {
    return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public GlideOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
    return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public GlideOptions priority(Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @Override
  public GlideOptions skipMemoryCache(boolean flag) {
    return (GlideOptions) super.skipMemoryCache(flag);
  }

  @Override
  public GlideOptions signature(Key signature) {
    return (GlideOptions) super.signature(signature);
  }

  @Override
  public <Y> GlideOptions set(Option<Y> option, Y value) {
    // The type parameter Y ties the value to its option, so a value of the wrong type for the
    // option fails to compile.
    return (GlideOptions) super.set(option, value);
  }

  @Override
  public GlideOptions decode(Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @Override
  public GlideOptions downsample(DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @Override
  public GlideOptions transform(Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @Override
  public GlideOptions apply(BaseRequestOptions<?> option) {
    // Accepts options of any subtype and merges them into this one.
    // GlideRequests.setRequestOptions relies on it to turn plain RequestOptions into GlideOptions
    // with new GlideOptions().apply(options).
    return (GlideOptions) super.apply(option);
  }

  @Override
  public GlideOptions autoClone() {
    // Same cast pattern as the rest: the result is used as GlideOptions so chained calls keep this
    // class's return types.
    return (GlideOptions) super.autoClone();
  }
}

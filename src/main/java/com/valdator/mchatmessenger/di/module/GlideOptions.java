/*
 * GlideOptions holds Glide request settings: each setting is applied through RequestOptions and
 * the result is cast back, so chained calls keep the narrower type. Static "Of" factories each
 * start from a new GlideOptions and apply one setting, so every call returns a separate object.
 * Six factories instead build one instance on first call, mark it with autoClone, and return that
 * same instance on every later call. Because it is auto-cloning, a setter called on a shared
 * instance works on a copy and leaves the cached one unchanged for other callers.
 */
package com.valdator.mchatmessenger.di.module;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Options type whose every setter returns GlideOptions rather than RequestOptions, so chained
 * calls keep this type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * Lazily built shared instances for the parameterless factories; each stays null until its
     * factory's first call and is never replaced afterwards.
     */
    private static GlideOptions fitCenterTransform0;
    private static GlideOptions centerInsideTransform1;
    private static GlideOptions centerCropTransform2;
    private static GlideOptions circleCropTransform3;
    private static GlideOptions noTransformation4;
    private static GlideOptions noAnimation5;

    /**
     * A multiplier of 0.5f loads the image at half the target's width and height, so a 200x100
     * view decodes to about 100x50.
     */
    @CheckResult
    @NonNull
    public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0.0,to = 1.0) float multiplier) {
        return (new GlideOptions()).sizeMultiplier(multiplier);
    }

    @CheckResult
    @NonNull
    public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
        return (new GlideOptions()).diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions priorityOf(@NonNull Priority priority) {
        return (new GlideOptions()).priority(priority);
    }

    /**
     * The placeholder is shown while the load is in progress; null means nothing is drawn during
     * loading.
     */
    @CheckResult
    @NonNull
    public static GlideOptions placeholderOf(@Nullable Drawable drawable) {
        return (new GlideOptions()).placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideOptions placeholderOf(@DrawableRes int resourceId) {
        return (new GlideOptions()).placeholder(resourceId);
    }

    /**
     * The error drawable is shown when the load fails, unlike the fallback, which covers a null
     * model.
     */
    @CheckResult
    @NonNull
    public static GlideOptions errorOf(@Nullable Drawable drawable) {
        return (new GlideOptions()).error(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideOptions errorOf(@DrawableRes int resourceId) {
        return (new GlideOptions()).error(resourceId);
    }

    @CheckResult
    @NonNull
    public static GlideOptions skipMemoryCacheOf(boolean skip) {
        return (new GlideOptions()).skipMemoryCache(skip);
    }

    /**
     * Both sizes are in pixels and replace the target's measured size, so overrideOf(300, 200)
     * decodes for 300x200 whatever the view's size.
     */
    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(@IntRange(from = 0L) int width, @IntRange(from = 0L) int height) {
        return (new GlideOptions()).override(width, height);
    }

    /**
     * Passes the same value for width and height, so overrideOf(100) behaves like overrideOf(100,
     * 100).
     */
    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(@IntRange(from = 0L) int size) {
        return (new GlideOptions()).override(size);
    }

    /**
     * The key becomes part of the cache key, so a new key value makes Glide miss entries cached
     * under the old one.
     */
    @CheckResult
    @NonNull
    public static GlideOptions signatureOf(@NonNull Key key) {
        return (new GlideOptions()).signature(key);
    }

    /**
     * Lazily caches a fit-center instance; autoClone locks it, so chaining a setter onto the
     * result returns a modified copy instead of changing what later callers receive.
     */
    @CheckResult
    @NonNull
    public static GlideOptions fitCenterTransform() {
        if (fitCenterTransform0 == null) {
            fitCenterTransform0 = (new GlideOptions()).fitCenter().autoClone();
        }

        return fitCenterTransform0;
    }

    @CheckResult
    @NonNull
    public static GlideOptions centerInsideTransform() {
        if (centerInsideTransform1 == null) {
            centerInsideTransform1 = (new GlideOptions()).centerInside().autoClone();
        }

        return centerInsideTransform1;
    }

    @CheckResult
    @NonNull
    public static GlideOptions centerCropTransform() {
        if (centerCropTransform2 == null) {
            centerCropTransform2 = (new GlideOptions()).centerCrop().autoClone();
        }

        return centerCropTransform2;
    }

    /**
     * Same caching pattern as fitCenterTransform, here for a circular crop.
     */
    @CheckResult
    @NonNull
    public static GlideOptions circleCropTransform() {
        if (circleCropTransform3 == null) {
            circleCropTransform3 = (new GlideOptions()).circleCrop().autoClone();
        }

        return circleCropTransform3;
    }

    @CheckResult
    @NonNull
    public static GlideOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        return (new GlideOptions()).transform(transformation);
    }

    /**
     * Cached like the other shared instances; dontTransform clears every transformation, including
     * the defaults Glide picks from an ImageView's scale type.
     */
    @CheckResult
    @NonNull
    public static GlideOptions noTransformation() {
        if (noTransformation4 == null) {
            noTransformation4 = (new GlideOptions()).dontTransform().autoClone();
        }

        return noTransformation4;
    }

    /**
     * Generic so the value's type must match the Option's type parameter, checked at compile time.
     */
    @CheckResult
    @NonNull
    public static <T> GlideOptions option(@NonNull Option<T> option, @NonNull T value) {
        return (new GlideOptions()).set(option, value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
        return (new GlideOptions()).decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public static GlideOptions formatOf(@NonNull DecodeFormat format) {
        return (new GlideOptions()).format(format);
    }

    /**
     * The frame time is in microseconds, so 2_000_000 asks for the frame at the two-second mark of
     * a video.
     */
    @CheckResult
    @NonNull
    public static GlideOptions frameOf(@IntRange(from = 0L) long frameTimeMicros) {
        return (new GlideOptions()).frame(frameTimeMicros);
    }

    @CheckResult
    @NonNull
    public static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return (new GlideOptions()).downsample(strategy);
    }

    /**
     * The timeout is in milliseconds.
     */
    @CheckResult
    @NonNull
    public static GlideOptions timeoutOf(@IntRange(from = 0L) int timeoutMs) {
        return (new GlideOptions()).timeout(timeoutMs);
    }

    /**
     * Quality runs from 0 to 100 and applies when bitmaps are compressed for the disk cache.
     */
    @CheckResult
    @NonNull
    public static GlideOptions encodeQualityOf(@IntRange(from = 0L,to = 100L) int quality) {
        return (new GlideOptions()).encodeQuality(quality);
    }

    @CheckResult
    @NonNull
    public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return (new GlideOptions()).encodeFormat(format);
    }

    /**
     * Cached like the other shared instances; dontAnimate turns off playback of animated
     * resources.
     */
    @CheckResult
    @NonNull
    public static GlideOptions noAnimation() {
        if (noAnimation5 == null) {
            noAnimation5 = (new GlideOptions()).dontAnimate().autoClone();
        }

        return noAnimation5;
    }

    /**
     * The cast cannot fail: RequestOptions setters return either this object or a clone of it, and
     * a clone keeps the runtime class GlideOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideOptions sizeMultiplier(@FloatRange(from = 0.0,to = 1.0) float multiplier) {
        return (GlideOptions)super.sizeMultiplier(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideOptions)super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions)super.useAnimationPool(flag);
    }

    /**
     * With the flag set the load succeeds only from memory or disk cache and fails rather than
     * fetching the source.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideOptions)super.onlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions)super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions)super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions placeholder(@Nullable Drawable drawable) {
        return (GlideOptions)super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions placeholder(@DrawableRes int resourceId) {
        return (GlideOptions)super.placeholder(resourceId);
    }

    /**
     * The fallback is shown when the requested model is null, before any load is attempted.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideOptions fallback(@Nullable Drawable drawable) {
        return (GlideOptions)super.fallback(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions fallback(@DrawableRes int resourceId) {
        return (GlideOptions)super.fallback(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions error(@Nullable Drawable drawable) {
        return (GlideOptions)super.error(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions error(@DrawableRes int resourceId) {
        return (GlideOptions)super.error(resourceId);
    }

    /**
     * The theme is used when resolving drawable resource ids for placeholder, error and fallback.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideOptions theme(@Nullable Resources.Theme theme) {
        return (GlideOptions)super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions)super.skipMemoryCache(skip);
    }

    /**
     * Width and height are in pixels and take precedence over the target size; override(int)
     * passes one value for both.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideOptions override(int width, int height) {
        return (GlideOptions)super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions override(int size) {
        return (GlideOptions)super.override(size);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions signature(@NonNull Key key) {
        return (GlideOptions)super.signature(key);
    }

    /**
     * Returns a copy that is neither locked nor auto-cloning, so it can be changed even when this
     * instance was locked.
     */
    @Override
    @CheckResult
    public final GlideOptions clone() {
        return (GlideOptions)super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> GlideOptions set(@NonNull Option<T> option, @NonNull T value) {
        return (GlideOptions)super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideOptions)super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions)super.encodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions encodeQuality(@IntRange(from = 0L,to = 100L) int quality) {
        return (GlideOptions)super.encodeQuality(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions frame(@IntRange(from = 0L) long frameTimeMicros) {
        return (GlideOptions)super.frame(frameTimeMicros);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions format(@NonNull DecodeFormat format) {
        return (GlideOptions)super.format(format);
    }

    /**
     * Keeps Glide from decoding into hardware bitmaps, for callers that must read or draw the
     * pixels in software.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideOptions disallowHardwareConfig() {
        return (GlideOptions)super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions)super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions timeout(@IntRange(from = 0L) int timeoutMs) {
        return (GlideOptions)super.timeout(timeoutMs);
    }

    /**
     * The optional variants apply the crop only to resource types that have a matching
     * transformation, instead of requiring one for every decoded type.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideOptions optionalCenterCrop() {
        return (GlideOptions)super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions centerCrop() {
        return (GlideOptions)super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions optionalFitCenter() {
        return (GlideOptions)super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions fitCenter() {
        return (GlideOptions)super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions optionalCenterInside() {
        return (GlideOptions)super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions centerInside() {
        return (GlideOptions)super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions optionalCircleCrop() {
        return (GlideOptions)super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions circleCrop() {
        return (GlideOptions)super.circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions)super.transform(transformation);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions)super.transforms(transformations);
    }

    /**
     * Unlike transform, an optional transform is skipped for resource types it cannot handle
     * instead of being required.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions)super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> GlideOptions optionalTransform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return (GlideOptions)super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> GlideOptions transform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return (GlideOptions)super.transform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions dontTransform() {
        return (GlideOptions)super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions dontAnimate() {
        return (GlideOptions)super.dontAnimate();
    }

    /**
     * Copies the settings that were explicitly set on the argument onto this instance, overriding
     * matching values; unset ones leave this instance's values alone.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions)super.apply(options);
    }

    /**
     * After lock, any setter on this instance throws IllegalStateException unless autoClone is
     * also enabled; the cast keeps the chain typed as GlideOptions.
     */
    @Override
    @NonNull
    public final GlideOptions lock() {
        return (GlideOptions)super.lock();
    }

    /**
     * Locks the instance and makes every later setter work on a clone, which is what keeps the
     * cached static instances from being changed by callers.
     */
    @Override
    @NonNull
    public final GlideOptions autoClone() {
        return (GlideOptions)super.autoClone();
    }
}

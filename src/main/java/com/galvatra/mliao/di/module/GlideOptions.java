package com.galvatra.mliao.di.module;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Options type whose every setter returns GlideOptions rather than RequestOptions, so chained
 * calls keep this type. Each method first offers the call to PatchProxy and only runs its own body
 * when that reports the call as not supported.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * Shared by every static and instance method here; each proxy call passes it together with a
     * per-method number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cached shared instances, built on the first call of the matching factory and then returned
     * to every caller. Each is autoCloned, so a caller chaining more options onto one gets a
     * modified copy and the shared instance keeps its single setting.
     */
    private static GlideOptions fitCenterTransform0;
    private static GlideOptions centerInsideTransform1;
    private static GlideOptions centerCropTransform2;
    private static GlideOptions circleCropTransform3;
    private static GlideOptions noTransformation4;
    private static GlideOptions noAnimation5;

    /**
     * Every factory without a cached field builds a new unlocked GlideOptions on each call, so
     * callers may keep changing what it returns.
     */
    @CheckResult
    @NonNull
    public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0.0,to = 1.0) float multiplier) {
        // When PatchProxy reports isSupported, its result replaces the whole body and is cast to
        // GlideOptions, so it must be one or null. The float is boxed to sit in the Object array,
        // while the Class array still names the primitive float type.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(multiplier)}, null, changeQuickRedirect, true, 2655, new Class[]{Float.TYPE}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (new GlideOptions()).sizeMultiplier(multiplier);
        }
    }

    @CheckResult
    @NonNull
    public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{strategy}, null, changeQuickRedirect, true, 2656, new Class[]{DiskCacheStrategy.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (new GlideOptions()).diskCacheStrategy(strategy);
        }
    }

    @CheckResult
    @NonNull
    public static GlideOptions priorityOf(@NonNull Priority priority) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{priority}, null, changeQuickRedirect, true, 2657, new Class[]{Priority.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (new GlideOptions()).priority(priority);
        }
    }

    @CheckResult
    @NonNull
    public static GlideOptions placeholderOf(@Nullable Drawable drawable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{drawable}, null, changeQuickRedirect, true, 2658, new Class[]{Drawable.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (new GlideOptions()).placeholder(drawable);
        }
    }

    @CheckResult
    @NonNull
    public static GlideOptions placeholderOf(@DrawableRes int resourceId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resourceId)}, null, changeQuickRedirect, true, 2659, new Class[]{Integer.TYPE}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (new GlideOptions()).placeholder(resourceId);
        }
    }

    @CheckResult
    @NonNull
    public static GlideOptions errorOf(@Nullable Drawable drawable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{drawable}, null, changeQuickRedirect, true, 2660, new Class[]{Drawable.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (new GlideOptions()).error(drawable);
        }
    }

    @CheckResult
    @NonNull
    public static GlideOptions errorOf(@DrawableRes int resourceId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resourceId)}, null, changeQuickRedirect, true, 2661, new Class[]{Integer.TYPE}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (new GlideOptions()).error(resourceId);
        }
    }

    @CheckResult
    @NonNull
    public static GlideOptions skipMemoryCacheOf(boolean skip) {
        // True is passed as Byte 1 and false as Byte 0, while the Class array still names boolean.
        // The same encoding is used by every boolean method below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(skip ? (byte)1 : 0)}, null, changeQuickRedirect, true, 2662, new Class[]{Boolean.TYPE}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (new GlideOptions()).skipMemoryCache(skip);
        }
    }

    /**
     * Both sizes must be zero or more. The instance method override below carries no range
     * annotation, so only this entry point states the bound.
     */
    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(@IntRange(from = 0L) int width, @IntRange(from = 0L) int height) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, 2663, new Class[]{Integer.TYPE, Integer.TYPE}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (new GlideOptions()).override(width, height);
        }
    }

    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(@IntRange(from = 0L) int size) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(size)}, null, changeQuickRedirect, true, 2664, new Class[]{Integer.TYPE}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (new GlideOptions()).override(size);
        }
    }

    /**
     * Each call builds a fresh instance around the given key. Unlike the transform factories,
     * nothing is cached here.
     */
    @CheckResult
    @NonNull
    public static GlideOptions signatureOf(@NonNull Key key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 2665, new Class[]{Key.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (new GlideOptions()).signature(key);
        }
    }

    @CheckResult
    @NonNull
    public static GlideOptions fitCenterTransform() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2666, new Class[0], GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            // Lazy creation on first use. A null field means the instance has not been built yet;
            // after that the same object is always returned.
            if (fitCenterTransform0 == null) {
                // autoClone is applied last, after fitCenter, so the cached instance already
                // carries the transform and later changes go to copies.
                fitCenterTransform0 = (new GlideOptions()).fitCenter().autoClone();
            }

            return fitCenterTransform0;
        }
    }

    @CheckResult
    @NonNull
    public static GlideOptions centerInsideTransform() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2667, new Class[0], GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            if (centerInsideTransform1 == null) {
                centerInsideTransform1 = (new GlideOptions()).centerInside().autoClone();
            }

            return centerInsideTransform1;
        }
    }

    @CheckResult
    @NonNull
    public static GlideOptions centerCropTransform() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2668, new Class[0], GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            if (centerCropTransform2 == null) {
                centerCropTransform2 = (new GlideOptions()).centerCrop().autoClone();
            }

            return centerCropTransform2;
        }
    }

    @CheckResult
    @NonNull
    public static GlideOptions circleCropTransform() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2669, new Class[0], GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            if (circleCropTransform3 == null) {
                circleCropTransform3 = (new GlideOptions()).circleCrop().autoClone();
            }

            return circleCropTransform3;
        }
    }

    /**
     * Not cached, because the result depends on the given transformation.
     */
    @CheckResult
    @NonNull
    public static GlideOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{transformation}, null, changeQuickRedirect, true, 2670, new Class[]{Transformation.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (new GlideOptions()).transform(transformation);
        }
    }

    @CheckResult
    @NonNull
    public static GlideOptions noTransformation() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2671, new Class[0], GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            // Same lazy, autoCloned caching as fitCenterTransform, holding an instance with every
            // transformation removed.
            if (noTransformation4 == null) {
                noTransformation4 = (new GlideOptions()).dontTransform().autoClone();
            }

            return noTransformation4;
        }
    }

    @CheckResult
    @NonNull
    public static <T> GlideOptions option(@NonNull Option<T> option, @NonNull T value) {
        // The Class array names Object for the generic value, because T is erased at run time.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{option, value}, null, changeQuickRedirect, true, 2672, new Class[]{Option.class, Object.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (new GlideOptions()).set(option, value);
        }
    }

    @CheckResult
    @NonNull
    public static GlideOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resourceClass}, null, changeQuickRedirect, true, 2673, new Class[]{Class.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (new GlideOptions()).decode(resourceClass);
        }
    }

    @CheckResult
    @NonNull
    public static GlideOptions formatOf(@NonNull DecodeFormat format) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{format}, null, changeQuickRedirect, true, 2674, new Class[]{DecodeFormat.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (new GlideOptions()).format(format);
        }
    }

    @CheckResult
    @NonNull
    public static GlideOptions frameOf(@IntRange(from = 0L) long frameTimeMicros) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(frameTimeMicros)}, null, changeQuickRedirect, true, 2675, new Class[]{Long.TYPE}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (new GlideOptions()).frame(frameTimeMicros);
        }
    }

    @CheckResult
    @NonNull
    public static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{strategy}, null, changeQuickRedirect, true, 2676, new Class[]{DownsampleStrategy.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (new GlideOptions()).downsample(strategy);
        }
    }

    @CheckResult
    @NonNull
    public static GlideOptions timeoutOf(@IntRange(from = 0L) int timeoutMs) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(timeoutMs)}, null, changeQuickRedirect, true, 2677, new Class[]{Integer.TYPE}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (new GlideOptions()).timeout(timeoutMs);
        }
    }

    @CheckResult
    @NonNull
    public static GlideOptions encodeQualityOf(@IntRange(from = 0L,to = 100L) int quality) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(quality)}, null, changeQuickRedirect, true, 2678, new Class[]{Integer.TYPE}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (new GlideOptions()).encodeQuality(quality);
        }
    }

    @CheckResult
    @NonNull
    public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{format}, null, changeQuickRedirect, true, 2679, new Class[]{Bitmap.CompressFormat.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (new GlideOptions()).encodeFormat(format);
        }
    }

    @CheckResult
    @NonNull
    public static GlideOptions noAnimation() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2680, new Class[0], GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            // Same lazy, autoCloned caching, holding an instance with animations turned off.
            if (noAnimation5 == null) {
                noAnimation5 = (new GlideOptions()).dontAnimate().autoClone();
            }

            return noAnimation5;
        }
    }

    /**
     * Instance overrides pass this as the target and false where the static factories pass null
     * and true.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideOptions sizeMultiplier(@FloatRange(from = 0.0,to = 1.0) float multiplier) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(multiplier)}, this, changeQuickRedirect, false, 2681, new Class[]{Float.TYPE}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            // The cast relies on the superclass returning either this object or a clone of it. A
            // clone keeps the runtime class GlideOptions, so the cast holds in both cases.
            return (GlideOptions)super.sizeMultiplier(multiplier);
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(flag ? (byte)1 : 0)}, this, changeQuickRedirect, false, 2682, new Class[]{Boolean.TYPE}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.useUnlimitedSourceGeneratorsPool(flag);
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions useAnimationPool(boolean flag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(flag ? (byte)1 : 0)}, this, changeQuickRedirect, false, 2683, new Class[]{Boolean.TYPE}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.useAnimationPool(flag);
        }
    }

    /**
     * With true, a load that is not already in a cache fails instead of going to the source.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideOptions onlyRetrieveFromCache(boolean flag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(flag ? (byte)1 : 0)}, this, changeQuickRedirect, false, 2684, new Class[]{Boolean.TYPE}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.onlyRetrieveFromCache(flag);
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{strategy}, this, changeQuickRedirect, false, 2685, new Class[]{DiskCacheStrategy.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.diskCacheStrategy(strategy);
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions priority(@NonNull Priority priority) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{priority}, this, changeQuickRedirect, false, 2686, new Class[]{Priority.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.priority(priority);
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions placeholder(@Nullable Drawable drawable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 2687, new Class[]{Drawable.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.placeholder(drawable);
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions placeholder(@DrawableRes int resourceId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resourceId)}, this, changeQuickRedirect, false, 2688, new Class[]{Integer.TYPE}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.placeholder(resourceId);
        }
    }

    /**
     * Fallback is shown when the requested model is null. This is distinct from error, which is
     * shown after a failed load.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideOptions fallback(@Nullable Drawable drawable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 2689, new Class[]{Drawable.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.fallback(drawable);
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions fallback(@DrawableRes int resourceId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resourceId)}, this, changeQuickRedirect, false, 2690, new Class[]{Integer.TYPE}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.fallback(resourceId);
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions error(@Nullable Drawable drawable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 2691, new Class[]{Drawable.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.error(drawable);
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions error(@DrawableRes int resourceId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resourceId)}, this, changeQuickRedirect, false, 2692, new Class[]{Integer.TYPE}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.error(resourceId);
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions theme(@Nullable Resources.Theme theme) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{theme}, this, changeQuickRedirect, false, 2693, new Class[]{Resources.Theme.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.theme(theme);
        }
    }

    /**
     * With true, the memory cache is skipped for this request; disk cache use is set separately by
     * diskCacheStrategy.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideOptions skipMemoryCache(boolean skip) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(skip ? (byte)1 : 0)}, this, changeQuickRedirect, false, 2694, new Class[]{Boolean.TYPE}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.skipMemoryCache(skip);
        }
    }

    /**
     * Width and height are forwarded unchecked to RequestOptions.override; any range check is left
     * to the superclass.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideOptions override(int width, int height) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 2695, new Class[]{Integer.TYPE, Integer.TYPE}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.override(width, height);
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions override(int size) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 2696, new Class[]{Integer.TYPE}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.override(size);
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions signature(@NonNull Key key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 2697, new Class[]{Key.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.signature(key);
        }
    }

    /**
     * Returns a copy of the same runtime type. Unlike the setters it is not marked NonNull, and a
     * proxy result is returned as is.
     */
    @Override
    @CheckResult
    public final GlideOptions clone() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2698, new Class[0], GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.clone();
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> GlideOptions set(@NonNull Option<T> option, @NonNull T value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{option, value}, this, changeQuickRedirect, false, 2699, new Class[]{Option.class, Object.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.set(option, value);
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions decode(@NonNull Class<?> resourceClass) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resourceClass}, this, changeQuickRedirect, false, 2700, new Class[]{Class.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.decode(resourceClass);
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{format}, this, changeQuickRedirect, false, 2701, new Class[]{Bitmap.CompressFormat.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.encodeFormat(format);
        }
    }

    /**
     * Quality runs from 0 to 100 and is used when the resource is encoded with the chosen compress
     * format.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideOptions encodeQuality(@IntRange(from = 0L,to = 100L) int quality) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(quality)}, this, changeQuickRedirect, false, 2702, new Class[]{Integer.TYPE}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.encodeQuality(quality);
        }
    }

    /**
     * Time is in microseconds and must be zero or more. For example, the frame one and a half
     * seconds in is 1_500_000.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideOptions frame(@IntRange(from = 0L) long frameTimeMicros) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(frameTimeMicros)}, this, changeQuickRedirect, false, 2703, new Class[]{Long.TYPE}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.frame(frameTimeMicros);
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions format(@NonNull DecodeFormat format) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{format}, this, changeQuickRedirect, false, 2704, new Class[]{DecodeFormat.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.format(format);
        }
    }

    /**
     * Stops decoding into hardware bitmaps for requests using these options.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideOptions disallowHardwareConfig() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2705, new Class[0], GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.disallowHardwareConfig();
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{strategy}, this, changeQuickRedirect, false, 2706, new Class[]{DownsampleStrategy.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.downsample(strategy);
        }
    }

    /**
     * Timeout is in milliseconds and must be zero or more. For example, 2500 allows two and a half
     * seconds.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideOptions timeout(@IntRange(from = 0L) int timeoutMs) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(timeoutMs)}, this, changeQuickRedirect, false, 2707, new Class[]{Integer.TYPE}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.timeout(timeoutMs);
        }
    }

    /**
     * Optional transforms are skipped for resource types that have no matching transformation,
     * where the non-optional form throws instead.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideOptions optionalCenterCrop() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2708, new Class[0], GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.optionalCenterCrop();
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions centerCrop() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2709, new Class[0], GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.centerCrop();
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions optionalFitCenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2710, new Class[0], GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.optionalFitCenter();
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions fitCenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2711, new Class[0], GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.fitCenter();
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions optionalCenterInside() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2712, new Class[0], GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.optionalCenterInside();
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions centerInside() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2713, new Class[0], GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.centerInside();
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions optionalCircleCrop() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2714, new Class[0], GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.optionalCircleCrop();
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions circleCrop() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2715, new Class[0], GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.circleCrop();
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false, 2716, new Class[]{Transformation.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.transform(transformation);
        }
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // The varargs array is wrapped as the single element of the Object array, and its type is
        // given as Transformation[]. Passing the elements one by one would not match that
        // one-entry Class array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{transformations}, this, changeQuickRedirect, false, 2717, new Class[]{Transformation[].class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.transforms(transformations);
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false, 2718, new Class[]{Transformation.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.optionalTransform(transformation);
        }
    }

    /**
     * Both the resource class and the transformation are passed to the proxy, and in the same
     * order as the parameters.
     */
    @Override
    @CheckResult
    @NonNull
    public final <T> GlideOptions optionalTransform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resourceClass, transformation}, this, changeQuickRedirect, false, 2719, new Class[]{Class.class, Transformation.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.optionalTransform(resourceClass, transformation);
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> GlideOptions transform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resourceClass, transformation}, this, changeQuickRedirect, false, 2720, new Class[]{Class.class, Transformation.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.transform(resourceClass, transformation);
        }
    }

    /**
     * Clears any transformations set so far, including ones added by centerCrop, fitCenter and
     * similar calls earlier in the chain.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideOptions dontTransform() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2721, new Class[0], GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.dontTransform();
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions dontAnimate() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2722, new Class[0], GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.dontAnimate();
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions apply(@NonNull RequestOptions options) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 2723, new Class[]{RequestOptions.class}, GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            // Copies the settings of the given options onto this one. Settings present in both end
            // up with the value from the argument.
            return (GlideOptions)super.apply(options);
        }
    }

    /**
     * After lock, a mutating call on this object throws instead of changing it, unless autoClone
     * was used. Lock only once all options have been set.
     */
    @Override
    @NonNull
    public final GlideOptions lock() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2724, new Class[0], GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.lock();
        }
    }

    /**
     * Like lock, but later mutating calls return a modified copy instead of throwing. This is what
     * keeps the cached static instances from being changed by callers.
     */
    @Override
    @NonNull
    public final GlideOptions autoClone() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2725, new Class[0], GlideOptions.class);
        if (proxyResult.isSupported) {
            return (GlideOptions)proxyResult.result;
        } else {
            return (GlideOptions)super.autoClone();
        }
    }
}

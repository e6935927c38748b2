package com.galvatra.mliao.di.module;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.net.URL;

/**
 * Extension to {@link RequestBuilder} of {@link GlideOptions}.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
		implements Cloneable {

	// Robust hot-patch redirect; when a patch is installed, calls are routed through PatchProxy.
	public static ChangeQuickRedirect changeQuickRedirect;


	/**
	 * Carries over the settings of other under a new transcode class. getDownloadOnlyRequest uses
	 * this to retarget the current request to File.
	 */
	GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
		super(transcodeClass, other);
	}


	/**
	 * Starts a fresh builder bound to a Glide instance, a request manager and a context.
	 */
	GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
		super(glide, requestManager, transcodeClass, context);
	}


	/**
	 * Builds a request for the cached file of this request, using the download-only options.
	 */
	@Override
	@CheckResult
	@NonNull
	public GlideRequest<File> getDownloadOnlyRequest() {
		// Every public method starts with this hook. When a patch handles the call, its result is
		// returned as is and nothing below it runs. The number passed is different for each
		// method. The Class array must list the declared parameter types in order, so both must
		// change along with the signature.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2726,
				new Class[0], GlideRequest.class);
		if (result.isSupported) {
			// At runtime only the GlideRequest class is checked, not the type argument. A patch
			// must therefore return a request whose result type really is File.
			return (GlideRequest<File>) result.result;
		}
		// The copy is made first and DOWNLOAD_ONLY_OPTIONS is applied to the copy. The options are
		// layered onto the copied state, and this builder keeps its own result type and settings.
		return new GlideRequest<File>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
	}


	/**
	 * @see RequestOptions#sizeMultiplier(float)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0, to = 1) float value) {
		// The float is boxed so it fits the Object[] argument list, while the Class array still
		// names float.class. The 0 to 1 range in the annotation is checked only by lint, and
		// nothing here rejects other values.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(value)}, this, changeQuickRedirect, false,
				2727, new Class[]{float.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		// This is the pattern shared by every option setter. If the mutable options are already
		// GlideOptions, the change is made on them directly. Otherwise the current requestOptions
		// are first copied into a new GlideOptions and the change is made on that. Without
		// apply(requestOptions), every option set earlier on this request would be lost. The field
		// is reassigned in both branches because the value returned by the option call is the one
		// that must be kept.
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).sizeMultiplier(value);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).sizeMultiplier(value);
		}
		// This returns the same builder, not a copy, so the caller's reference and this one see
		// the new option. @CheckResult only warns when the result is ignored.
		return this;
	}


	/**
	 * @see RequestOptions#useUnlimitedSourceGeneratorsPool(boolean)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(
			boolean flag) {
		// A boolean travels as a Byte of 1 or 0 while the Class array keeps boolean.class. Every
		// boolean setter below uses the same encoding, so a patch reading the argument must expect
		// a Byte.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this,
				changeQuickRedirect, false, 2728, new Class[]{boolean.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions())
					.useUnlimitedSourceGeneratorsPool(flag);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).useUnlimitedSourceGeneratorsPool(flag);
		}
		return this;
	}


	/**
	 * @see RequestOptions#useAnimationPool(boolean)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this,
				changeQuickRedirect, false, 2729, new Class[]{boolean.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).useAnimationPool(flag);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).useAnimationPool(flag);
		}
		return this;
	}


	/**
	 * @see RequestOptions#onlyRetrieveFromCache(boolean)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> onlyRetrieveFromCache(
			boolean flag) {
		// With true, the load does not fall back to fetching the source, and it fails when nothing
		// is cached.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this,
				changeQuickRedirect, false, 2730, new Class[]{boolean.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions())
					.onlyRetrieveFromCache(flag);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).onlyRetrieveFromCache(flag);
		}
		return this;
	}


	/**
	 * @see RequestOptions#diskCacheStrategy(DiskCacheStrategy)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> diskCacheStrategy(
			@NonNull DiskCacheStrategy strategy) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{strategy}, this, changeQuickRedirect, false, 2731,
				new Class[]{DiskCacheStrategy.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).diskCacheStrategy(strategy);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).diskCacheStrategy(strategy);
		}
		return this;
	}


	/**
	 * @see RequestOptions#priority(Priority)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{priority}, this, changeQuickRedirect, false, 2732,
				new Class[]{Priority.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).priority(priority);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).priority(priority);
		}
		return this;
	}


	/**
	 * @see RequestOptions#placeholder(Drawable)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 2733,
				new Class[]{Drawable.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).placeholder(drawable);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).placeholder(drawable);
		}
		return this;
	}


	/**
	 * @see RequestOptions#placeholder(int)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
		// This int overload and the Drawable overload above are separate patch targets with
		// different numbers. Patching one leaves the other running its own body.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resourceId)}, this, changeQuickRedirect,
				false, 2734, new Class[]{int.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).placeholder(resourceId);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).placeholder(resourceId);
		}
		return this;
	}


	/**
	 * @see RequestOptions#fallback(Drawable)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 2735,
				new Class[]{Drawable.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).fallback(drawable);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).fallback(drawable);
		}
		return this;
	}


	/**
	 * @see RequestOptions#fallback(int)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
		// This is the resource id form of fallback. It stays independent of the Drawable form
		// above in the same way as placeholder.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resourceId)}, this, changeQuickRedirect,
				false, 2736, new Class[]{int.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).fallback(resourceId);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).fallback(resourceId);
		}
		return this;
	}


	/**
	 * @see RequestOptions#error(Drawable)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 2737,
				new Class[]{Drawable.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).error(drawable);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).error(drawable);
		}
		return this;
	}


	/**
	 * @see RequestOptions#error(int)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
		// This is the resource id form of error. It is distinct from error(Drawable) above and
		// from error(RequestBuilder) further down.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resourceId)}, this, changeQuickRedirect,
				false, 2738, new Class[]{int.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).error(resourceId);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).error(resourceId);
		}
		return this;
	}


	/**
	 * @see RequestOptions#theme(Resources.Theme)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{theme}, this, changeQuickRedirect, false, 2739,
				new Class[]{Resources.Theme.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).theme(theme);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).theme(theme);
		}
		return this;
	}


	/**
	 * @see RequestOptions#skipMemoryCache(boolean)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> skipMemoryCache(boolean flag) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this,
				changeQuickRedirect, false, 2740, new Class[]{boolean.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).skipMemoryCache(flag);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).skipMemoryCache(flag);
		}
		return this;
	}


	/**
	 * @see RequestOptions#override(int, int)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> override(int width, int height) {
		// Width and height are boxed in declaration order to line up with the two int.class
		// entries.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this,
				changeQuickRedirect, false, 2741, new Class[]{int.class, int.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).override(width, height);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).override(width, height);
		}
		return this;
	}


	/**
	 * @see RequestOptions#override(int)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> override(int size) {
		// This single-value overload is its own patch target, separate from override(int, int).
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false,
				2742, new Class[]{int.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).override(size);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).override(size);
		}
		return this;
	}


	/**
	 * @see RequestOptions#signature(Key)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> signature(@NonNull Key key) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 2743,
				new Class[]{Key.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).signature(key);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).signature(key);
		}
		return this;
	}


	/**
	 * @see RequestOptions#set(Option, Object)
	 */
	@CheckResult
	@NonNull
	public <T> GlideRequest<TranscodeType> set(
			@NonNull Option<T> option, @NonNull T value) {
		// Because T is erased, the Class array names Object.class for the value. A patch sees the
		// option value only as an Object.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{option, value}, this, changeQuickRedirect, false,
				2744, new Class[]{Option.class, Object.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).set(option, value);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).set(option, value);
		}
		return this;
	}


	/**
	 * @see RequestOptions#decode(Class)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceClass}, this, changeQuickRedirect, false,
				2745, new Class[]{Class.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).decode(resourceClass);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).decode(resourceClass);
		}
		return this;
	}


	/**
	 * @see RequestOptions#encodeFormat(Bitmap.CompressFormat)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{format}, this, changeQuickRedirect, false, 2746,
				new Class[]{Bitmap.CompressFormat.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).encodeFormat(format);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).encodeFormat(format);
		}
		return this;
	}


	/**
	 * @see RequestOptions#encodeQuality(int)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int value) {
		// The 0 to 100 range comes from the annotation and is enforced by lint only. Values
		// outside it pass straight through to GlideOptions.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false,
				2747, new Class[]{int.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).encodeQuality(value);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).encodeQuality(value);
		}
		return this;
	}


	/**
	 * @see RequestOptions#frame(long)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long value) {
		// The long is boxed to Long to match long.class. The lower bound of 0 is an annotation
		// hint, not a check.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(value)}, this, changeQuickRedirect, false,
				2748, new Class[]{long.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).frame(value);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).frame(value);
		}
		return this;
	}


	/**
	 * @see RequestOptions#format(DecodeFormat)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{format}, this, changeQuickRedirect, false, 2749,
				new Class[]{DecodeFormat.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).format(format);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).format(format);
		}
		return this;
	}


	/**
	 * @see RequestOptions#disallowHardwareConfig()
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> disallowHardwareConfig() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2750,
				new Class[0], GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).disallowHardwareConfig();
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).disallowHardwareConfig();
		}
		return this;
	}


	/**
	 * @see RequestOptions#downsample(DownsampleStrategy)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> downsample(
			@NonNull DownsampleStrategy strategy) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{strategy}, this, changeQuickRedirect, false, 2751,
				new Class[]{DownsampleStrategy.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).downsample(strategy);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).downsample(strategy);
		}
		return this;
	}


	/**
	 * @see RequestOptions#timeout(int)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int value) {
		// As with frame, the non-negative bound is declared and not checked here.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false,
				2752, new Class[]{int.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).timeout(value);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).timeout(value);
		}
		return this;
	}


	/**
	 * @see RequestOptions#optionalCenterCrop()
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> optionalCenterCrop() {
		// The optional variant leaves resource types it cannot transform untouched. The
		// non-optional centerCrop below expects a transformation for the resource type.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2753,
				new Class[0], GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).optionalCenterCrop();
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).optionalCenterCrop();
		}
		return this;
	}


	/**
	 * @see RequestOptions#centerCrop()
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> centerCrop() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2754,
				new Class[0], GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).centerCrop();
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).centerCrop();
		}
		return this;
	}


	/**
	 * @see RequestOptions#optionalFitCenter()
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> optionalFitCenter() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2755,
				new Class[0], GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).optionalFitCenter();
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).optionalFitCenter();
		}
		return this;
	}


	/**
	 * @see RequestOptions#fitCenter()
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> fitCenter() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2756,
				new Class[0], GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).fitCenter();
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).fitCenter();
		}
		return this;
	}


	/**
	 * @see RequestOptions#optionalCenterInside()
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> optionalCenterInside() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2757,
				new Class[0], GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).optionalCenterInside();
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).optionalCenterInside();
		}
		return this;
	}


	/**
	 * @see RequestOptions#centerInside()
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> centerInside() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2758,
				new Class[0], GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).centerInside();
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).centerInside();
		}
		return this;
	}


	/**
	 * @see RequestOptions#optionalCircleCrop()
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> optionalCircleCrop() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2759,
				new Class[0], GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).optionalCircleCrop();
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).optionalCircleCrop();
		}
		return this;
	}


	/**
	 * @see RequestOptions#circleCrop()
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> circleCrop() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2760,
				new Class[0], GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).circleCrop();
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).circleCrop();
		}
		return this;
	}


	/**
	 * @see RequestOptions#transform(Transformation)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> transform(
			@NonNull Transformation<Bitmap> transformation) {
		// This takes one Bitmap transformation. Use transforms below for several transformations
		// applied in order.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false,
				2761, new Class[]{Transformation.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).transform(transformation);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).transform(transformation);
		}
		return this;
	}


	/**
	 * @see RequestOptions#transforms(Transformation[])
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> transforms(
			@NonNull Transformation<Bitmap>... transformations) {
		// The varargs array goes in as a single element of Object[], so a patch receives the whole
		// array as one argument, matching Transformation[].class.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{transformations}, this, changeQuickRedirect, false,
				2762, new Class[]{Transformation[].class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).transforms(transformations);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).transforms(transformations);
		}
		return this;
	}


	/**
	 * @see RequestOptions#optionalTransform(Transformation)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> optionalTransform(
			@NonNull Transformation<Bitmap> transformation) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false,
				2763, new Class[]{Transformation.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions())
					.optionalTransform(transformation);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).optionalTransform(transformation);
		}
		return this;
	}


	/**
	 * @see RequestOptions#optionalTransform(Class, Transformation)
	 */
	@CheckResult
	@NonNull
	public <T> GlideRequest<TranscodeType> optionalTransform(
			@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
		// The resource class and transformation are passed as Class.class and
		// Transformation.class. The link between their type arguments is not visible to a patch.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceClass, transformation}, this,
				changeQuickRedirect, false, 2764, new Class[]{Class.class, Transformation.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions())
					.optionalTransform(resourceClass, transformation);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).optionalTransform(resourceClass, transformation);
		}
		return this;
	}


	/**
	 * @see RequestOptions#transform(Class, Transformation)
	 */
	@CheckResult
	@NonNull
	public <T> GlideRequest<TranscodeType> transform(
			@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
		// This is the non-optional form of the per-class transform above. Its patch number
		// differs, so the two can be redirected independently.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceClass, transformation}, this,
				changeQuickRedirect, false, 2765, new Class[]{Class.class, Transformation.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions())
					.transform(resourceClass, transformation);
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).transform(resourceClass, transformation);
		}
		return this;
	}


	/**
	 * @see RequestOptions#dontTransform()
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> dontTransform() {
		// Setting this replaces any transformation chosen earlier on this builder, so its position
		// in the call chain matters.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2766,
				new Class[0], GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).dontTransform();
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).dontTransform();
		}
		return this;
	}


	/**
	 * @see RequestOptions#dontAnimate()
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> dontAnimate() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2767,
				new Class[0], GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).dontAnimate();
		} else {
			requestOptions = new GlideOptions().apply(requestOptions).dontAnimate();
		}
		return this;
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> apply(
			@NonNull RequestOptions options) {
		// This override and the ones after it delegate to RequestBuilder and only narrow the
		// return type. The cast holds as long as the superclass returns this same builder.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 2768,
				new Class[]{RequestOptions.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		return (GlideRequest<TranscodeType>) super.apply(options);
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> transition(
			@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{transitionOptions}, this, changeQuickRedirect, false,
				2769, new Class[]{TransitionOptions.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		// A transition is tied to the result type, which is why the bound uses super
		// TranscodeType.
		return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> listener(
			@Nullable RequestListener<TranscodeType> requestListener) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{requestListener}, this, changeQuickRedirect, false,
				2770, new Class[]{RequestListener.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		// A null listener is accepted as declared.
		return (GlideRequest<TranscodeType>) super.listener(requestListener);
	}


	@Override
	@NonNull
	public GlideRequest<TranscodeType> error(
			@Nullable RequestBuilder<TranscodeType> errorBuilder) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{errorBuilder}, this, changeQuickRedirect, false,
				2771, new Class[]{RequestBuilder.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		// This override lacks @CheckResult, unlike its neighbours. It also takes a whole fallback
		// request rather than a drawable.
		return (GlideRequest<TranscodeType>) super.error(errorBuilder);
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> thumbnail(
			@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{thumbnailRequest}, this, changeQuickRedirect, false,
				2772, new Class[]{RequestBuilder.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
	}


	@Override
	@SafeVarargs
	@CheckResult
	@NonNull
	public final GlideRequest<TranscodeType> thumbnail(
			@Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
		// As with transforms, the array is wrapped as a single argument so a patch gets all
		// thumbnail requests together.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{thumbnailRequests}, this, changeQuickRedirect, false,
				2773, new Class[]{RequestBuilder[].class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
		// The float is boxed the same way as in sizeMultiplier. This overload is separate from the
		// two thumbnail overloads that take builders.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(sizeMultiplier)}, this, changeQuickRedirect,
				false, 2774, new Class[]{float.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> load(@Nullable Object model) {
		// This is the catch-all overload. Java picks the more specific load overloads below at
		// compile time, so patching this one does not redirect calls that pass a String, Uri, File
		// or the other listed types.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 2775,
				new Class[]{Object.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		return (GlideRequest<TranscodeType>) super.load(model);
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 2776,
				new Class[]{Bitmap.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		return (GlideRequest<TranscodeType>) super.load(bitmap);
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 2777,
				new Class[]{Drawable.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		return (GlideRequest<TranscodeType>) super.load(drawable);
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> load(@Nullable String string) {
		// A String model is dispatched here, not to load(Object), whenever its static type is
		// String.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false, 2778,
				new Class[]{String.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		return (GlideRequest<TranscodeType>) super.load(string);
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
		// This is the overload for a Uri model. It has its own patch number, separate from
		// load(String) even when the text is the same.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 2779,
				new Class[]{Uri.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		return (GlideRequest<TranscodeType>) super.load(uri);
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> load(@Nullable File file) {
		// This is the overload for a File model. A File passed as Object would go to load(Object)
		// instead.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 2780,
				new Class[]{File.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		return (GlideRequest<TranscodeType>) super.load(file);
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> load(
			@Nullable @DrawableRes @RawRes Integer resourceId) {
		// An int argument autoboxes and resolves to this overload rather than load(Object),
		// because Integer is more specific. A bare null matches several load overloads and needs a
		// cast to compile.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceId}, this, changeQuickRedirect, false, 2781,
				new Class[]{Integer.class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		return (GlideRequest<TranscodeType>) super.load(resourceId);
	}


	@Override
	@Deprecated
	@CheckResult
	public GlideRequest<TranscodeType> load(@Nullable URL url) {
		// This is the only public method without the patch hook, so an installed patch cannot
		// redirect calls to it.
		return (GlideRequest<TranscodeType>) super.load(url);
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
		// The byte array is passed whole as one argument, matching byte[].class in the Class
		// array.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 2782,
				new Class[]{byte[].class}, GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		return (GlideRequest<TranscodeType>) super.load(model);
	}


	@Override
	@CheckResult
	public GlideRequest<TranscodeType> clone() {
		// The option setters above change this builder in place. Clone first when the original
		// request must stay as configured.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2783,
				new Class[0], GlideRequest.class);
		if (result.isSupported) {
			return (GlideRequest<TranscodeType>) result.result;
		}
		// The cast relies on the copy keeping this object's runtime class.
		return (GlideRequest<TranscodeType>) super.clone();
	}
}

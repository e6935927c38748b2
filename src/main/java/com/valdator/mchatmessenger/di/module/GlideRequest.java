/*
 * Wraps Glide's request builder so that every configuration call returns GlideRequest rather than
 * the base RequestBuilder, and chained calls keep this type. Each public method forwards to the
 * same method on the superclass and casts the result back, so all state lives in the inherited
 * builder. A caller first picks a model with one of the load overloads and sets options,
 * listeners, thumbnails or an error request, in any order. Nothing is fetched until the finished
 * builder is started by the superclass.
 */
package com.valdator.mchatmessenger.di.module;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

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
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Extension to {@link RequestBuilder} of {@link GlideOptions}.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
		implements Cloneable {


	/**
	 * Copies the state of another builder while switching the transcode type.
	 * getDownloadOnlyRequest uses this to turn the current request into one that yields a File.
	 * Being package-private, only code in this package can create one this way.
	 */
	GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
		super(transcodeClass, other);
	}


	/**
	 * Starts a fresh builder bound to a Glide instance and the request manager that will own the
	 * request it later starts.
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
		// The copy keeps this request's model and settings. Then the download-only options
		// inherited from RequestBuilder are applied over them, so those options win wherever both
		// set the same thing.
		return new GlideRequest<File>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
	}


	/**
	 * @see RequestOptions#sizeMultiplier(float)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0, to = 1) float value) {
		// The 0 to 1 range in the annotation is checked only by lint, and
		// nothing here rejects other values.
		// Every option setter delegates to RequestBuilder, which changes this builder and returns
		// it, and only narrows the return type.
		return (GlideRequest<TranscodeType>) super.sizeMultiplier(value);
	}


	/**
	 * @see RequestOptions#useUnlimitedSourceGeneratorsPool(boolean)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(
			boolean flag) {
		// When true, source fetches run on an unbounded thread pool instead of the default limited
		// source pool.
		return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
	}


	/**
	 * @see RequestOptions#useAnimationPool(boolean)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
		// When true, the load runs on the executor Glide keeps for animated resources.
		return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
	}


	/**
	 * @see RequestOptions#onlyRetrieveFromCache(boolean)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> onlyRetrieveFromCache(
			boolean flag) {
		// With true, a load that misses both memory and disk cache fails instead of going to the
		// source, so the error path runs.
		return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
	}


	/**
	 * @see RequestOptions#diskCacheStrategy(DiskCacheStrategy)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> diskCacheStrategy(
			@NonNull DiskCacheStrategy strategy) {
		// Chooses whether original data, decoded resources, both or neither are written to and
		// read from the disk cache.
		return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
	}


	/**
	 * @see RequestOptions#priority(Priority)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
		// Orders this load against others waiting in the same queue. It does not cancel or pause
		// other loads.
		return (GlideRequest<TranscodeType>) super.priority(priority);
	}


	/**
	 * @see RequestOptions#placeholder(Drawable)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
		// Shown while the load is running. A null drawable means nothing is shown meanwhile.
		return (GlideRequest<TranscodeType>) super.placeholder(drawable);
	}


	/**
	 * @see RequestOptions#placeholder(int)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
		return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
	}


	/**
	 * @see RequestOptions#fallback(Drawable)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
		// Shown instead of the error drawable when the model given to load is null. With no
		// fallback set, a null model shows the error drawable.
		return (GlideRequest<TranscodeType>) super.fallback(drawable);
	}


	/**
	 * @see RequestOptions#fallback(int)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
		return (GlideRequest<TranscodeType>) super.fallback(resourceId);
	}


	/**
	 * @see RequestOptions#error(Drawable)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
		// Shown when the load fails, for example on a network error or a cache-only miss.
		return (GlideRequest<TranscodeType>) super.error(drawable);
	}


	/**
	 * @see RequestOptions#error(int)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
		return (GlideRequest<TranscodeType>) super.error(resourceId);
	}


	/**
	 * @see RequestOptions#theme(Resources.Theme)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
		// Theme used when resolving the placeholder, error and fallback resource ids into
		// drawables.
		return (GlideRequest<TranscodeType>) super.theme(theme);
	}


	/**
	 * @see RequestOptions#skipMemoryCache(boolean)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> skipMemoryCache(boolean flag) {
		// When true, the decoded resource is neither read from nor stored in the in-memory cache.
		// The disk cache is still governed by diskCacheStrategy.
		return (GlideRequest<TranscodeType>) super.skipMemoryCache(flag);
	}


	/**
	 * @see RequestOptions#override(int, int)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> override(int width, int height) {
		// Fixes the requested size in pixels instead of measuring the target view. For example,
		// override(200, 100) decodes toward 200 by 100 whatever the view's size.
		return (GlideRequest<TranscodeType>) super.override(width, height);
	}


	/**
	 * @see RequestOptions#override(int)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> override(int size) {
		// Same as override(size, size), so override(64) asks for 64 by 64.
		return (GlideRequest<TranscodeType>) super.override(size);
	}


	/**
	 * @see RequestOptions#signature(Key)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> signature(@NonNull Key key) {
		// Mixed into the cache key, so changing the key makes cached entries for the same model
		// miss and be loaded again.
		return (GlideRequest<TranscodeType>) super.signature(key);
	}


	/**
	 * @see RequestOptions#set(Option, Object)
	 */
	@CheckResult
	@NonNull
	public <T> GlideRequest<TranscodeType> set(
			@NonNull Option<T> option, @NonNull T value) {
		// Stores one typed option. The Option's type parameter ties the value's type to the option
		// at compile time.
		return (GlideRequest<TranscodeType>) super.set(option, value);
	}


	/**
	 * @see RequestOptions#decode(Class)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
		// Sets the resource class the data is decoded into before it is transcoded to
		// TranscodeType.
		return (GlideRequest<TranscodeType>) super.decode(resourceClass);
	}


	/**
	 * @see RequestOptions#encodeFormat(Bitmap.CompressFormat)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
		return (GlideRequest<TranscodeType>) super.encodeFormat(format);
	}


	/**
	 * @see RequestOptions#encodeQuality(int)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int value) {
		// Compression quality for bitmaps written to the disk cache. As with sizeMultiplier, the 0
		// to 100 range is checked only by lint.
		return (GlideRequest<TranscodeType>) super.encodeQuality(value);
	}


	/**
	 * @see RequestOptions#frame(long)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long value) {
		// Time in microseconds of the video frame to decode when the model is a video.
		return (GlideRequest<TranscodeType>) super.frame(value);
	}


	/**
	 * @see RequestOptions#format(DecodeFormat)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
		return (GlideRequest<TranscodeType>) super.format(format);
	}


	/**
	 * @see RequestOptions#disallowHardwareConfig()
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> disallowHardwareConfig() {
		// Keeps decoded bitmaps out of the hardware bitmap config, whose pixels software code
		// cannot read.
		return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
	}


	/**
	 * @see RequestOptions#downsample(DownsampleStrategy)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> downsample(
			@NonNull DownsampleStrategy strategy) {
		// Decides how far the source is scaled down while decoding, before any transformation
		// runs.
		return (GlideRequest<TranscodeType>) super.downsample(strategy);
	}


	/**
	 * @see RequestOptions#timeout(int)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int value) {
		// Read and connect timeout, in milliseconds, for Glide's default HTTP loader.
		return (GlideRequest<TranscodeType>) super.timeout(value);
	}


	/**
	 * @see RequestOptions#optionalCenterCrop()
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> optionalCenterCrop() {
		// The optional forms apply the transformation only to resource types that support it and
		// skip the rest. The required forms such as centerCrop make the load fail for types they
		// cannot transform.
		return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
	}


	/**
	 * @see RequestOptions#centerCrop()
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> centerCrop() {
		// Scales the image until it fills the target, then crops the overflow. A 400 by 200 image
		// into 100 by 100 scales by 0.5 to 200 by 100, and 50 pixels are cut from each side.
		return (GlideRequest<TranscodeType>) super.centerCrop();
	}


	/**
	 * @see RequestOptions#optionalFitCenter()
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> optionalFitCenter() {
		return (GlideRequest<TranscodeType>) super.optionalFitCenter();
	}


	/**
	 * @see RequestOptions#fitCenter()
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> fitCenter() {
		// Scales the image to fit wholly inside the target, keeping its aspect ratio. A 400 by 200
		// image into 100 by 100 scales by 0.25 to 100 by 50.
		return (GlideRequest<TranscodeType>) super.fitCenter();
	}


	/**
	 * @see RequestOptions#optionalCenterInside()
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> optionalCenterInside() {
		return (GlideRequest<TranscodeType>) super.optionalCenterInside();
	}


	/**
	 * @see RequestOptions#centerInside()
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> centerInside() {
		// Like fitCenter, but an image already smaller than the target keeps its size.
		return (GlideRequest<TranscodeType>) super.centerInside();
	}


	/**
	 * @see RequestOptions#optionalCircleCrop()
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> optionalCircleCrop() {
		return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
	}


	/**
	 * @see RequestOptions#circleCrop()
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> circleCrop() {
		// Center-crops to the target and then masks the result to a circle.
		return (GlideRequest<TranscodeType>) super.circleCrop();
	}


	/**
	 * @see RequestOptions#transform(Transformation)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> transform(
			@NonNull Transformation<Bitmap> transformation) {
		// Replaces the bitmap transformations set earlier rather than adding to them. Use
		// transforms to apply several at once.
		return (GlideRequest<TranscodeType>) super.transform(transformation);
	}


	/**
	 * @see RequestOptions#transforms(Transformation[])
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> transforms(
			@NonNull Transformation<Bitmap>... transformations) {
		// Combines the given transformations into one, applied in the order given.
		return (GlideRequest<TranscodeType>) super.transforms(transformations);
	}


	/**
	 * @see RequestOptions#optionalTransform(Transformation)
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> optionalTransform(
			@NonNull Transformation<Bitmap> transformation) {
		return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
	}


	/**
	 * @see RequestOptions#optionalTransform(Class, Transformation)
	 */
	@CheckResult
	@NonNull
	public <T> GlideRequest<TranscodeType> optionalTransform(
			@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
		// Like optionalTransform above, but for any resource class rather than Bitmap only.
		return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
	}


	/**
	 * @see RequestOptions#transform(Class, Transformation)
	 */
	@CheckResult
	@NonNull
	public <T> GlideRequest<TranscodeType> transform(
			@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
		return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
	}


	/**
	 * @see RequestOptions#dontTransform()
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> dontTransform() {
		// Removes every transformation set so far, including those added by centerCrop and similar
		// calls.
		return (GlideRequest<TranscodeType>) super.dontTransform();
	}


	/**
	 * @see RequestOptions#dontAnimate()
	 */
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> dontAnimate() {
		// Shows the resource without any transition animation.
		return (GlideRequest<TranscodeType>) super.dontAnimate();
	}


	/**
	 * Merges the given options over the current ones. Values set in the argument override, and
	 * values it leaves unset keep what this builder already had.
	 */
	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> apply(
			@NonNull BaseRequestOptions<?> options) {
		return (GlideRequest<TranscodeType>) super.apply(options);
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> transition(
			@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
		// Sets how the loaded resource is animated into the target. The type bound lets options
		// for a supertype of TranscodeType be used.
		return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> listener(
			@Nullable RequestListener<TranscodeType> requestListener) {
		// Replaces any listener set earlier on this builder. Passing null leaves none.
		return (GlideRequest<TranscodeType>) super.listener(requestListener);
	}


	@Override
	@NonNull
	public GlideRequest<TranscodeType> error(
			@Nullable RequestBuilder<TranscodeType> errorBuilder) {
		// Starts a whole second request when this one fails, unlike error(Drawable), which only
		// shows an image.
		return (GlideRequest<TranscodeType>) super.error(errorBuilder);
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> thumbnail(
			@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
		// Runs the given request in parallel and shows its result until the full request
		// completes. Passing null removes the thumbnail.
		return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
	}


	@Override
	@SafeVarargs
	@CheckResult
	@NonNull
	public final GlideRequest<TranscodeType> thumbnail(
			@Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
		// The method must be final because Java allows @SafeVarargs only on methods that cannot be
		// overridden.
		return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
		// Loads the same model as a thumbnail at the given fraction of the target size. For
		// example, 0.25 with a 400 by 400 target gives 100 by 100.
		return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> load(@Nullable Object model) {
		// This is the catch-all overload. Java picks the more specific load overloads below at
		// compile time for a String, Uri, File or the other listed types.
		return (GlideRequest<TranscodeType>) super.load(model);
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
		// Each load overload only records the model on this builder. The fetch starts later, when
		// the request is started.
		return (GlideRequest<TranscodeType>) super.load(bitmap);
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.load(drawable);
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> load(@Nullable String string) {
		// A string model is usually a URL or a file path, resolved by whichever loader Glide has
		// registered for it.
		return (GlideRequest<TranscodeType>) super.load(string);
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
		return (GlideRequest<TranscodeType>) super.load(uri);
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> load(@Nullable File file) {
		return (GlideRequest<TranscodeType>) super.load(file);
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> load(
			@Nullable @DrawableRes @RawRes Integer resourceId) {
		// An app resource id, either a drawable or a raw resource.
		return (GlideRequest<TranscodeType>) super.load(resourceId);
	}


	@Override
	@Deprecated
	@CheckResult
	public GlideRequest<TranscodeType> load(@Nullable URL url) {
		// Kept for URL models. A String or Uri form of the same address reaches the same loaders.
		return (GlideRequest<TranscodeType>) super.load(url);
	}


	@Override
	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
		// The bytes are decoded directly, with no fetch from a source.
		return (GlideRequest<TranscodeType>) super.load(model);
	}


	@Override
	@CheckResult
	public GlideRequest<TranscodeType> clone() {
		// The option setters above change this builder in place. Clone first when the original
		// request must stay as configured.
		// The cast relies on the copy keeping this object's runtime class.
		return (GlideRequest<TranscodeType>) super.clone();
	}
}

package com.galvatra.mliao.di.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.net.URL;

/**
 * Extends {@link RequestManager} to return type specific {@link GlideRequest} instances.
 * <p>
 * 继承于RequestManager，提供返回GlideRequest的类型特定的方法
 */
public class GlideRequests extends RequestManager {
    /**
     * Read by the guarded methods below. Their own body runs only when PatchProxy.isSupport
     * returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * lifecycle and treeNode go straight to RequestManager, which starts, pauses and clears this
     * manager's requests with that lifecycle.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Every typed request from this manager is built here as a GlideRequest. The casts in
     * asBitmap, asGif, asDrawable, asFile and the load overloads rely on the superclass creating
     * its requests through this method.
     */
    @NonNull
    @Override
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // A true isSupport result replaces the whole body, including the GlideRequest
        // construction.
        if (PatchProxy.isSupport(new Object[]{resourceClass}, this, changeQuickRedirect, false, 2784, new Class[]{Class.class}, GlideRequest.class)) {
            return (GlideRequest<ResourceType>) PatchProxy.accessDispatch(new Object[]{resourceClass}, this, changeQuickRedirect, false, 2784, new Class[]{Class.class}, GlideRequest.class);
        } else {
            return new GlideRequest<>(glide, this, resourceClass, context);
        }
    }

    /**
     * Merges requestOptions into the current defaults and returns this same manager, which is why
     * the cast is to GlideRequests.
     */
    @Override
    @NonNull
    public GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        if (PatchProxy.isSupport(new Object[]{requestOptions}, this, changeQuickRedirect, false, 2785, new Class[]{RequestOptions.class}, GlideRequests.class)) {
            return (GlideRequests) PatchProxy.accessDispatch(new Object[]{requestOptions}, this, changeQuickRedirect, false, 2785, new Class[]{RequestOptions.class}, GlideRequests.class);
        } else {
            return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
        }
    }

    /**
     * Replaces the defaults instead of merging them. The superclass stores them through
     * setRequestOptions, so they are kept as GlideOptions.
     */
    @Override
    @NonNull
    public GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        if (PatchProxy.isSupport(new Object[]{requestOptions}, this, changeQuickRedirect, false, 2786, new Class[]{RequestOptions.class}, GlideRequests.class)) {
            return (GlideRequests) PatchProxy.accessDispatch(new Object[]{requestOptions}, this, changeQuickRedirect, false, 2786, new Class[]{RequestOptions.class}, GlideRequests.class);
        } else {
            return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
        }
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2787, new Class[0], GlideRequest.class)) {
            return (GlideRequest<Bitmap>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2787, new Class[0], GlideRequest.class);
        } else {
            return (GlideRequest<Bitmap>) super.asBitmap();
        }
    }

    /**
     * The load fails if the decoded source is not a GIF.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<GifDrawable> asGif() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2788, new Class[0], GlideRequest.class)) {
            return (GlideRequest<GifDrawable>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2788, new Class[0], GlideRequest.class);
        } else {
            return (GlideRequest<GifDrawable>) super.asGif();
        }
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2789, new Class[0], GlideRequest.class)) {
            return (GlideRequest<Drawable>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2789, new Class[0], GlideRequest.class);
        } else {
            return (GlideRequest<Drawable>) super.asDrawable();
        }
    }

    /**
     * A Bitmap already in memory is not written to the disk cache.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, 2790, new Class[]{Bitmap.class}, GlideRequest.class)) {
            return (GlideRequest<Drawable>) PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, 2790, new Class[]{Bitmap.class}, GlideRequest.class);
        } else {
            return (GlideRequest<Drawable>) super.load(bitmap);
        }
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, 2791, new Class[]{Drawable.class}, GlideRequest.class)) {
            return (GlideRequest<Drawable>) PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, 2791, new Class[]{Drawable.class}, GlideRequest.class);
        } else {
            return (GlideRequest<Drawable>) super.load(drawable);
        }
    }

    /**
     * A null model is accepted. Glide reports it as a failed load and shows the fallback or error
     * drawable, if one is set.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        if (PatchProxy.isSupport(new Object[]{string}, this, changeQuickRedirect, false, 2792, new Class[]{String.class}, GlideRequest.class)) {
            return (GlideRequest<Drawable>) PatchProxy.accessDispatch(new Object[]{string}, this, changeQuickRedirect, false, 2792, new Class[]{String.class}, GlideRequest.class);
        } else {
            return (GlideRequest<Drawable>) super.load(string);
        }
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, 2793, new Class[]{Uri.class}, GlideRequest.class)) {
            return (GlideRequest<Drawable>) PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, 2793, new Class[]{Uri.class}, GlideRequest.class);
        } else {
            return (GlideRequest<Drawable>) super.load(uri);
        }
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, 2794, new Class[]{File.class}, GlideRequest.class)) {
            return (GlideRequest<Drawable>) PatchProxy.accessDispatch(new Object[]{file}, this, changeQuickRedirect, false, 2794, new Class[]{File.class}, GlideRequest.class);
        } else {
            return (GlideRequest<Drawable>) super.load(file);
        }
    }

    /**
     * resourceId must name a drawable or raw resource of the app.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        if (PatchProxy.isSupport(new Object[]{resourceId}, this, changeQuickRedirect, false, 2795, new Class[]{Integer.class}, GlideRequest.class)) {
            return (GlideRequest<Drawable>) PatchProxy.accessDispatch(new Object[]{resourceId}, this, changeQuickRedirect, false, 2795, new Class[]{Integer.class}, GlideRequest.class);
        } else {
            return (GlideRequest<Drawable>) super.load(resourceId);
        }
    }

    /**
     * This deprecated overload is unguarded and always calls the superclass directly.
     */
    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    /**
     * Raw bytes skip the disk cache unless the request options say otherwise.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 2796, new Class[]{byte[].class}, GlideRequest.class)) {
            return (GlideRequest<Drawable>) PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, 2796, new Class[]{byte[].class}, GlideRequest.class);
        } else {
            return (GlideRequest<Drawable>) super.load(model);
        }
    }

    /**
     * The model's class needs a registered ModelLoader, or the load fails when it starts.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 2797, new Class[]{Object.class}, GlideRequest.class)) {
            return (GlideRequest<Drawable>) PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, 2797, new Class[]{Object.class}, GlideRequest.class);
        } else {
            return (GlideRequest<Drawable>) super.load(model);
        }
    }

    /**
     * Fetches the source into the disk cache and yields the cached File instead of a decoded
     * image.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2798, new Class[0], GlideRequest.class)) {
            return (GlideRequest<File>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2798, new Class[0], GlideRequest.class);
        } else {
            return (GlideRequest<File>) super.downloadOnly();
        }
    }

    /**
     * Shorthand for downloadOnly followed by load(model).
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 2799, new Class[]{Object.class}, GlideRequest.class)) {
            return (GlideRequest<File>) PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, 2799, new Class[]{Object.class}, GlideRequest.class);
        } else {
            return (GlideRequest<File>) super.download(model);
        }
    }

    /**
     * Yields a File like downloadOnly, but without the download-only options applied.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> asFile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2800, new Class[0], GlideRequest.class)) {
            return (GlideRequest<File>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2800, new Class[0], GlideRequest.class);
        } else {
            return (GlideRequest<File>) super.asFile();
        }
    }

    /**
     * Stored options are always GlideOptions. An existing GlideOptions is kept as the same
     * instance. Anything else is copied onto a new GlideOptions, and toSet itself is left
     * unchanged.
     */
    @Override
    public void setRequestOptions(@NonNull RequestOptions toSet) {
        if (PatchProxy.isSupport(new Object[]{toSet}, this, changeQuickRedirect, false, 2801, new Class[]{RequestOptions.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{toSet}, this, changeQuickRedirect, false, 2801, new Class[]{RequestOptions.class}, Void.TYPE);
        } else if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}

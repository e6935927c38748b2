package com.galvatra.mliao.di.module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

/**
 * The entry point for interacting with Glide, returning {@link GlideRequests} instances.
 * <p>
 * 执行Glide操作的交互入口
 */
public final class GlideApp {
    /**
     * Read by every guarded method below. Each one reaches its Glide counterpart only when
     * PatchProxy.isSupport returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 私有构造
     */
    private GlideApp() {
    }

    /**
     * Annotated nullable, so callers must handle a null directory before writing to it.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // When isSupport is true, the dispatched result is returned and Glide is not called. Both
        // branches must keep the File return type.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 2645, new Class[]{Context.class}, File.class)) {
            return (File) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 2645, new Class[]{Context.class}, File.class);
        } else {
            return Glide.getPhotoCacheDir(context);
        }
    }

    /**
     * cacheName selects a subdirectory of the photo cache. The same null rule as the overload
     * above applies.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        if (PatchProxy.isSupport(new Object[]{context, cacheName}, null, changeQuickRedirect, true, 2646, new Class[]{Context.class, String.class}, File.class)) {
            return (File) PatchProxy.accessDispatch(new Object[]{context, cacheName}, null, changeQuickRedirect, true, 2646, new Class[]{Context.class, String.class}, File.class);
        } else {
            return Glide.getPhotoCacheDir(context, cacheName);
        }
    }

    /**
     * Returns the process-wide Glide instance, built on the first call from the given context.
     */
    @NonNull
    public static Glide get(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 2647, new Class[]{Context.class}, Glide.class)) {
            return (Glide) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 2647, new Class[]{Context.class}, Glide.class);
        } else {
            return Glide.get(context);
        }
    }

    /**
     * This overload has no PatchProxy guard, so it always calls Glide.init directly. The
     * annotations mark it as a test hook.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    @Deprecated
    public static void init(Glide glide) {
        Glide.init(glide);
    }

    /**
     * Test hook that installs a Glide configured from builder instead of the default setup.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        if (PatchProxy.isSupport(new Object[]{context, builder}, null, changeQuickRedirect, true, 2648, new Class[]{Context.class, GlideBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, builder}, null, changeQuickRedirect, true, 2648, new Class[]{Context.class, GlideBuilder.class}, Void.TYPE);
        } else {
            Glide.init(context, builder);
        }
    }

    /**
     * Test hook that drops the singleton, so the next get or with call builds a new instance.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 2649, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], null, changeQuickRedirect, true, 2649, new Class[0], Void.TYPE);
        } else {
            Glide.tearDown();
        }
    }

    /**
     * The cast succeeds only if Glide's request manager factory produces GlideRequests. Any other
     * RequestManager throws ClassCastException here and in every with overload below.
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 2650, new Class[]{Context.class}, GlideRequests.class)) {
            return (GlideRequests) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 2650, new Class[]{Context.class}, GlideRequests.class);
        } else {
            return (GlideRequests) Glide.with(context);
        }
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 2651, new Class[]{Activity.class}, GlideRequests.class)) {
            return (GlideRequests) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, 2651, new Class[]{Activity.class}, GlideRequests.class);
        } else {
            return (GlideRequests) Glide.with(activity);
        }
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 2652, new Class[]{FragmentActivity.class}, GlideRequests.class)) {
            return (GlideRequests) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, 2652, new Class[]{FragmentActivity.class}, GlideRequests.class);
        } else {
            return (GlideRequests) Glide.with(activity);
        }
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, 2653, new Class[]{Fragment.class}, GlideRequests.class)) {
            return (GlideRequests) PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, 2653, new Class[]{Fragment.class}, GlideRequests.class);
        } else {
            return (GlideRequests) Glide.with(fragment);
        }
    }

    /**
     * This framework Fragment overload is unguarded and always calls Glide directly.
     */
    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull android.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * Glide picks the lifecycle from the fragment or activity that holds the view.
     */
    @NonNull
    public static GlideRequests with(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, 2654, new Class[]{View.class}, GlideRequests.class)) {
            return (GlideRequests) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, 2654, new Class[]{View.class}, GlideRequests.class);
        } else {
            return (GlideRequests) Glide.with(view);
        }
    }
}

/*
 * Static entry point that forwards every call to Glide's own static methods and holds no state of
 * its own; the Glide singleton and its lifecycle stay inside Glide. Its with overloads cast the
 * returned RequestManager to GlideRequests, so callers chain typed GlideRequest builders instead
 * of the plain ones.
 */
package com.valdator.mchatmessenger.di.module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * The entry point for interacting with Glide, returning {@link GlideRequests} instances.
 * <p>
 * 执行Glide操作的交互入口
 */
public final class GlideApp {
    /**
     * 私有构造
     */
    private GlideApp() {
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // Returns the default directory for Glide's disk cache of decoded photos; the annotation
        // allows null when no cache directory is available.
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        // Same as above, but cacheName selects a named subdirectory.
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        // Returns the shared Glide instance and creates it on first use.
        return Glide.get(context);
    }

    /**
     * Calls Glide.init directly. The annotations mark it as a test hook.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    @Deprecated
    public static void init(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Builds the singleton from the given builder instead of the default settings; tearDown
        // clears it so a test can call init again.
        Glide.init(context, builder);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        Glide.tearDown();
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast succeeds only when Glide's request manager for this context is a GlideRequests;
        // any other RequestManager type throws ClassCastException here.
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull android.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        // Glide takes the lifecycle from the Activity or Fragment that holds the view, so requests
        // stop when that screen goes away.
        return (GlideRequests) Glide.with(view);
    }
}

/*
 * Static image-loading entry points that take a target ImageView, a URL and optional placeholder
 * or error drawables. Every body is empty, so a call leaves the view as it was and reads none of
 * its arguments.
 */
package com.galvatra.mliao.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

// All loaders are no-ops.
public class GlideUtil {
    public static void fetchImage(ImageView view, String url) {
    }

    public static void fetchCircleImage(ImageView view, String url) {
    }

    public static void fetchCircleImage(ImageView view, String url, Drawable load) {
    }

    public static void fetchImageWithLoad(ImageView view, String url, Drawable load) {
    }

    public static void fetchImageWithError(ImageView view, String url, Drawable error) {
    }

    public static void fetchImageWithLoadAndError(ImageView view, String url, Drawable load, Drawable error) {
    }

}

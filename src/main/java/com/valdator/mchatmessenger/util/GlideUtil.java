/*
 * Static image-loading entry points that take a target ImageView, a URL and optional placeholder
 * or error drawables, including circular variants. Each method body is empty, so a call returns
 * without changing the view.
 */
package com.valdator.mchatmessenger.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class GlideUtil {

    public static void fetchImage(ImageView imageView, String url) {
    }

    public static void fetchImageWithLoad(ImageView imageView, String url, Drawable loadImage) {
    }

    public static void fetchImageWithError(ImageView imageView, String url, Drawable errorImage) {
    }

    public static void fetchImageWithLoadAndError(ImageView imageView, String url, Drawable loadImage, Drawable errorImage) {
    }

    public static void fetchCircleImage(ImageView imageView, String url) {
    }

    public static void fetchCircleImage(ImageView imageView, String url, Drawable loadImage) {
    }
}

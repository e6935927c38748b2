/*
 * Static data-binding adapters that turn layout attributes into view updates. One adapter toggles
 * visibility, and the rest hand an ImageView, a URL and optional placeholder or error drawables to
 * GlideUtil. The binding framework picks the adapter whose attribute set matches what a layout
 * supplies, so the overloads with more attributes serve layouts that also set load or error. Only
 * the imageUrl-alone and imageUrl-with-error adapters skip the fetch when the URL is null or
 * empty.
 */
package com.galvatra.mliao.binding;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galvatra.mliao.util.GlideUtil;

public class BindingAdapters {
    @BindingAdapter("visibleGone")
    public static void showHide(View view, boolean show) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("imageUrl")
    public static void bindImage(ImageView imageView, String imageUrl) {
        // With a null or empty URL no fetch starts, and the ImageView keeps whatever drawable it
        // already shows.
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtil.fetchImage(imageView, imageUrl);
        }
    }

    @BindingAdapter("headerImg")
    public static void bindCircleImage(ImageView imageView, String imageUrl) {
        // Unlike bindImage, no empty check is made here, so a null or empty URL still reaches
        // GlideUtil.
        GlideUtil.fetchCircleImage(imageView, imageUrl);
    }

    @BindingAdapter({"headerImg", "load"})
    public static void bindCircleImage(ImageView imageView, String imageUrl, Drawable loadDrawable) {
        GlideUtil.fetchCircleImage(imageView, imageUrl, loadDrawable);
    }

    @BindingAdapter({"imageUrl", "load"})
    public static void bindImageWithLoad(ImageView imageView, String imageUrl, Drawable loadDrawable) {
        GlideUtil.fetchImageWithLoad(imageView, imageUrl, loadDrawable);
    }

    @BindingAdapter({"imageUrl", "error"})
    public static void bindImageWithError(ImageView imageView, String imageUrl, Drawable errorDrawable) {
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtil.fetchImageWithError(imageView, imageUrl, errorDrawable);
        }
    }

    @BindingAdapter({"imageUrl", "load", "error"})
    public static void bindImageWithLoadAndError(ImageView imageView, String imageUrl, Drawable loadDrawable, Drawable errorDrawable) {
        GlideUtil.fetchImageWithLoadAndError(imageView, imageUrl, loadDrawable, errorDrawable);
    }
}

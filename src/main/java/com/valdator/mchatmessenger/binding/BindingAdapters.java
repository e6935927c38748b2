/*
 * Data-binding adapters that let layout XML attributes control view visibility and image loading
 * through GlideUtil. Data binding picks each static method by the set of attributes on a view.
 * Adapters marked requireAll apply only when every attribute they list is set on the view.
 */
package com.valdator.mchatmessenger.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.valdator.mchatmessenger.util.GlideUtil;

public class BindingAdapters {

    /**
     * isShow true gives VISIBLE and false gives GONE, so a hidden view also gives up its layout
     * space instead of only turning invisible.
     */
    @BindingAdapter(value = {"isShow"})
    public static void showHide(View view, boolean isShow) {
        view.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter({"imgUrl"})
    public static void bindImage(ImageView iv, String url) {
        // A null or empty URL skips the load and leaves whatever the view already shows.
        if (!TextUtils.isEmpty(url)) {
            GlideUtil.fetchImage(iv, url);
        }
    }

    @BindingAdapter({"circleImage"})
    public static void bindCircleImage(ImageView iv, String url) {
        GlideUtil.fetchCircleImage(iv, url);
    }

    @BindingAdapter({"circleImage", "holderDrawable"})
    public static void bindCircleImage(ImageView iv, String url, Drawable drawable) {
        GlideUtil.fetchCircleImage(iv, url, drawable);
    }

    @BindingAdapter(value = {"imgUrl", "loadImg"}, requireAll = true)
    public static void bindImageWithLoad(ImageView iv, String url, Drawable loadDrawable) {
        GlideUtil.fetchImageWithLoad(iv, url, loadDrawable);
    }

    @BindingAdapter(value = {"imgUrl", "errorImg"}, requireAll = true)
    public static void bindImageWithError(ImageView iv, String url, Drawable errorDrawable) {
        // Same empty-URL guard as bindImage: with no URL, the error drawable is not applied
        // either, because the Glide call is skipped entirely.
        if (!TextUtils.isEmpty(url)) {
            GlideUtil.fetchImageWithError(iv, url, errorDrawable);
        }
    }

    @BindingAdapter(value = {"imgUrl", "loadImg", "errorImg"}, requireAll = true)
    public static void bindImageWithLoadAndError(ImageView iv, String url, Drawable loadDrawable, Drawable errorDrawable) {
        GlideUtil.fetchImageWithLoadAndError(iv, url, loadDrawable, errorDrawable);
    }
}

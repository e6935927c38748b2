/*
 * Hooks into Glide when it is set up and replaces the loader for GlideUrl models, so network
 * images are fetched as OkHttp streams.
 */
package com.valdator.mchatmessenger.di.module;

import android.content.Context;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * 应用定义的{@link AppGlideModule}，让Glide通过OkHttp加载网络图片。
 */
public final class MyAppGlideModule extends AppGlideModule {
    /**
     * 定义Glide组件
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        final OkHttpClient client = new OkHttpClient();
        // replace removes the existing GlideUrl-to-InputStream loaders before adding this one; the
        // single client is shared by all URL loads.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}

/*
 * Lazily builds one client with a 15 s connect timeout and 30 s read and write timeouts, and hands
 * the same client to every caller.
 */
package com.valdator.mchatmessenger.util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * One OkHttpClient for plain requests, so its connection pool and threads are shared.
 */
public class OkHttpClientUtils {
    private static volatile OkHttpClient sClient;

    private OkHttpClientUtils() {
    }

    public static OkHttpClient getClient() {
        // Double-checked locking: volatile lets other threads see the finished client, and the
        // second check inside the lock stops two threads from both building one.
        if (sClient == null) {
            synchronized (OkHttpClientUtils.class) {
                if (sClient == null) {
                    sClient = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return sClient;
    }
}

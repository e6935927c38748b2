/*
 * OkHttp interceptor that retries failed requests whose URL contains "get_user_offline", waiting
 * between attempts; other requests pass through once.
 */
package com.valdator.mchatmessenger.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description: 重试拦截器
 */

public class RetryInterceptor implements Interceptor {

    private final static int RETRY_INTERVAL = 3000;
    /**
     * At most 5 attempts in total, with 3000 ms sleeps adding up to 12 seconds.
     */
    static final int RETRY_COUNT = 4;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(chain.request());
        String url = request.url().url().toString();
        if (url.contains("get_user_offline")) {
            int tryCount = 0;
            // A 404 ends the loop without retrying.
            while ((response == null || !response.isSuccessful()) && tryCount < RETRY_COUNT && response.code() != 404) {
                try {
                    Thread.sleep(RETRY_INTERVAL);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } finally {
                    // Closes the old response first; OkHttp rejects a new proceed while it stays
                    // open.
                    response.close();
                }
                tryCount++;
                response = chain.proceed(chain.request());
            }
        }
        return response;
    }
}

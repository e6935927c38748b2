/*
 * Rethrows any exception from the rest of the chain as an IOException that keeps only its message,
 * so callers see a single exception type.
 */
package com.valdator.mchatmessenger.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 网络错误拦截器
 */

public class NetExceptionHandlerInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Response response;
        try {
            response = chain.proceed(chain.request());
        } catch (Exception e) {

            throw new IOException(e.getMessage());
        }
        return response;
    }
}

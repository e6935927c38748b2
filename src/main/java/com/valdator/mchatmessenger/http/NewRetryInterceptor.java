/*
 * OkHttp interceptor that re-sends a failed request to another host. After the first attempt, a
 * response that is unsuccessful with a code below 500 triggers up to retryNum retries, each on a
 * host derived from the previous request's host. Server errors of 500 and above are returned
 * without any retry.
 */
package com.valdator.mchatmessenger.http;

import com.valdator.mchatmessenger.global.HostManager;
import com.teltano.bxlib.log.BLog;

import java.io.IOException;
import java.net.URL;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NewRetryInterceptor implements Interceptor {

    public static final String TYPE_IM_WEB_HOST = "im_web_host";

    private final String mType;
    private final int retryNum;

    public NewRetryInterceptor(String type, int retryNum) {
        mType = type;
        this.retryNum = retryNum;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //第一次必须要请求一次
        Response response = chain.proceed(request);
        BLog.i("RETRY_INTERCEPT", "current thread: " + Thread.currentThread().getName());
        BLog.i("RETRY_INTERCEPT", "response: " + response.code());
        int tryNum = retryNum;
        // Example: with retryNum 2, a first 404 allows two more attempts; a 2xx ends the loop
        // early, and a 503 is returned as is.
        while ((tryNum > 0) && (!response.isSuccessful()) && (response.code() < 500)) {
            BLog.i("RETRY_INTERCEPT", "current request url: " + request.url().url());
            URL url = new URL(newReqUrl(request.url().host()));
            // Only the host changes; the scheme, port, path and query of the request are kept.
            HttpUrl newUrl = request.url().newBuilder().host(url.getHost()).build();
            BLog.i("RETRY_INTERCEPT", "new request url: " + newUrl.url());
            request = request.newBuilder().url(newUrl).build();
            try {
                Response retryResponse = chain.proceed(request);
                response.close();
                response = retryResponse;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                tryNum--;
            }
        }
        return response;
    }

    private String newReqUrl(String oldUrl) {
        if (TYPE_IM_WEB_HOST.equals(mType)) {
            return HostManager.getInstance().getImWebHost(oldUrl);
        }

        return oldUrl;
    }
}

/*
 * OkHttp interceptor that alters only requests whose URL contains get_user_offline. For those it
 * adds Connection: close, proceeds with a 15-second connect timeout and buffers the whole body. It
 * gunzips the body when it starts with the gzip magic bytes and rebuilds the response with a JSON
 * media type and no Content-Encoding header. All other requests pass through unchanged.
 */
package com.galvatra.mliao.http;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.GzipSource;
import okio.Okio;

public class GZipInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Response intercept(Chain chain) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 3209, new Class[]{Chain.class}, Response.class);
        if (result.isSupported) {
            return (Response) result.result;
        }
        Request request = chain.request();
        if (request.url().url().toString().contains("get_user_offline")) {
            Request.Builder builder = request.newBuilder()
                    .addHeader("Connection", "close");
            request = builder.build();
            Response response = chain.withConnectTimeout(15, TimeUnit.SECONDS).proceed(request);

            // When no body came back, the request is sent again through the plain chain and that
            // second response is returned as is.
            if (response == null || response.body() == null) {
                return chain.proceed(request);
            }
            // bytes() reads the body fully into memory and closes it, so the rebuilt response has
            // to carry these bytes instead of the original body.
            byte[] bytes = response.body().bytes();
            if (bytes == null) bytes = new byte[0];
            // The length check keeps inGZIPFormat from indexing past an empty or one-byte body.
            if (bytes.length >= 2 && inGZIPFormat(bytes)) {
                GzipSource gzipSource = new GzipSource(Okio.source(new ByteArrayInputStream(bytes)));
                bytes = Okio.buffer(gzipSource).readByteArray();
            }
            return response.newBuilder()
                    .body(ResponseBody.create(MediaType.parse(" application/json"), bytes))
                    .removeHeader("Content-Encoding")
                    .build();
        }
        return chain.proceed(request);
    }

    private boolean inGZIPFormat(byte[] bytes) {
        // Reads the first two bytes as a little-endian number: bytes 0x1f, 0x8b give 0x8b1f, which
        // equals GZIPInputStream.GZIP_MAGIC.
        int ret = bytes[0] & 0xff;
        ret |= ((bytes[1] & 0xff) << 8);
        return ret == GZIPInputStream.GZIP_MAGIC;
    }
}

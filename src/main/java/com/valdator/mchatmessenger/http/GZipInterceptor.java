/*
 * Rewrites response bodies for two groups of URLs and passes all other requests through unchanged.
 * URLs containing "get_user_offline" or "/favorite" are read whole and gunzipped if they start
 * with the gzip magic. URLs containing "uom/v4" are first AES-decrypted with a key and IV derived
 * from the current user's jid, then gunzipped the same way. Both groups force "Connection: close"
 * and a 15-second connect timeout. Both rebuild the response with the new body and without
 * Content-Encoding.
 */
package com.valdator.mchatmessenger.http;

import android.text.TextUtils;
import android.util.Log;

import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.util.JIDXORUtils;
import com.valdator.mchatmessenger.util.encrypt.AesUtils;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.utils.OfflineMsgUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;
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

    @Override
    public Response intercept(Chain chain) throws IOException {
        // 是否包含特定的 URL
        Request request = chain.request();
        Log.e("GZipInterceptor", "url:" + request.url());
        // Matching is a substring test on the full URL text, query included, so any URL containing
        // these words takes this branch.
        if (request.url().url().toString().contains("get_user_offline") || request.url().url().toString().contains("/favorite")) {
            request = request.newBuilder().addHeader("Connection", "close").build();
            // 设置超时时长
            Response response = chain.withConnectTimeout(15, TimeUnit.SECONDS).proceed(request);
            byte[] rawBytes;
            if (response == null || response.body() == null) return chain.proceed(request);

            // bytes() reads the whole body into memory and closes it, so the response must be
            // rebuilt with a new body, as done below.
            rawBytes = response.body().bytes(); // 读取数据，这里是 GZIP 压缩后的数据
            if (rawBytes == null) {
                rawBytes = new byte[]{};
            }
            byte[] decompressedBytes;
            // The length check is needed because inGZIPFormat reads indexes 0 and 1 without a
            // guard. Bodies without the magic are passed on unchanged.
            if (rawBytes.length >= 2 && inGZIPFormat(rawBytes)) {
                // 创建 Okio Buffer 解压缩
                decompressedBytes = Okio.buffer(new GzipSource(Okio.source(new ByteArrayInputStream(rawBytes)))).readByteArray();
            } else decompressedBytes = rawBytes; // 没有 GZIP 头部时原样使用

            // 创建新的响应，并移除 "Content-Encoding" header
            Response newResponse = response.newBuilder().body(ResponseBody.create(MediaType.parse(" application/json"), decompressedBytes)).removeHeader("Content-Encoding").build();
            return newResponse;
        } else if (request.url().url().toString().contains("uom/v4")) {
            request = request.newBuilder().addHeader("Connection", "close").build();
            // 设置超时时长
            Response response = chain.withConnectTimeout(15, TimeUnit.SECONDS).proceed(request);
            // Here a missing body returns the response as it came back.
            if (response == null || response.body() == null) return response;

            Response newResponse = response;
            byte[] rawBytes;
            rawBytes = response.body().bytes(); // 读取数据，这里是加密后的数据
            if (rawBytes == null) rawBytes = new byte[]{};
            // The jid without its service part is the base of the key. A leading nine-character
            // "username_" is stripped, so "username_abc" becomes "abc". The length check leaves a
            // bare "username_" as it is.
            String jid = JidFactory.deleteService(Variables.getInstance().getJid());
            if (!TextUtils.isEmpty(jid)) {
                if (jid.length() > 9 && jid.startsWith("username_")) {
                    jid = jid.substring(9);
                }

                // Decryption only runs when the split yields exactly two parts. A null list or any
                // other size leaves the bytes as received.
                List<String> parityList = JIDXORUtils.splitStrForParity(jid);
                if (parityList != null) {
                    try {
                        if (parityList.size() == 2) {
                            byte[] iv;
                            byte[] key;
                            // In version "1" the key uses the first part and the second part
                            // reversed, so "abc" becomes "cba", while the IV uses both parts
                            // unreversed. Any other version derives the key from the first part
                            // and the IV from the second.
                            StringBuffer reverseStr = new StringBuffer().append(parityList.get(1));
                            if (OfflineMsgUtils.getEVersion().equals("1")) {
                                key = JIDXORUtils.getEncryptKeyV1(parityList.get(0), reverseStr.reverse().toString());
                                iv = JIDXORUtils.getIvV1(parityList.get(0), parityList.get(1));
                            } else {
                                String decryptKey = JIDXORUtils.getEncryptKeyV2(parityList.get(0));
                                key = decryptKey.getBytes();
                                iv = JIDXORUtils.getEncryptIVV2(parityList.get(1)).getBytes();
                            }
                            rawBytes = AesUtils.decryptAES(rawBytes, AesUtils.generateAESKey(key), iv);
                            // The gzip check runs only after decryption, because the magic bytes
                            // are visible only in the decrypted data.
                            if (rawBytes.length >= 2 && inGZIPFormat(rawBytes)) {
                                // 创建 Okio Buffer 解压缩
                                rawBytes = Okio.buffer(new GzipSource(Okio.source(new ByteArrayInputStream(rawBytes)))).readByteArray();
                            }
                        }
                    } catch (Exception e) {
                        // On any exception the body keeps whatever rawBytes held at that point:
                        // still encrypted, or decrypted but not yet decompressed.
                        e.printStackTrace();
                    }
                }
            }
            // 创建新的响应，并移除 "Content-Encoding" header
            newResponse = response.newBuilder()
                    .body(ResponseBody.create(MediaType.parse(" application/json"), rawBytes))
                    .removeHeader("Content-Encoding")
                    .build();

            return newResponse;
        }
        return chain.proceed(request);
    }

    /**
     * Builds a 16-bit value from byte 0 as the low byte and byte 1 as the high byte, which is the
     * form GZIPInputStream.GZIP_MAGIC uses.
     */
    private boolean inGZIPFormat(byte[] bytes) {
        return ((bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8)) == GZIPInputStream.GZIP_MAGIC;
    }
}

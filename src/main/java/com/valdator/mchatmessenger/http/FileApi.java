/*
 * File transfer calls whose target is passed per call through @Url, so each call can address a
 * different file or host.
 */
package com.valdator.mchatmessenger.http;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileApi {

    /**
     * Uploads with PUT. The token and jid travel in the query string, and the content type is sent
     * as a header.
     */
    @PUT
    @Streaming
    Call<ResponseBody> upFile(@Header("authorization") String Authorization, @Header("Content-Type") String type, @Url String url, @Body RequestBody file, @Query("token") String token, @Query("jid") String jid);

    @GET
    @Streaming
    @Headers("Accept-Encoding:null")
    Call<ResponseBody> downFile(@Url String url, @Header("Range") String range);

    @GET
    Call<ResponseBody> newDownFile(@Url String url);

}

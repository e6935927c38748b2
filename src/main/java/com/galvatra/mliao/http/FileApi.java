/*
 * Retrofit declarations for file transfer against full URLs: a ranged streaming download, a plain
 * download, and a streaming PUT upload carrying token and jid query parameters.
 */
package com.galvatra.mliao.http;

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
     * Streaming leaves the body unbuffered so a large file can be read incrementally, and the
     * Range header lets a caller request from a byte offset.
     */
    @Streaming
    @GET
    @Headers({ "Accept-Encoding:null" })
    Call<ResponseBody> downFile(@Url String url, @Header("Range") String range);
    @GET
    Call<ResponseBody> newDownFile(@Url String url);
    @PUT
    @Streaming
    Call<ResponseBody> upFile(@Header("Content-Type") String contentType, @Url String url, @Body RequestBody file, @Query("token") String token, @Query("jid") String jid);
}

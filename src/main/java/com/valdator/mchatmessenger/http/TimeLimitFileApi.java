/*
 * Retrofit interface for uploading to a time-limited file store with a single PUT request.
 */
package com.valdator.mchatmessenger.http;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface TimeLimitFileApi {

    @Streaming
    @PUT
    Call<ResponseBody> upFile(@Header("authorization") String authorization,
                              @Header("Content-Type") String contentType,
                              @Url String url,
                              @Body RequestBody requestBody,
                              @Query("token") String token,
                              @Query("jid") String jid);

}

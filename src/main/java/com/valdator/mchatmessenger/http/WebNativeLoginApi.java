/*
 * Retrofit interface that sends a WebNativeLoginRequest as JSON to /server_status, resolved from
 * the host root, and returns the raw response body.
 */
package com.valdator.mchatmessenger.http;

import com.valdator.mchatmessenger.bean.WebNativeLoginRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface WebNativeLoginApi {

    @Headers("Content-Type: application/json")
    @POST("/server_status")
    Call<ResponseBody> webLocin(@Body WebNativeLoginRequest bean);

}

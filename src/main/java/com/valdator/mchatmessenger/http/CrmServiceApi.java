/*
 * Retrofit calls that post JSON bodies and return the raw reply body for the caller to parse.
 */
package com.valdator.mchatmessenger.http;

import com.valdator.mchatmessenger.bean.SecureCrtRequest;
import com.valdator.mchatmessenger.vo.OfficialAccountsRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CrmServiceApi {

    /**
     * The path starts with "/", so Retrofit resolves it from the host root and ignores any path in
     * the base URL.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/mchat/publish/get_service")
    Call<ResponseBody> fetchOfficialAccount(@Body OfficialAccountsRequest officialAccountsRequestBean);


    /**
     * Also rooted at the host, and additionally sends the given token as the authorization header.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/iapi/destroy_data/alert")
    Call<ResponseBody> post_secure_crt(@Header("authorization") String token, @Body SecureCrtRequest secureCrtRequest);

}

/*
 * Declares a Retrofit call that POSTs an official-accounts request body as JSON to the publish
 * endpoint and delivers the wrapped reply as LiveData.
 */
package com.valdator.mchatmessenger.api;

import androidx.lifecycle.LiveData;

import com.valdator.mchatmessenger.vo.OfficialAccountsList;
import com.valdator.mchatmessenger.vo.OfficialAccountsRequest;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CrmService {
    @Headers({"Content-Type: application/json"})
    @POST("/api/mchat/publish/get_service")
    LiveData<ApiResponse<CrmReturn<OfficialAccountsList>>> fetchOfficialAccount(@Body OfficialAccountsRequest body);
}

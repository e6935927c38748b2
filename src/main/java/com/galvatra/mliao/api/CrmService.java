/*
 * Retrofit declaration of the CRM request. It posts an OfficialAccountsRequest as a JSON body and
 * returns the official-account list as LiveData wrapped in ApiResponse and CrmReturn.
 */
package com.galvatra.mliao.api;

import android.arch.lifecycle.LiveData;

import com.galvatra.mliao.vo.OfficialAccountsList;
import com.galvatra.mliao.vo.OfficialAccountsRequest;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CrmService {

    /**
     * crm相关接口（公众号列表）
     */
    @Headers("Content-Type: application/json")
    @POST("/api/mchat/publish/get_service")
    LiveData<ApiResponse<CrmReturn<OfficialAccountsList>>> fetchOfficialAccount(@Body OfficialAccountsRequest data);

}

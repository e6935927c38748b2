/*
 * Retrofit declaration for one JSON POST that sends an OfficialAccountsRequest and returns the raw
 * body. The leading slash in its path makes Retrofit resolve it against the host root rather than
 * under the base URL's path.
 */
package com.galvatra.mliao.http;

import com.galvatra.mliao.vo.OfficialAccountsRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CrmServiceApi {
    /**
     * 获取服务号
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/mchat/publish/get_service")
    Call<ResponseBody> fetchOfficialAccount(@Body OfficialAccountsRequest request);
}

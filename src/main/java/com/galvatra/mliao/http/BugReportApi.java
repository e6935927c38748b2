/*
 * Retrofit declaration that POSTs an UpOpinionBean to the relative path bugreport and returns the
 * raw response body.
 */
package com.galvatra.mliao.http;

import com.galvatra.mliao.bean.UpOpinionBean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BugReportApi {
    @POST("bugreport")
    Call<ResponseBody> upOpinion(@Body UpOpinionBean opinionBean);
}

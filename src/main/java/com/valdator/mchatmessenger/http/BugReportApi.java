/*
 * Posts a feedback bean as the JSON body to v1/bugreport, with the given token as the
 * authorization header, and returns the raw reply body.
 */
package com.valdator.mchatmessenger.http;

import com.valdator.mchatmessenger.bean.UpOpinionBean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface BugReportApi {
    @POST("v1/bugreport")
    Call<ResponseBody> upOpinion(@Header("authorization")String reminder_token, @Body UpOpinionBean upOpinionBean);
}

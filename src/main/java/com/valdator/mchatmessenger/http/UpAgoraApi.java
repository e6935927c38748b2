/*
 * Retrofit interface that posts AgoraUpdate call statistics as JSON, with an authorization header,
 * and parses the reply into BaseRequestBean.
 */
package com.valdator.mchatmessenger.http;

import com.valdator.mchatmessenger.agora.floatWindow.AgoraUpdate;
import com.valdator.mchatmessenger.bean.BaseRequestBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UpAgoraApi {

    /**
     * The leading slash resolves the path from the host root and ignores any path in the base URL.
     */
    @Headers("Content-Type: application/json")
    @POST("/av_analyze/upload_av_statistics")
    Call<BaseRequestBean> upAgora(@Header("authorization") String head,@Body AgoraUpdate agoraUpdate);

}

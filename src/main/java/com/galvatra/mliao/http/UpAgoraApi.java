/*
 * Retrofit interface that posts audio and video statistics as JSON.
 */
package com.galvatra.mliao.http;

import com.galvatra.mliao.agora.floatWindow.AgoraUpdate;
import com.galvatra.mliao.bean.BaseRequestBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * description: 音视频上报
 */

public interface UpAgoraApi {
    /**
     * The leading slash makes the path absolute, so it replaces any path in the base URL.
     */
    @POST("/av_analyze/upload_av_statistics")
    @Headers("Content-Type: application/json")
    Call<BaseRequestBean> upAgora(@Body AgoraUpdate avBean);
}

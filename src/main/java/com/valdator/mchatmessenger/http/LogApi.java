/*
 * Retrofit calls for uploading logs and for checking resource file updates.
 */
package com.valdator.mchatmessenger.http;

import com.valdator.mchatmessenger.bean.BaseResponseBean;
import com.valdator.mchatmessenger.bean.UpdateFileBean;
import com.valdator.mchatmessenger.bean.UpdateFileRequestBean;
import com.valdator.mchatmessenger.bean.UploadLogBean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LogApi {

    /**
     * Relative path with no declared content-type or token header; the raw ResponseBody is
     * returned unparsed.
     */
    @POST("upload")
    Call<ResponseBody> uploadLog(@Body UploadLogBean bean);

    @Headers("Content-Type:application/json")
    @POST("v1/resource/update")
    Call<BaseResponseBean<UpdateFileBean>> updateFile(@Header("authorization") String token, @Body UpdateFileRequestBean data);
}

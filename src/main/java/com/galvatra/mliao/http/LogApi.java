/*
 * Retrofit declaration of the log-upload and resource-update endpoints, both POSTs with a bean
 * body.
 */
package com.galvatra.mliao.http;

import com.galvatra.mliao.bean.BaseResponseBean;
import com.galvatra.mliao.bean.UpdateFileBean;
import com.galvatra.mliao.bean.UpdateFileRequestBean;
import com.galvatra.mliao.bean.UploadLogBean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LogApi {
    /**
     * 上传日志
     *
     * @param uploadLogBean
     * @return
     */
    @POST("upload")
    Call<ResponseBody> uploadLog(@Body UploadLogBean uploadLogBean);

    /**
     * Only updateFile declares the JSON Content-Type header; uploadLog declares no header of its
     * own.
     */
    @Headers({"Content-Type:application/json"})
    @POST("resource/update")
    Call<BaseResponseBean<UpdateFileBean>> updateFile(@Body UpdateFileRequestBean clearMomentNoticeRequestBean);
}

/*
 * Retrofit interface for uploading offline message history and confirming a web QR-code login,
 * both as POSTs returning the raw response body.
 */
package com.galvatra.mliao.http;

import com.galvatra.mliao.bean.ScanWebBean;
import com.galvatra.mliao.bean.UpMsgBean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path, which must end in
 * '/'.
 */
public interface WebApi {
    /**
     * 上传离线消息
     *
     * @param upMsgBean   上传的离线消息bean
     * @param contentType Content-Type
     * @return Call对象
     */
    @POST("mliao_history")
    Call<ResponseBody> upMsg(@Body UpMsgBean upMsgBean, @Header("Content-Type") String contentType);

    /**
     * 扫码登录web
     */
    @POST("mliao_auth_qrcode")
    @Headers("Content-Type:application/json")
    Call<ResponseBody> upScanWeb(@Body ScanWebBean scanWebBean);
}

/*
 * Retrofit interface with two POSTs relative to the web host, one for a scanned QR code and one
 * for message history; both return raw bodies.
 */
package com.valdator.mchatmessenger.http;

import com.valdator.mchatmessenger.bean.ScanWebBean;
import com.valdator.mchatmessenger.bean.UpMsgBean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface WebApi {

    @POST("mliao_auth_qrcode")
    @Headers("Content-Type:application/json")
    Call<ResponseBody> upScanWeb(@Body ScanWebBean upMsgBean);

    /**
     * Here the caller supplies the content type for each call, where upScanWeb fixes it to JSON.
     */
    @POST("mliao_history")
    Call<ResponseBody> upMsg(@Body UpMsgBean body, @Header("Content-Type") String type);
}

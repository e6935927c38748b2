/*
 * Retrofit declaration of the account-security endpoints: failure-record upload, fetch and clear,
 * email captcha request and check, and the email reminder state. Every method is a POST with a
 * JSON body and returns a call wrapping a BaseHttpResponse of the payload type shown. Nothing is
 * sent until the caller executes or enqueues the returned call.
 */
package com.galvatra.mliao.http;

import com.galvatra.mliao.bean.BaseHttpRequest;
import com.galvatra.mliao.bean.BaseHttpResponse;
import com.galvatra.mliao.bean.ClearInvasionRecordRequest;
import com.galvatra.mliao.bean.EmailCaptchaBean;
import com.galvatra.mliao.bean.EmailCaptchaRequest;
import com.galvatra.mliao.bean.EmailRemindRequest;
import com.galvatra.mliao.bean.EmailRemindResponse;
import com.galvatra.mliao.bean.FailRecordsRequest;
import com.galvatra.mliao.bean.UploadFailRecordsRequest;
import com.galvatra.mliao.bean.VerifyEmailCaptchaRequest;
import com.galvatra.mliao.model.IntrusionModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IntrusionApi {
    /**
     * 上传入侵记录
     *
     * @param httpRequest 请求类
     * @return 响应
     */
    @Headers({"Content-Type:application/json"})
    @POST("account_security/upload_failure_record")
    Call<BaseHttpResponse<String>> uploadFailureRecord(@Body UploadFailRecordsRequest httpRequest);

    /**
     * 获取入侵记录
     *
     * @param httpRequest 请求类
     * @return 响应
     */
    @Headers({"Content-Type:application/json"})
    @POST("account_security/get_failure_record")
    Call<BaseHttpResponse<List<IntrusionModel>>> getFailureRecord(@Body FailRecordsRequest httpRequest);

    /**
     * 清除入侵记录
     *
     * @param httpRequest 请求类
     * @return 响应
     */
    @Headers({"Content-Type:application/json"})
    @POST("account_security/clear_failure_record")
    Call<BaseHttpResponse<String>> clearFailureRecord(@Body ClearInvasionRecordRequest httpRequest);

    /**
     * 发送安全提醒邮箱，获取验证码
     *
     * @return 响应
     */
    @Headers({"Content-Type:application/json"})
    @POST("account_security/get_email_captcha")
    Call<BaseHttpResponse<EmailCaptchaBean>> getEmailCaptcha(@Body EmailCaptchaRequest emailCaptchaRequest);

    /**
     * 校验安全邮箱验证码
     */
    @Headers({"Content-Type:application/json"})
    @POST("account_security/verify_email_captcha")
    Call<BaseHttpResponse<String>> verifyEmailCaptcha(@Body VerifyEmailCaptchaRequest captchaRequest);

    /**
     * 设置是否接受入侵提醒
     *
     * @param changeEmailRemindStateRequest 请求类
     * @return 响应
     */
    @Headers({"Content-Type:application/json"})
    @POST("account_security/change_email_remind_state")
    Call<BaseHttpResponse<String>> changeEmailRemindState(@Body EmailRemindRequest changeEmailRemindStateRequest);

    /**
     * 清除入侵提示
     *
     * @param clearFailureQequest 请求
     * @return 响应
     */
    @Headers({"Content-Type:application/json"})
    @POST("account_security/clear_failure_record")
    Call<BaseHttpResponse<String>> clearFailureRecord(@Body BaseHttpRequest clearFailureQequest);

    /**
     * 获取当前的入侵通知状态
     *
     * @param baseHttpRequest 请求
     * @return 响应
     */
    @Headers({"Content-Type:application/json"})
    @POST("account_security/get_email_remind_state")
    Call<BaseHttpResponse<EmailRemindResponse>> getEmailRemindState(@Body BaseHttpRequest baseHttpRequest);
}

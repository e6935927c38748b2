/*
 * Retrofit declarations for the account-security endpoints: requesting and checking an email
 * captcha, uploading, fetching and clearing failure records, and the email reminder switch. Each
 * call posts a JSON body under v1/account_security. Every call except the last passes the token in
 * the authorization header, and each response is unwrapped from BaseHttpResponse with a data type
 * matching the call.
 */
package com.valdator.mchatmessenger.http;

import com.valdator.mchatmessenger.bean.BaseHttpRequest;
import com.valdator.mchatmessenger.bean.BaseHttpResponse;
import com.valdator.mchatmessenger.bean.ClearInvasionRecordRequest;
import com.valdator.mchatmessenger.bean.EmailCaptchaBean;
import com.valdator.mchatmessenger.bean.EmailCaptchaRequest;
import com.valdator.mchatmessenger.bean.EmailRemindRequest;
import com.valdator.mchatmessenger.bean.EmailRemindResponse;
import com.valdator.mchatmessenger.bean.FailRecordsRequest;
import com.valdator.mchatmessenger.bean.UploadFailRecordsRequest;
import com.valdator.mchatmessenger.bean.VerifyEmailCaptchaRequest;
import com.valdator.mchatmessenger.model.IntrusionModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IntrusionApi {

    @Headers("Content-Type:application/json")
    @POST("v1/account_security/verify_email_captcha")
    Call<BaseHttpResponse<String>> verifyEmailCaptcha(@Header("authorization") String token, @Body VerifyEmailCaptchaRequest data);

    /**
     * Only this call, getFailureRecord and getEmailRemindState declare typed data; the other calls
     * declare a String payload.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/account_security/get_email_captcha")
    Call<BaseHttpResponse<EmailCaptchaBean>> getEmailCaptcha(@Header("authorization") String token, @Body EmailCaptchaRequest data);

    @Headers("Content-Type:application/json")
    @POST("v1/account_security/upload_failure_record")
    Call<BaseHttpResponse<String>> uploadFailureRecord(@Header("authorization") String token, @Body UploadFailRecordsRequest data);

    /**
     * Failure records come back as a list of IntrusionModel inside the response wrapper.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/account_security/get_failure_record")
    Call<BaseHttpResponse<List<IntrusionModel>>> getFailureRecord(@Header("authorization") String token, @Body FailRecordsRequest data);

    /**
     * Two clearFailureRecord overloads share this path; this one sends a token header with a
     * BaseHttpRequest body.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/account_security/clear_failure_record")
    Call<BaseHttpResponse<String>> clearFailureRecord(@Header("authorization") String token, @Body BaseHttpRequest data);

    @Headers("Content-Type:application/json")
    @POST("v1/account_security/change_email_remind_state")
    Call<BaseHttpResponse<String>> changeEmailRemindState(@Header("authorization") String token, @Body EmailRemindRequest data);

    @Headers("Content-Type:application/json")
    @POST("v1/account_security/get_email_remind_state")
    Call<BaseHttpResponse<EmailRemindResponse>> getEmailRemindState(@Header("authorization") String token, @Body BaseHttpRequest data);

    /**
     * This overload sends no authorization header and uses a ClearInvasionRecordRequest body
     * instead; Java picks between the two overloads by argument types.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/account_security/clear_failure_record")
    Call<BaseHttpResponse<String>> clearFailureRecord(@Body ClearInvasionRecordRequest data);
}

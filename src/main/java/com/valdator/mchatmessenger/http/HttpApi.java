/*
 * Retrofit calls for registration, SMS codes and favorites. Each sends a JSON body wrapped in
 * BaseRequestBean and reads a BaseResponseBean.
 */
package com.valdator.mchatmessenger.http;

import androidx.lifecycle.LiveData;

import com.valdator.mchatmessenger.api.ApiResponse;
import com.valdator.mchatmessenger.bean.BaseRequestBean;
import com.valdator.mchatmessenger.bean.BaseResponseBean;
import com.valdator.mchatmessenger.bean.LoginTokenBean;
import com.valdator.mchatmessenger.bean.MarksBean;
import com.valdator.mchatmessenger.bean.MarksReqBean;
import com.valdator.mchatmessenger.bean.PhoneBean;
import com.valdator.mchatmessenger.bean.RegisterUserBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface HttpApi {

    /**
     * This call returns LiveData rather than Call, so the Retrofit instance building this
     * interface needs a call adapter that can produce it. The "/favorite" path is one that
     * GZipInterceptor rewrites by gunzipping the body.
     */
    @Headers({"Content-Type:application/json"})
    @POST("/favorite")
    LiveData<ApiResponse<BaseResponseBean<MarksBean>>> marksList(@Body BaseRequestBean<MarksReqBean> reqBeanBaseRequestBean);

    /**
     * This call shares the "register" path with registerUserName. The two differ only in the body
     * type, and both parse a LoginTokenBean.
     */
    @Headers({"Content-Type:application/json"})
    @POST("register")
    Call<BaseResponseBean<LoginTokenBean>> verifyRegisterCode(@Body BaseRequestBean<PhoneBean> phoneBeanBaseRequestBean);

    @Headers({"Content-Type:application/json"})
    @POST("register")
    Call<BaseResponseBean<LoginTokenBean>> registerUserName(@Body BaseRequestBean<RegisterUserBean> registerUserBeanBaseRequest);

    /**
     * Three calls post to the same verify_code path. Only this login variant parses a typed
     * LoginTokenBean; the find and bind variants keep the raw BaseResponseBean.
     */
    @Headers({"Content-Type:application/json"})
    @POST("sms_code/verify_code")
    Call<BaseResponseBean<LoginTokenBean>> verifyLoginCode(@Body BaseRequestBean<PhoneBean> phoneBeanBaseRequestBean);

    @Headers({"Content-Type:application/json"})
    @POST("sms_code/verify_code")
    Call<BaseResponseBean> verifyFindCode(@Body BaseRequestBean<PhoneBean> phoneBeanBaseRequestBean);

    @Headers({"Content-Type:application/json"})
    @POST("sms_code/verify_code")
    Call<BaseResponseBean> verifyBindCode(@Body BaseRequestBean<PhoneBean> phoneBeanBaseRequestBean);

    /**
     * Asks the server to send a code, using the v2 path.
     */
    @Headers({"Content-Type:application/json"})
    @POST("sms_code/get_code/v2")
    Call<BaseResponseBean> sendVerifyCode(@Body BaseRequestBean<PhoneBean> phoneBeanBaseRequestBean);

}

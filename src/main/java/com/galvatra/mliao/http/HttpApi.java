/*
 * Retrofit declarations for SMS-code and registration calls, each a JSON POST of a BaseRequestBean
 * wrapping a PhoneBean or RegisterUserBean. Three verification methods share the
 * sms_code/verify_code path and differ only in declared return type, so their requests differ only
 * in body content. verifyRegisterCode and registerUserName both post to register, and code sending
 * goes to sms_code/get_code.
 */
package com.galvatra.mliao.http;

import com.galvatra.mliao.bean.BaseRequestBean;
import com.galvatra.mliao.bean.BaseResponseBean;
import com.galvatra.mliao.bean.LoginTokenBean;
import com.galvatra.mliao.bean.PhoneBean;
import com.galvatra.mliao.bean.RegisterUserBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface HttpApi {
    /**
     * 发送验证码:注册、登录、绑定、找回密码
     */
    @Headers({"Content-Type:application/json"})
    @POST("sms_code/get_code")
    Call<BaseResponseBean> sendVerifyCode(@Body BaseRequestBean<PhoneBean> params);

    /**
     * 校验验证码：注册
     */
    @Headers({"Content-Type:application/json"})
    @POST("register")
    Call<BaseResponseBean<LoginTokenBean>> verifyRegisterCode(@Body BaseRequestBean<PhoneBean> params);

    /**
     * 校验验证码：登录
     */
    @Headers({"Content-Type:application/json"})
    @POST("sms_code/verify_code")
    Call<BaseResponseBean<LoginTokenBean>> verifyLoginCode(@Body BaseRequestBean<PhoneBean> params);

    /**
     * 校验验证码：找回密码
     */
    @Headers({"Content-Type:application/json"})
    @POST("sms_code/verify_code")
    Call<BaseResponseBean> verifyFindCode(@Body BaseRequestBean<PhoneBean> params);

    /**
     * 校验验证码：绑定手机号码
     */
    @Headers({"Content-Type:application/json"})
    @POST("sms_code/verify_code")
    Call<BaseResponseBean> verifyBindCode(@Body BaseRequestBean<PhoneBean> params);

    /**
     * 注册用户名
     */
    @Headers({"Content-Type:application/json"})
    @POST("register")
    Call<BaseResponseBean<LoginTokenBean>> registerUserName(@Body BaseRequestBean<RegisterUserBean> params);
}

/*
 * Builds the BaseRequestBean bodies for phone-code, phone-registration and user-registration
 * requests. Each body pairs a type string with a PhoneBean or RegisterUserBean payload. Type holds
 * the type strings, and Status holds the two result codes.
 */
package com.galvatra.mliao.http;

import com.galvatra.mliao.bean.BaseRequestBean;
import com.galvatra.mliao.bean.PhoneBean;
import com.galvatra.mliao.bean.RegisterUserBean;

public class HttpUtils {

    /**
     * 创建请求验证码Body
     *
     * @param type  请求类型
     * @param phone
     */
    public static BaseRequestBean<PhoneBean> createSendCode(String type, String phone) {
        // Only the phone is set here. setSms_code is not called, unlike in the register and verify
        // bodies.
        PhoneBean phoneBean = new PhoneBean();
        phoneBean.setPhone(phone);
        return new BaseRequestBean<>(type, phoneBean);
    }

    /**
     * 注册(绑定)手机号Body
     *
     * @param phone
     * @param smsCode
     */
    public static BaseRequestBean<PhoneBean> createRegisterPhone(String phone, String smsCode) {
        PhoneBean phoneBean = new PhoneBean();
        phoneBean.setPhone(phone);
        phoneBean.setSms_code(smsCode);
        // The type is fixed to Type.REGISTER_PHONE, whereas createSendCode and createVerifyCode
        // take it from the caller.
        return new BaseRequestBean<>(Type.REGISTER_PHONE, phoneBean);
    }

    /**
     * 注册用户基本信息Body
     *
     * @param userId
     * @param name
     */
    public static BaseRequestBean<RegisterUserBean> createRegisterUser(String userId, String name) {
        RegisterUserBean registerUserBean = new RegisterUserBean(userId, name);
        return new BaseRequestBean<>(Type.REGISTER_USER, registerUserBean);
    }

    /**
     * 验证手机验证码
     *
     * @param type    请求类型
     * @param phone
     * @param smsCode
     */
    public static BaseRequestBean<PhoneBean> createVerifyCode(String type, String phone, String smsCode) {
        // The payload is the same as in createRegisterPhone; only the type comes from the caller,
        // for example a Type constant such as Type.LOGIN_CODE.
        PhoneBean phoneBean = new PhoneBean();
        phoneBean.setPhone(phone);
        phoneBean.setSms_code(smsCode);
        return new BaseRequestBean<>(type, phoneBean);
    }

    public interface Type {

        String REGISTER_PHONE = "phone1";
        String REGISTER_USER = "user_id";

        /**
         * 登录类型
         */
        String LOGIN_CODE = "login";
        /**
         * 注册类型
         */
        String REGISTER_CODE = "register";
        /**
         * 绑定类型,手机绑定
         */
        String BIND_CODE = "bind";
        /**
         * 找回密码类型
         */
        String FIND_CODE = "find";
    }


    public interface Status {
        String SUCCESS = "0";
        String FAIL = "1";
    }
}

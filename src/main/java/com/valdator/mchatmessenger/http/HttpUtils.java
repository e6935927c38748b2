/*
 * Static factories that build BaseRequestBean payloads for the phone code, registration,
 * verification and marks-list requests, plus string constants for request types and status codes.
 */
package com.valdator.mchatmessenger.http;

import android.text.TextUtils;

import com.valdator.mchatmessenger.bean.BaseRequestBean;
import com.valdator.mchatmessenger.bean.MarksReqBean;
import com.valdator.mchatmessenger.bean.PhoneBean;
import com.valdator.mchatmessenger.bean.RegisterUserBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.util.encrypt.EncryptUtils;
import com.teltano.bxlib.log.BLog;
import com.orhanobut.hawk.Hawk;

public class HttpUtils {

    public static BaseRequestBean<PhoneBean> createSendCode(String type,String number,String key){
        // The same millisecond time goes into the hashed string and into the request's time field,
        // so the two always match.
        long time = System.currentTimeMillis();
        // The signed string joins a fixed prefix, the phone number, the time, the validate key and
        // a fixed suffix; the string returned by sha1 is turned into bytes and passed to
        // base64Trim.
        String encryptKey = "Sdiy@4" + number + time + key + "oDy485did";
        PhoneBean bean = new PhoneBean();
        bean.setPhone(number);
        bean.setValidate(key);
        BLog.i("ReqSendCode","createSendCode bean: " + bean.toString());
        return new BaseRequestBean<>(type,bean,String.valueOf(time),
                EncryptUtils.base64Trim(EncryptUtils.sha1(encryptKey).getBytes()));
    }

    public static BaseRequestBean<PhoneBean> createRegisterPhone(String number,String smsCode){
        PhoneBean bean = new PhoneBean();
        bean.setPhone(number);
        bean.setSms_code(smsCode);
        return new BaseRequestBean<>(Type.REGISTER_PHONE,bean);
    }

    public static BaseRequestBean<RegisterUserBean> createRegisterUser(String userId,String password){
        return new BaseRequestBean<>(Type.REGISTER_USER,new RegisterUserBean(userId,password));
    }

    public static BaseRequestBean<PhoneBean> createVerifyCode(String bindCode,String phone,String smsCode){
        PhoneBean bean = new PhoneBean();
        bean.setPhone(phone);
        bean.setSms_code(smsCode);
        // The caller's code, such as Type.BIND_CODE or Type.FIND_CODE, becomes the request type,
        // so one builder serves several verify flows.
        return new BaseRequestBean<>(bindCode,bean);
    }

    public static BaseRequestBean<MarksReqBean> createMarksBean(String token) {
        MarksReqBean bean = new MarksReqBean();
        bean.setJid(Variables.getInstance().getJid());
        // A stored version is sent only when it is non-empty; otherwise the request carries no
        // version.
        String version = Hawk.get("marks_load_version", "");
        if(version != null && !TextUtils.isEmpty(version)){
            bean.setVersion(version);
        }
        return new BaseRequestBean<>("list",bean,token);
    }

    public interface Status{
        String SUCCESS = "0";
        String FAIL = "1";
    }

    public interface Type{

        String REGISTER_CODE = "register";
        String LOGIN_CODE = "login";
        String BIND_CODE = "bind";
        String FIND_CODE = "find";
        String REGISTER_PHONE = "phone1";
        String REGISTER_USER = "user_id";
    }
}

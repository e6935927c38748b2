/*
 * Registers a user name and password over Retrofit and reports each step through one
 * MutableLiveData of LoadingData. register checks the name locally and emits an error code or a
 * loading state. It then enqueues the call, whose callback emits the error code or the finished
 * token bean. cancelRequest cancels the last enqueued call.
 */
package com.valdator.mchatmessenger.repository;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.valdator.mchatmessenger.bean.LoginTokenBean;
import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.http.HttpUtils;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.http.callback.BaseCallBack;
import com.valdator.mchatmessenger.util.LoadingDataUtils;

import retrofit2.Call;

public class RegisterUserRep extends BaseRepository {


    private boolean isVip;
    /**
     * Only the latest call is kept, since each register overwrites it, so cancelRequest cancels
     * just that one.
     */
    private Call mCall;
    private MutableLiveData<LoadingData<LoginTokenBean>> mResult = new MutableLiveData<>();

    public MutableLiveData<LoadingData<LoginTokenBean>> getRegisterResult() {
        return mResult;
    }

    /**
     * The name needs at least three characters and at least one non-digit: "ab" yields 801, "123"
     * yields 802, and "a12" passes. Local failures return before any request is made.
     */
    public void register(String userName,String password) {
        /*
        用户名必须大于2个字符，且用户名不能为纯数字
         */
        if (!TextUtils.isEmpty(userName)&&userName.length()>2){
            boolean isInt=true;
            for (char c : userName.toCharArray()){//循环所有出现在userName里的字符
                if (c<'0' || c >'9'){//如果c不是数字字符，则用户名不是纯数字，用变量isInt=false标记这一状态
                    isInt=false;
                    break;
                }
            }
            if (isInt){
                mResult.setValue(LoadingDataUtils.<LoginTokenBean>getErr("802"));//纯数字不能定义为用户名
                return;
            }
        }else {
            mResult.setValue(LoadingDataUtils.<LoginTokenBean>getErr("801"));//用户名为空或过短
            return;
        }
        // Loading is emitted before enqueueing, so observers see it ahead of the callback result.
        mResult.setValue(LoadingDataUtils.<LoginTokenBean>getLoading());
        mCall = RetrofitConfig.httpReq().registerUserName(HttpUtils.createRegisterUser(userName,password));
        mCall.enqueue(new BaseCallBack<LoginTokenBean>() {
            @Override
            public void onFail(String errCode) {
                mResult.setValue(LoadingDataUtils.<LoginTokenBean>getErr(errCode));
            }

            @Override
            public void onSuccess(LoginTokenBean data) {
                mResult.setValue(LoadingDataUtils.getFinish(data));
            }
        });
    }

    @Override
    public void cancelRequest() {
        if (null != mCall) {
            mCall.cancel();
        }
    }
}

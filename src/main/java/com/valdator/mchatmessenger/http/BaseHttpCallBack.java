/*
 * Turns Retrofit callbacks for replies wrapped in BaseHttpResponse into two outcomes: onSuccess
 * with the unwrapped data, or onFail with a string code or message. A parsed body is judged by its
 * status field. A reply with no parsed body falls back to the HTTP code "500" or the fixed code
 * "900". A transport failure also maps to "900" unless the call was cancelled. Subclasses
 * implement only the two abstract hooks.
 */
package com.valdator.mchatmessenger.http;

import android.text.TextUtils;

import com.valdator.mchatmessenger.bean.BaseHttpResponse;
import com.teltano.bxlib.log.BLog;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseHttpCallBack<T> implements Callback<BaseHttpResponse<T>> {

    private static final String TAG = "BaseCallBack";

    @Override
    public void onResponse(Call<BaseHttpResponse<T>> call, Response<BaseHttpResponse<T>> response) {
        BaseHttpResponse<T> resultBean = response.body();
        if (resultBean != null) {//成功获取数据
            // Status is compared as text, so only the exact string "200" counts as success, even
            // when the HTTP code itself was 200.
            if("200".equals(resultBean.getStatus())){//请求成功
                onSuccess(resultBean.getData());
            }else if("401".equals(resultBean.getStatus())){//需要验证
                // For "401" the status itself is passed rather than any error message, so callers
                // can tell an auth failure by the text "401".
                onFail(resultBean.getStatus());
            }else if(!TextUtils.isEmpty(resultBean.getError_message())){//处理失败
                onFail(resultBean.getError_message());
            }else{
                // With no message the status itself is reported.
                BLog.i(TAG, "error code is null,url:" + call.request().url());
                onFail(resultBean.getStatus());
            }
        } else {
            ResponseBody body = response.errorBody();
            if (body != null) {
                try {
                    // Only an HTTP 500 reports its own code. Reading the error body here consumes
                    // it, and an IOException while reading falls through to "900".
                    String errCode = String.valueOf(response.code());
                    BLog.i(TAG, "url:"+call.request().url()+",err:" + body.string()+",err code:" + errCode);
                    if ("500".equals(errCode)) {
                        onFail(errCode);
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Any other reply without a parsed body ends with onFail("900").
            onFail("900");
        }
    }

    @Override
    public void onFailure(Call<BaseHttpResponse<T>> call, Throwable t) {
        // A cancelled call reports nothing, so neither hook runs.
        if(!call.isCanceled()){//如果没有主动取消的
            t.printStackTrace();
            onFail("900");
        }
    }

    /**
     * Receives whatever the data field holds, which may be null even on status "200".
     */
    public abstract void onSuccess(T data);
    public abstract void onFail(String errMsg);
}

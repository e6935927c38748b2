/*
 * Unwraps BaseResponseBean envelopes from Retrofit into onSuccess or onFail. Status "0" passes the
 * data to onSuccess; any other status passes error_code to onFail, or only logs when that code is
 * empty. With no parsed body, HTTP 500 yields onFail("500") and every other case yields "900";
 * transport failures also give "900" unless the call was cancelled.
 */
package com.valdator.mchatmessenger.http.callback;

import android.text.TextUtils;

import com.valdator.mchatmessenger.bean.BaseResponseBean;
import com.teltano.bxlib.log.BLog;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallBack<T> implements Callback<BaseResponseBean<T>> {
    private static final String TAG = BaseCallBack.class.getSimpleName();
    @Override
    public void onResponse(Call<BaseResponseBean<T>> call, Response<BaseResponseBean<T>> response) {
        BaseResponseBean<T> baseResponseBean=response.body();
        if (baseResponseBean != null) {
            // Compared as a string, so a null status falls into the failure branch.
            if ("0".equals(baseResponseBean.getStatus())) {
                onSuccess(baseResponseBean.getData());
            } else {
                if (!TextUtils.isEmpty(baseResponseBean.getError_code())) {
                    String str = baseResponseBean.getError_code();
                    onFail(str);
                } else {
                    // Neither onSuccess nor onFail fires here, so the caller receives no result
                    // for this response.
                    BLog.i(TAG, "error code is null,url:" + call.request().url());
                }
            }
        } else {
            ResponseBody responseBody = response.errorBody();
            String str;
            if (responseBody != null) {
                try {
                    str=String.valueOf(response.code());
                    // string() consumes the error body, so it can only be read this once.
                    BLog.i(TAG, "url:" + call.request().url() + ",err:" + responseBody.string()+",err code:"+ str);
                    // A 500 calls only onFail("500"); every other case reaches onFail("900") below.
                    switch (str){
                        case "500":
                            onFail(str);
                            return;
                        default:
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached when there is no error body, when reading it throws, or when the code is
            // anything other than 500.
            onFail("900");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseBean<T>> call, Throwable throwable) {
        // A cancelled call produces no callback at all.
        if (!call.isCanceled()) {
            throwable.printStackTrace();
            onFail("900");
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onFail(String str);
}

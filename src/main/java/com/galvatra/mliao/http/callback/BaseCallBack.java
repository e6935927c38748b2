/*
 * Base Retrofit callback that unwraps a BaseResponseBean and turns each outcome into onSuccess or
 * onFail with a string code. Status "0" means success and hands over the bean's data; a server
 * error passes its error_code through, and HTTP or transport failures become "500" or "900". A
 * reply with a non-"0" status and an empty error_code reaches neither method and is only logged.
 */
package com.galvatra.mliao.http.callback;

import android.text.TextUtils;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.bean.BaseResponseBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallBack<T> implements Callback<BaseResponseBean<T>> {
    private static final String TAG = BaseCallBack.class.getSimpleName();
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onResponse(Call<BaseResponseBean<T>> call, Response<BaseResponseBean<T>> response) {
        if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 3258, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }

        // Retrofit leaves body null on non-2xx statuses, and those are handled in the errorBody
        // branch below.
        BaseResponseBean<T> bean = response.body();
        if (bean != null) {
            if ("0".equals(bean.getStatus())) {
                onSuccess(bean.getData());
            } else if (!TextUtils.isEmpty(bean.getError_code())) {
                onFail(bean.getError_code());
            } else {
                BLog.i(TAG, "error code is null,url:" + call.request().url());
            }
        } else {
            ResponseBody error = response.errorBody();
            if (error != null) {
                try {
                    String errCode = String.valueOf(response.code());
                    BLog.i(TAG, "url:" + call.request().url() + ",err:" + error.string() + ",err code:" + errCode);
                    // For HTTP 500, onFail gets only "500" here. Every other case gets only
                    // "900".
                    switch (errCode) {
                        case "500":
                            onFail(errCode);
                            return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            onFail("900");
        }
    }

    public abstract void onSuccess(T data);

    public abstract void onFail(String errCode);

    @Override
    public void onFailure(Call<BaseResponseBean<T>> call, Throwable t) {
        if (PatchProxy.proxy(new Object[]{call, t}, this, changeQuickRedirect, false, 3259, new Class[]{Call.class, Throwable.class}, Void.TYPE).isSupported) {
            return;
        }

        // A cancelled call gets no callback at all; any other transport failure becomes "900".
        if (!call.isCanceled()) {
            t.printStackTrace();
            onFail("900");
        }
    }
}

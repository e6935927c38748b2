/*
 * Adapts Retrofit callbacks for BaseHttpResponse-wrapped replies into two abstract hooks:
 * onSuccess with the payload and onFail with an error string. onResponse maps status "200" to
 * success and any other status to its error message or the status itself. A missing body maps to
 * "500" or "900", and onFailure maps transport failures to "900" unless the call was canceled.
 * Every entry point first defers to the Robust patch proxy.
 */
package com.galvatra.mliao.http;

import android.text.TextUtils;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.bean.BaseHttpResponse;
import com.galvatra.mliao.http.callback.BaseCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseHttpCallBack<T> implements Callback<BaseHttpResponse<T>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The log tag comes from BaseCallBack's simple name, not from this class.
     */
    private static final String TAG = BaseCallBack.class.getSimpleName();

    @Override
    public void onResponse(Call<BaseHttpResponse<T>> call, Response<BaseHttpResponse<T>> response) {
        if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 3207, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        // Retrofit leaves body() null when no body was parsed, including for non-2xx HTTP
        // responses, which is why the else branch turns to errorBody.
        BaseHttpResponse<T> baseResponse = response.body();
        if (baseResponse != null) {
            // The status is compared as a string, so it must be exactly "200"; for example error
            // message "x" with status "403" calls onFail("x").
            if ("200".equals(baseResponse.getStatus())) {
                onSuccess(baseResponse.getData());
            } else {
                // A non-200 status with an empty error message is logged and reported with its
                // status.
                if (!TextUtils.isEmpty(baseResponse.getError_message())) {
                    onFail(baseResponse.getError_message());
                } else {
                    BLog.i(TAG, "error code is null,url:" + call.request().url());
                    onFail(baseResponse.getStatus());
                }
            }
        } else {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    String errCode = String.valueOf(response.code());
                    // string() reads the error body fully and closes it, so it can be consumed
                    // only once, here for logging.
                    BLog.i(TAG, "url:" + call.request().url() + ",err:" + errorBody.string()
                            + ",err code:" + errCode);
                    // Only the "500" case returns early; for example code 404 gives "404", matches
                    // nothing, and control leaves the try block.
                    switch (errCode) {
                        case "500":
                            onFail(errCode);
                            return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Every response without a parsed body, other than a 500 error body, ends here.
            onFail("900");
        }
    }

    @Override
    public void onFailure(Call<BaseHttpResponse<T>> call, Throwable t) {
        // Canceled calls are silent: neither the stack trace nor onFail runs, so a caller that
        // cancels gets no callback.
        if (!PatchProxy.proxy(new Object[]{call, t}, this, changeQuickRedirect, false, 3208, new Class[]{Call.class, Throwable.class}, Void.TYPE).isSupported
                && !call.isCanceled()) {
            t.printStackTrace();
            onFail("900");
        }
    }

    /**
     * Receives the data field of a response whose status is exactly "200".
     */
    public abstract void onSuccess(T t);

    /**
     * Receives the server's error message, its non-200 status, the HTTP code "500", or "900" for
     * every other failure.
     */
    public abstract void onFail(String errorCode);
}

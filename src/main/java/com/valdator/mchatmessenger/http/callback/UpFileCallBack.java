/*
 * Turns an upload response into an HttpCallBack<String> result: success receives the request URL,
 * while every other status and any transport failure calls fail. A transport failure passes the
 * throwable's message, which can be null, and all other failures pass null.
 */
package com.valdator.mchatmessenger.http.callback;

import android.util.Log;

import com.valdator.mchatmessenger.xmpp.XmppManager;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpFileCallBack implements Callback<ResponseBody> {
    public static final String TAG = "UpFileCallBack";
    /**
     * Optional; every report is skipped when null.
     */
    private HttpCallBack<String> mCallBack;

    public UpFileCallBack(HttpCallBack<String> callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A 204 is the only success, and its request URL is passed back. A 400 with header status
        // "1" fetches a new upload token; any 400 is reported to mCallBack as a failure.
        if (response.code() == 400) {
            if ("1".equals(response.headers().get("status"))) {
                // Asks XmppManager for a fresh upload token; this upload still reports failure and
                // is not retried here.
                XmppManager.getInstance().getUpFileAuthorizationToken();
            }
            if (mCallBack != null) {
                mCallBack.fail(null);
            }
        } else if (response.code() == 204) {
            Log.i(TAG, "文件上传成功");
            if (mCallBack != null) {
                // The URL the body was sent to, handed back so the caller can reference the
                // uploaded file.
                mCallBack.success(call.request().url().url().toString());
            }
        } else {
            if (mCallBack != null) {
                mCallBack.fail(null);
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        Log.w(TAG, "onFailure 文件上传失败 应该是网络问题");
        if (mCallBack != null) {
            mCallBack.fail(throwable.getMessage());
        }
        throwable.printStackTrace();
    }
}

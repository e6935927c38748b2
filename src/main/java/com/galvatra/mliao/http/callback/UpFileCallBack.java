/*
 * Retrofit upload callback that treats only HTTP 204 as success and reports the request's own URL
 * as the result, without reading the response body. Any other status calls fail(null); a transport
 * failure passes the throwable's message, which may be null.
 */
package com.galvatra.mliao.http.callback;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpFileCallBack implements Callback<ResponseBody> {
    public static final String TAG = "UpFileCallBack";
    public static ChangeQuickRedirect changeQuickRedirect;

    private HttpCallBack<String> mCallBack;

    public UpFileCallBack(HttpCallBack<String> callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 3264, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }

        // A 200 or 201 still counts as failure here, since only 204 is accepted.
        if (response.code() == 204) {
            Log.i(TAG, "文件上传成功");
            if (mCallBack != null) {
                // The URL comes from the sent request, i.e. the upload target, not from anything
                // in the response.
                mCallBack.success(call.request().url().url().toString());
            }
        } else if (mCallBack != null) {
            mCallBack.fail(null);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (PatchProxy.proxy(new Object[]{call, t}, this, changeQuickRedirect, false, 3265, new Class[]{Call.class, Throwable.class}, Void.TYPE).isSupported) {
            return;
        }

        Log.w(TAG, "onFailure 文件上传失败 应该是网络问题");
        if (mCallBack != null) {
            mCallBack.fail(t.getMessage());
        }
        t.printStackTrace();
    }
}

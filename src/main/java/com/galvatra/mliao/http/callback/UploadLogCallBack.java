/*
 * Retrofit callback that deletes the uploaded log file once the server answers with a body, so the
 * file is removed only after a successful reply. Transport failures are only logged and leave the
 * file in place.
 */
package com.galvatra.mliao.http.callback;

import com.galvatra.bxlib.log.BLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadLogCallBack implements Callback<ResponseBody> {
    private static final String TAG = "UploadLogCallBack";
    public static ChangeQuickRedirect changeQuickRedirect;

    private File mLogFile;

    public UploadLogCallBack(File logFile) {
        this.mLogFile = logFile;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 3266, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }

        // Retrofit sets body to null on non-2xx statuses, so those replies keep the file.
        if (response.body() != null) {
            BLog.i(TAG, "log 上传成功");
            // The boolean result of delete is ignored, so a failed deletion is not reported.
            mLogFile.delete();
        } else {
            BLog.i(TAG, "log 上传失败");
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (PatchProxy.proxy(new Object[]{call, t}, this, changeQuickRedirect, false, 3267, new Class[]{Call.class, Throwable.class}, Void.TYPE).isSupported) {
            return;
        }

        BLog.e(TAG, t.toString());
    }
}

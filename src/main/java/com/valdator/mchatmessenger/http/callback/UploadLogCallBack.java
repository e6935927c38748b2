/*
 * Deletes the local log file once the upload returns a body, and otherwise only logs.
 */
package com.valdator.mchatmessenger.http.callback;

import com.teltano.bxlib.log.BLog;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadLogCallBack implements Callback<ResponseBody> {
    private static final String  TAG="UploadLogCallBack";
    private File mLogFile;

    public UploadLogCallBack(File logFile) {
        this.mLogFile = logFile;
    }


    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Retrofit gives a non-null body only for a successful HTTP status, so the file is deleted
        // just then.
        if(response.body()!=null){
            BLog.i(TAG,"log 上传成功");
            mLogFile.delete();
        }else {
            BLog.i(TAG,"log 上传失败");
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        // A network failure only logs, and the log file stays on disk.
        BLog.e(TAG,throwable.toString());
    }
}

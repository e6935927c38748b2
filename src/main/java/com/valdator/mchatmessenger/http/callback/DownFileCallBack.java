/*
 * Saves a downloaded body to mPath and reports the outcome to an optional HttpCallBack and through
 * a broadcast carrying mFileName. Without a key the body is streamed to disk in 4096-byte reads;
 * with a key the whole body is handed to FileUtils.saveFile together with the key. A finished or
 * failed write calls success(null) or fail(null) and broadcasts "downImgSuccess" or "downImgFail";
 * an HTTP error calls fail with the status code and a transport failure calls fail("900"), neither
 * of them broadcasting.
 */
package com.valdator.mchatmessenger.http.callback;

import android.text.TextUtils;
import android.util.Log;

import com.valdator.mchatmessenger.util.FileUtils;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.response.FileResponse;
import com.teltano.bxlib.log.BLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownFileCallBack implements Callback<ResponseBody> {
    private static final String TAG = "DownFileCallBack";
    /**
     * Destination file path; the plain write creates or truncates this file.
     */
    private String mPath;
    private HttpCallBack mCallBack;
    /**
     * Null when built with the three-argument constructor; null or empty selects the plain
     * streaming write.
     */
    private String mAesKey;
    private String mFileName;


    public DownFileCallBack(String fileName, String path, HttpCallBack callBack) {
        this.mFileName = fileName;
        this.mPath = path;
        mCallBack = callBack;
    }

    public DownFileCallBack(String fileName, String path, String aesKey, HttpCallBack callBack) {
        this.mFileName = fileName;
        this.mPath = path;
        mCallBack = callBack;
        this.mAesKey = aesKey;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody body = response.body();
        if (body != null) {
            BLog.d(TAG, "文件下载成功");
            if (TextUtils.isEmpty(mAesKey)) {
                if (writeResponseBodyToDisk(body)) {
                    if (mCallBack != null) {
                        mCallBack.success(null);
                    }
                    ResponseTransferBroadcast.sendBroadcast(new FileResponse("downImgSuccess", true, mFileName));
                } else {
                    if (mCallBack != null) {
                        mCallBack.fail(null);
                    }
                    ResponseTransferBroadcast.sendBroadcast(new FileResponse("downImgFail", false, mFileName));
                }
            } else {
                if (writeResponseBodyToDisk(body, mAesKey)) {
                    if (mCallBack != null) {
                        mCallBack.success(null);
                    }
                    ResponseTransferBroadcast.sendBroadcast(new FileResponse("downImgSuccess", true, mFileName));
                } else {
                    if (mCallBack != null) {
                        mCallBack.fail(null);
                    }
                    ResponseTransferBroadcast.sendBroadcast(new FileResponse("downImgFail", false, mFileName));
                }
            }
        } else {
            if (mCallBack != null) {
                // Passes the HTTP status, e.g. "404"; unlike a failed disk write, this branch
                // sends no broadcast.
                mCallBack.fail(String.valueOf(response.code()));
            }
            try {
                BLog.w(TAG, "文件下载失败:" + response.errorBody().string());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
        if (mCallBack != null) {
            // "900" is the same code BaseCallBack reports for network failures.
            mCallBack.fail("900");
        }
    }

    private boolean writeResponseBodyToDisk(ResponseBody body, String aesKey) {
        try {
            // body.bytes() loads the entire body into memory before saving; any exception,
            // including from saveFile, results in false.
            return FileUtils.saveFile(mPath, aesKey, body.bytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            // FileOutputStream throws FileNotFoundException, an IOException, if the file cannot be
            // opened, which the inner catch turns into false.
            File futureStudioIconFile = new File(mPath);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                // Can be -1 when the server sends no length; it is used only in the progress log.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // If a close throws, that IOException replaces even a pending return true and
                // reaches the outer catch, which returns false.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }
}

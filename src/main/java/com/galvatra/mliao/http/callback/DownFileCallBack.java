/*
 * Retrofit callback that saves a downloaded body to mPath and reports the result both to an
 * optional HttpCallBack and, when a body arrived, through a FileResponse broadcast tagged with
 * mFileName. Without an AES key the body is streamed straight to the file; with one, the whole
 * body is loaded and handed to FileUtils.saveFile along with the key. A completed save passes null
 * to success(), a failed save passes null to fail(), an HTTP error passes its status code and a
 * transport failure passes "900"; only the first two send a broadcast.
 */
package com.galvatra.mliao.http.callback;

import android.text.TextUtils;
import android.util.Log;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.util.FileUtils;
import com.galvatra.mliao.xmpp.broadcast.ResponseTransferBroadcast;
import com.galvatra.mliao.xmpp.response.FileResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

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
    public static ChangeQuickRedirect changeQuickRedirect;

    private String mFileName;
    private String mPath;
    private String mAesKey;
    /**
     * Raw HttpCallBack; may be null, in which case only the broadcast and the logs report the
     * result.
     */
    private HttpCallBack mCallBack;

    /**
     * Leaves mAesKey null, which selects the plain streaming write.
     */
    public DownFileCallBack(String fileName, String path, HttpCallBack callBack) {
        mFileName = fileName;
        mPath = path;
        mCallBack = callBack;
    }

    public DownFileCallBack(String fileName, String path, String aesKey, HttpCallBack callBack) {
        mFileName = fileName;
        mPath = path;
        mCallBack = callBack;
        mAesKey = aesKey;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 3260, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }

        boolean writtenToDisk;
        ResponseBody resp = response.body();
        if (resp != null) {
            BLog.d(TAG, "文件下载成功");

            // A null or empty key picks the unencrypted streaming overload.
            if (TextUtils.isEmpty(mAesKey)) {
                writtenToDisk = writeResponseBodyToDisk(resp);
            } else {
                writtenToDisk = writeResponseBodyToDisk(resp, mAesKey);
            }
            if (writtenToDisk) {
                if (mCallBack != null) {
                    mCallBack.success(null);
                }
                ResponseTransferBroadcast.sendBroadcast(
                        new FileResponse("downImgSuccess", true, mFileName));
            } else {
                if (mCallBack != null) {
                    mCallBack.fail(null);
                }
                ResponseTransferBroadcast.sendBroadcast(
                        new FileResponse("downImgFail", false, mFileName));
            }
        } else {
            // For example a 404 gives fail("404"); no broadcast is sent in this case.
            if (mCallBack != null) {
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
        if (PatchProxy.proxy(new Object[]{call, t}, this, changeQuickRedirect, false, 3261, new Class[]{Call.class, Throwable.class}, Void.TYPE).isSupported) {
            return;
        }

        t.printStackTrace();
        if (mCallBack != null) {
            // The log line below runs only when a callback is registered.
            mCallBack.fail("900");
            BLog.i(TAG, "onFailure:" + t.getMessage());
        }
    }

    private boolean writeResponseBodyToDisk(ResponseBody body, String aes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{body, aes}, this, changeQuickRedirect, false, 3262, new Class[]{ResponseBody.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }


        boolean rt = false;
        try {
            // Loads the entire body into memory before saving, unlike the streaming overload.
            byte[] res = body.bytes();

            // The result is saveFile's return value; any exception on the way yields false.
            rt = FileUtils.saveFile(mPath, aes, res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rt;
    }

    private boolean writeResponseBodyToDisk(ResponseBody body) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 3263, new Class[]{ResponseBody.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }


        try {
            File futureStudioIconFile = new File(mPath);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                // May be -1 when the length is unknown; it only feeds the progress log.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                // Creates or overwrites the file at mPath; if it cannot be opened, the IOException
                // makes the method return false.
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

                // The finally block still closes both streams; if a close throws, the outer catch
                // turns this true into false.
                return true;
            } catch (IOException e) {
                return false;
            } finally {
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

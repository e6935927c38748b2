/*
 * Uploads one local file through the Retrofit file service, with the upload token passed as the
 * first execute argument, and reports progress, success, failure or cancel to an optional
 * listener. FileRequestBody streams the file with the AES key and calls back with progress, and
 * that same callback cancels the HTTP call once the task is cancelled. Only HTTP 204 counts as
 * success. Whether the task finishes or is cancelled, its file path is removed from
 * HttpUpFileManager.
 */
package com.galvatra.mliao.task;

import android.os.AsyncTask;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.http.HttpUpFileManager;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.http.body.FileRequestBody;
import com.galvatra.mliao.xmpp.factory.JidFactory;

import java.io.File;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class UpFileProgressTask extends AsyncTask<String, Long, Boolean> {

    private static final String TAG = UpFileProgressTask.class.getSimpleName();

    private UpFileStateListener mListener;

    private String mFilePath;
    private String mFileName;
    private String mContentType;
    private String mAesKey;
    private String mJid;
    /**
     * Assigned in doInBackground before execute; the progress callback and onCancelled both use
     * it.
     */
    private Call mCall;

    public interface UpFileStateListener {
        void onProgress(long totalSize, long currentSize);

        void onCancel();

        void onSuccess();

        void onFail();
    }

    public UpFileProgressTask(String filePath, String fileName, String contentType, String aesKey, String jid) {
        this.mFilePath = filePath;
        this.mFileName = fileName;
        this.mContentType = contentType;
        this.mAesKey = aesKey;
        this.mJid = jid;
    }

    public void setListener(UpFileStateListener listener) {
        this.mListener = listener;
    }

    @Override
    public Boolean doInBackground(String... params) {
        // The upload token must arrive as params[0].
        if (params == null || params.length < 1) {
            BLog.w(TAG, "没有token");
            return false;
        }

        String token = params[0];
        File upFile = new File(mFilePath);
        // A missing file is only logged; the upload still runs, and File.length gives 0 for it.
        if (!upFile.exists()) {
            BLog.w(TAG, "没有找到上传的文件:" + mFilePath);
        }

        final long totalSize = upFile.length();

        FileRequestBody body = new FileRequestBody(mContentType, upFile, mAesKey);
        body.setListener(new FileRequestBody.ProgressListener() {
            @Override
            public void onProgress(long progress) {
                if (mListener != null) {
                    mListener.onProgress(totalSize, progress);
                }
                // Runs on the upload thread, so a cancelled task aborts the request while bytes
                // are still being written.
                if (isCancelled()) {
                    mCall.cancel();
                }
            }
        });
        mCall = RetrofitConfig.fileService().upFile(mContentType, mFileName, body, token, JidFactory.deleteService(mJid));
        try {
            Response response = mCall.execute();
            int code = response.code();
            BLog.i(TAG, "文件上传返回code：" + code);
            // Any other code, 200 included, ends in onFail.
            return code == 204;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An IOException, including one caused by cancelling the call, returns null, and
        // onPostExecute reports that as a failure.
        return null;
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        // Cancels the call unless it is already cancelled, then notifies the listener once and
        // clears it so that no later callback reaches it.
        if (mCall != null && !mCall.isCanceled()) {
            mCall.cancel();
        }
        if (mListener != null) {
            mListener.onCancel();
            mListener = null;
        }
        onClear();
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        if (mListener != null) {
            // Boolean.TRUE.equals also treats a null result as failure.
            if (Boolean.TRUE.equals(aBoolean)) {
                mListener.onSuccess();
            } else {
                mListener.onFail();
            }
        }
        onClear();
    }

    private void onClear() {
        HttpUpFileManager.remove(mFilePath);
    }
}

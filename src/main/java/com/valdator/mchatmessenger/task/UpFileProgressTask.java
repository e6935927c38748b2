/*
 * Uploads one file in the background and reports byte progress, the resulting download URL,
 * failure or cancellation through UpFileStateListener. The caller passes a request token as the
 * first execute argument. doInBackground copies the source into a new timestamp-named file, whose
 * name becomes the upload name, then sends the source file as a FileRequestBody built with the AES
 * key and the stored authorization token. The Retrofit call is kept in mCall so cancellation can
 * abort it, and both completion paths remove the source path from HttpUpFileManager.
 */
package com.valdator.mchatmessenger.task;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.HttpUpFileManager;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.http.body.FileRequestBody;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.PathNewUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.teltano.bxlib.log.BLog;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class UpFileProgressTask extends AsyncTask<String, Long, String> {

    private static final String TAG = UpFileProgressTask.class.getSimpleName();

    /**
     * Source path to upload, and also the key passed to HttpUpFileManager.remove when the task
     * finishes or is cancelled.
     */
    private String mFilePath;
    private String mFileName;
    private String mAesKey;
    private String mJid;
    private String mContentType;

    /**
     * Assigned only once the upload call is built, so it stays null when the task returns early;
     * onCancelled checks it for that reason.
     */
    private Call mCall;

    /**
     * Cleared after onCancel so this task makes no further callbacks to it.
     */
    private UpFileStateListener mListener;
    public interface UpFileStateListener {
        void onProgress(long fileSize, long progress);
        void onSuccess(String fileUrl);
        void onFail();
        void onCancel();
    }

    public UpFileProgressTask(String path, String name, String contentType, String aesKey, String jid) {
        mFilePath = path;
        mFileName = name;
        mContentType = contentType;
        mAesKey = aesKey;
        mJid = jid;
    }

    public void setListener(UpFileStateListener listener) {
        mListener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        String token = null;
        // The request token must arrive as params[0]; without it the task returns null and
        // onPostExecute reports onFail.
        if (null == params || params.length < 1) {
            BLog.w(TAG, "没有token");
            return null;
        }
        token = params[0];

        //1.复制文件到临时目录
        final File newFile = CreateFile(PathNewUtils.getWriteFilePath(PathNewUtils.DirType.PHOTO, System.currentTimeMillis() + ".txt", ".txt"));
        // The new file's timestamp name is the name sent to the server and used in the returned
        // URL; if the copy throws, it is only logged and the upload still proceeds.
        try {
            FileUtils.copyFile(mFilePath, newFile.getAbsolutePath().toString());
        } catch (IOException e) {
            e.printStackTrace();
        }

        //2.获取文件大小
        File file = new File(mFilePath);
        // A missing file is only logged; length() then returns 0 and the upload is still
        // attempted.
        if (!file.exists()) {
            BLog.w(TAG, "没有找到上传的文件:" + mFilePath);
        }
        // Captured once so every progress callback reports the same total, whatever contentLength
        // the body passes in.
        final long baseSize = file.length();
        FileRequestBody fileRequestBody = new FileRequestBody(mContentType, file, mAesKey);
        fileRequestBody.setListener(new FileRequestBody.ProgressListener() {
            @Override
            public void onProgress(long progress, long contentLength) {
                if (null != mListener) {
                    mListener.onProgress(baseSize, progress);
                }
                // Cancellation is checked on each progress tick, so calling cancel() during an
                // upload also aborts the HTTP call from the uploading thread. mCall has already
                // been assigned by the time bytes are written.
                if (isCancelled()) {
                    mCall.cancel();
                }
            }
        });

        // The authorization token is stored per logged-in JID as a JSON string in shared
        // preferences. When it is absent, a new one is requested over XMPP, this attempt returns
        // null and the listener sees onFail.
        SharedPreferences sp = SpUtils.get(BaseApp.getInstance(), SpUtils.getStorageName(Variables.getInstance().getJid()));
        String tokenStr = sp.getString("upload_file_token", "");
        if (TextUtils.isEmpty(tokenStr)) {
            XmppManager.getInstance().getUpFileAuthorizationToken();
            return null;
        }
        ObtainTokenBean tokenBean = JSON.parseObject(tokenStr, ObtainTokenBean.class);
        tokenStr = tokenBean.getToken();
        // Assigning mCall before execute lets both the progress listener and onCancelled cancel a
        // request that is in flight.
        mCall = RetrofitConfig.timeLimitFileService().upFile(tokenStr, mContentType, newFile.getName(), fileRequestBody, token, JidFactory.deleteService(mJid));
        try {
            Response response = mCall.execute();
            int code = response.code();
            // On a 400 with header status "1", a new authorization token is requested. Every other
            // outcome except 204 ends with null.
            if (code == 400) {
                String headerStatus = response.headers().get("status");
                if ("1".equals(headerStatus)) {
                    XmppManager.getInstance().getUpFileAuthorizationToken();
                    return null;
                }
            } else if (code == 204) {
                // Example URL: host "h/", name "1700.txt", uuid "u" and expire-time "t" give
                // "h/1700.txt?uuid=u&timestamp=t".
                String uuid = response.headers().get("uuid");
                String timestamp = response.headers().get("expire-time");
                String host = HostManager.getInstance().getNewFileHost();
                StringBuilder sb = new StringBuilder();
                sb.append(host).append(newFile.getName())
                        .append("?uuid=")
                        .append(uuid)
                        .append("&timestamp=")
                        .append(timestamp);
                return sb.toString();
            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // The progress listener may already have cancelled the call, so it is cancelled here only
        // if it is still active.
        if (null != mCall && !mCall.isCanceled()) {
            mCall.cancel();
        }
        if (null != mListener) {
            mListener.onCancel();
            mListener = null;
        }
        onClear();
    }

    @Override
    protected void onPostExecute(String key) {
        // A null or empty key from any failed path maps to onFail. AsyncTask calls onCancelled
        // instead of this method after cancellation.
        if (null != mListener) {
            if (!TextUtils.isEmpty(key)) {
                mListener.onSuccess(key);
            } else {
                mListener.onFail();
            }
        }
        onClear();
    }

    private void onClear() {
        HttpUpFileManager.remove(mFilePath);
    }

    /**
     * Returns the newly created empty file, or null when createNewFile throws or returns false
     * because the file already exists.
     */
    public static File CreateFile(String filePath) {
        File file = new File(filePath);
        boolean result = false;
        try {
            result = file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "create file [ " + filePath + " ] failed");
            return null;
        }
        if (result) {
            return file;
        } else {
            return null;
        }
    }
}

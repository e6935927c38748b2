/*
 * Uploads the file attached to a stored message and, on success, marks the message as uploaded,
 * records its download URL and asks XmppManager to send it. The constructor loads the message and
 * the upload token from the database. onPreExecute registers the task in a static map keyed by
 * message id, so other code can find a running upload through getUpFileTask. doInBackground then
 * performs one blocking upload, and onPostExecute or onCancelled removes the map entry and reports
 * to the listener. Byte progress from the request body reaches the listener through
 * mProgressListener.
 */
package com.galvatra.mliao.task;

import android.os.AsyncTask;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.global.HostManager;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.http.body.FileRequestBody;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.model.sql.UpFileSql;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.JidFactory;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 上传文件
 */
public class UpFileTask extends AsyncTask<Void, Long, String> {
    private final static String TAG = UpFileTask.class.getSimpleName();

    private final static String CONTENT_TYPE = "application/octet-stream";

    private Call<ResponseBody> mCall;
    private String mToken;
    private String mFileName;
    private String mPath;
    private String mJid;
    private String fileUrl;
    private MessageModel mMsg;

    private UpFileStateListener mListener;

    /**
     * Shared by all instances. Entries are added in onPreExecute and removed in onCancelled or
     * onPostExecute.
     */
    private static final LongSparseArray<UpFileTask> UP_LIST = new LongSparseArray<>();

    public static UpFileTask getUpFileTask(long msgId) {
        return UP_LIST.get(msgId);
    }

    public interface UpFileStateListener {
        void onCancel();

        void onFail();

        void onProgress(long progress);

        void onSuccess();
    }

    /**
     * 上传文件
     * @param msgId 消息id
     */
    public UpFileTask(long msgId) {
        // An unknown id leaves mMsg and mPath null, so doInBackground returns null and the
        // listener gets onFail.
        mMsg = MessageSql.queryFromId(msgId);
        if(mMsg != null) {
            mPath = mMsg.getSavePath();
            mJid = mMsg.getUserJid();
            mFileName = mMsg.getFileName();
        }
        // The token is read once, here. If it is empty, doInBackground returns null without making
        // any request.
        UpFileSql upFileSql = UpFileSql.query();
        mToken = upFileSql.getUpFileToken();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (mMsg != null)
            UP_LIST.append(mMsg.getId(), this);
    }

    @Override
    public String doInBackground(Void... params) {
        // A null result is treated as failure by onPostExecute.
        if (TextUtils.isEmpty(mToken) || TextUtils.isEmpty(mPath))
            return null;
        File file = new File(mPath);
        if (!file.exists()) {
            return null;
        }
            // The upload name is a fresh name from PathUtils.createName plus the original
            // extension. For example, "a.tar.gz" keeps ".gz", and a name without a dot gets no
            // extension.
            int dotIndex = mFileName.lastIndexOf(".");
            String fileName = PathUtils.createName() + (dotIndex >= 0 ? mFileName.substring(dotIndex) : "");
            // The body uses the message's AES key, and mProgressListener receives its progress
            // values.
            FileRequestBody body = new FileRequestBody(CONTENT_TYPE, file,mMsg.getAesKey());
            body.setListener(mProgressListener);
            // mCall is kept in a field so that onCancelled can abort the request while it is in
            // flight.
            mCall = RetrofitConfig.timeLimitFileService().upFile(CONTENT_TYPE, fileName, body, mToken, JidFactory.deleteService(mJid));
            try {
                Response<ResponseBody> response = mCall.execute();
                int code = response.code();
                // Only HTTP 204 counts as success. Any other status, or an IOException, sets
                // fileName to null so that onPostExecute takes the failure branch.
                if (code != 204) {
                    fileName = null;
                } else {
                    String uuid = response.headers().get("uuid");
                    String time = response.headers().get("expire-time");
                    // The URL is built as file host + upload name + "?uuid=" + uuid header +
                    // "&timestamp=" + expire-time header, for example host +
                    // "x.jpg?uuid=U&timestamp=T".
                    fileUrl = HostManager.getInstance().getNewFileHost() + fileName + "?uuid=" + uuid + "&timestamp=" + time;
                }
            } catch (IOException e) {
                fileName = null;
                e.printStackTrace();
            }
            // The name only signals success. onPostExecute stores fileUrl, not this value.
            return fileName;
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        // The entry is removed first, so getUpFileTask stops returning this task before the call
        // is cancelled.
        if (mMsg != null)
            UP_LIST.remove(mMsg.getId());
        if (mCall != null && !mCall.isCanceled())
            mCall.cancel();
        if (mListener != null)
            mListener.onCancel();
    }

    @Override
    public void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);
        if (mListener != null)
            mListener.onProgress(values[0]);
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        BLog.i(TAG, "文件上传结果：" + result);
        if (mMsg != null)
            UP_LIST.remove(mMsg.getId());
        // update() persists the flag and URL before sendMsg, which receives only the message id.
        if (!TextUtils.isEmpty(result)) {
            if (mMsg != null) {
                mMsg.setIsUp(true);
                mMsg.setFileUrl(fileUrl);
                mMsg.update();
                XmppManager.getInstance().sendMsg(mMsg.getId());
            }
            if (mListener != null)
                mListener.onSuccess();
        } else {
            if (mListener != null)
                mListener.onFail();
        }
    }

    public void setUpFileStateListener(UpFileStateListener listener) {
        this.mListener = listener;
    }

    /**
     * Passes progress values from FileRequestBody to the listener unchanged. With no listener set,
     * they are dropped.
     */
    private FileRequestBody.ProgressListener mProgressListener = new FileRequestBody.ProgressListener() {
        @Override
        public void onProgress(long progress) {
            if (mListener != null)
                mListener.onProgress(progress);
        }
    };
}

/*
 * Uploads the attachment of one stored message and, on success, marks the message uploaded, stores
 * its file URL and sends it over XMPP. The constructor loads the message and a request token from
 * the database. onPreExecute registers the task in the static UP_LIST under the message id so
 * getUpFileTask can find a running upload, and onPostExecute and onCancelled remove it again.
 * doInBackground uploads under a freshly generated name that keeps the original extension, builds
 * the URL from response headers into fileUrl, and returns the generated name. onPostExecute uses
 * that name only as a success flag.
 */
package com.valdator.mchatmessenger.task;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.http.body.FileRequestBody;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.UpFileSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class UpFileTask extends AsyncTask<Void, Long, String> {

    /**
     * Running tasks keyed by message id. The entries are added and removed in onPreExecute,
     * onPostExecute and onCancelled, which AsyncTask runs on the main thread.
     */
    private static final LongSparseArray<UpFileTask> UP_LIST = new LongSparseArray<>();
    public static UpFileTask getUpFileTask(long id) {
        return UP_LIST.get(id);
    }

    private static final String TAG = UpFileTask.class.getSimpleName();
    private static final String CONTENT_TYPE = "application/octet-stream";

    private String mToken;
    private String mPath;
    private String mFileName;
    private String mJid;
    private MessageModel mMsg;
    private Call<ResponseBody> mCall;

    /**
     * mMsg is null when no message has this id. The path then stays null, and doInBackground
     * returns null at the empty-path check.
     */
    public UpFileTask(long messageId) {
        mMsg = MessageSql.queryFromId(messageId);
        if (null != mMsg) {
            mPath = mMsg.getSavePath();
            mJid = mMsg.getUserJid();
            mFileName = mMsg.getFileName();
        }
        // Passed as the request-token argument of upFile, separate from the authorization token
        // read from shared preferences.
        mToken = UpFileSql.query().getUpFileToken();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (null != mMsg) {
            UP_LIST.append(mMsg.getId(), this);
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        // A missing token or path ends the task with null, which onPostExecute reports as onFail.
        if (TextUtils.isEmpty(mToken) || TextUtils.isEmpty(mPath)) {
            return null;
        }

        File file = new File(mPath);
        if (!file.exists()) {
            return null;
        }

        SharedPreferences sp = SpUtils.get(BaseApp.getInstance(), SpUtils.getStorageName(Variables.getInstance().getJid()));
        String tokenStr = sp.getString("upload_file_token", "");
        if (TextUtils.isEmpty(tokenStr)) {
            XmppManager.getInstance().getUpFileAuthorizationToken();
            return null;
        }
        ObtainTokenBean tokenBean = JSON.parseObject(tokenStr, ObtainTokenBean.class);
        tokenStr = tokenBean.getToken();
        // The extension comes from the original name, so "clip.mp4" adds ".mp4" to the generated
        // name. A name with no dot adds nothing.
        String fileName = PathUtils.createName();
        int index = mFileName.lastIndexOf(".");
        if (index != -1) {
            fileName += mFileName.substring(index);
        }

        FileRequestBody fileRequestBody = new FileRequestBody(CONTENT_TYPE, file, mMsg.getAesKey());
        // Byte progress reaches mListener directly from the body's callback on the upload thread,
        // not through publishProgress.
        fileRequestBody.setListener(mProgressListener);
        // Assigned before execute so onCancelled can cancel a request that is in flight.
        mCall = RetrofitConfig.timeLimitFileService().upFile(tokenStr, CONTENT_TYPE, fileName, fileRequestBody, mToken, JidFactory.deleteService(mJid));
        String key = null;
        try {
            Response response = mCall.execute();
            int code = response.code();
            // A 400 with header status "1" triggers a request for a new authorization token. Any
            // code other than 204 returns null.
            if (code == 400) {
                String headerStatus = response.headers().get("status");
                if ("1".equals(headerStatus)) {
                    XmppManager.getInstance().getUpFileAuthorizationToken();
                }
                return null;
            } else if (code != 204) {
                return null;
            }
            String uuid = response.headers().get("uuid");
            String timestamp = response.headers().get("expire-time");
            String host = HostManager.getInstance().getNewFileHost();
            // For example, host "h/", name "n.jpg", uuid "u" and expire-time "t" give
            // "h/n.jpg?uuid=u&timestamp=t".
            StringBuilder sb = new StringBuilder();
            sb.append(host).append(fileName)
                    .append("?uuid=")
                    .append(uuid)
                    .append("&timestamp=")
                    .append(timestamp);
            // The generated name is returned as the success marker, and the full URL is kept in
            // fileUrl for onPostExecute.
            key = fileName;
            fileUrl = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return key;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (null != mMsg) {
            UP_LIST.remove(mMsg.getId());
        }
        // Cancelled only if still active, since cancel may already have reached it.
        if (null != mCall && !mCall.isCanceled()) {
            mCall.cancel();
        }
        if (null != mListener) {
            mListener.onCancel();
        }
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);
        if (null != mListener) {
            mListener.onProgress(values[0]);
        }
    }

    @Override
    protected void onPostExecute(String key) {
        super.onPostExecute(key);
        if (null != mMsg) {
            UP_LIST.remove(mMsg.getId());
        }
        // A non-empty key means the 204 path completed. update() saves the URL and upload flag
        // before sendMsg, which receives only the message id.
        if (!TextUtils.isEmpty(key)) {
            if (null != mMsg) {
                mMsg.setIsUp(true);
                mMsg.setFileUrl(fileUrl);
                mMsg.update();
                //xmpp层
                XmppManager.getInstance().sendMsg(mMsg.getId());
            }
            if (null != mListener) {
                mListener.onSuccess();
            }
        } else {
            if (null != mListener) {
                mListener.onFail();
            }
        }
    }

    private UpFileStateListener mListener;
    public void setUpFileStateListener(UpFileStateListener listener) {
        mListener = listener;
    }

    /**
     * Forwards only the uploaded byte count; contentLength is dropped.
     */
    private FileRequestBody.ProgressListener mProgressListener = new FileRequestBody.ProgressListener() {
        @Override
        public void onProgress(long progress, long contentLength) {
            if (null != mListener) {
                mListener.onProgress(progress);
            }
        }
    };

    public interface UpFileStateListener {
        void onProgress(long progress);
        void onSuccess();
        void onFail();
        void onCancel();
    }

    /**
     * Written in doInBackground and read in onPostExecute; it holds a value only after a 204
     * response.
     */
    private String fileUrl;
}

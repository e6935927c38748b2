/*
 * Uploads a video message in two steps: first its thumbnail image as image/jpeg, then the video
 * file as application/octet-stream. Both uploads use the message's AES key and the same
 * authorization and request tokens. Each 204 response yields a URL built from the new-file host, a
 * generated name, and the uuid and expire-time headers; the thumbnail URL goes into imgUrl and the
 * video URL into videoUrl. The video upload starts only after the thumbnail upload succeeds. The
 * static UP_LIST holds the task by message id from onPreExecute until completion or cancellation,
 * and onPostExecute saves both URLs into the message when the video URL is returned.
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
import com.valdator.mchatmessenger.model.sql.UpFileSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.teltano.bxlib.log.BLog;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class UpVideoTask extends AsyncTask<Void, Long, String> {

    private static final String TAG = UpVideoTask.class.getSimpleName();
    /**
     * Keyed by message id. getUpVideoTask returns null before onPreExecute has run and after the
     * task has finished or been cancelled.
     */
    private static final LongSparseArray<UpVideoTask> UP_LIST = new LongSparseArray<>();

    public static UpVideoTask getUpVideoTask(long id) {
        return UP_LIST.get(id);
    }
    private MessageModel model;
    private Call<ResponseBody> mCall;

    private static final String CONTENT_TYPE = "application/octet-stream";
    private String mToken;

    /**
     * model must be non-null, because onPreExecute, doInBackground and onCancelled dereference it
     * directly.
     */
    public UpVideoTask(MessageModel model) {
        this.model = model;
        mToken = UpFileSql.query().getUpFileToken();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        UP_LIST.append(model.getId(), this);
    }

    @Override
    protected String doInBackground(Void... params) {
        // A missing request token returns null, which onPostExecute reports as onFail.
        if (TextUtils.isEmpty(mToken)){
            return null;
        }

        File file = new File(model.getSavePath());
        File fileV = new File(model.getVideoSavePath());
        // The thumbnail at getSavePath and the video at getVideoSavePath must both exist, or
        // nothing is uploaded.
        if (!file.exists()||!fileV.exists()) {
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
        // Each upload gets its own generated name carrying the extension of the matching original,
        // so "a.jpg" and "b.mp4" keep ".jpg" and ".mp4".
        String fileName = PathUtils.createName()+model.getFileName().substring(model.getFileName().lastIndexOf("."));
        String fileNameV = PathUtils.createName()+model.getVideoName().substring(model.getVideoName().lastIndexOf("."));
        FileRequestBody fileRequestBody = new FileRequestBody("image/jpeg", file, model.getAesKey());
        // The thumbnail call is held in a local variable; only the later video call is stored in
        // mCall for onCancelled.
        Call<ResponseBody> call = RetrofitConfig.timeLimitFileService().upFile(tokenStr, "image/jpeg", fileName, fileRequestBody, mToken, JidFactory.deleteService(model.getUserJid()));
        try {
           Response   response = call.execute();
            BLog.e(TAG,"文件上传返回code："+response.code());
            int code = response.code();
            // A 400 with header status "1" requests a new authorization token. Any code other than
            // 204 stops before the video upload.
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
            StringBuilder sb = new StringBuilder();
            sb.append(host).append(fileName)
                    .append("?uuid=")
                    .append(uuid)
                    .append("&timestamp=")
                    .append(timestamp);
            // Kept for onPostExecute, which stores it as both the thumbnail and the original URL.
            imgUrl= sb.toString();
        } catch (IOException e) {
            // Without the thumbnail URL the video is not uploaded either.
            e.printStackTrace();
            return null;
        }
        //视频上传
        fileRequestBody = new FileRequestBody(CONTENT_TYPE, fileV, model.getAesKey());
        // Assigned to mCall before execute so onCancelled can cancel the video upload while it
        // runs.
        mCall = RetrofitConfig.timeLimitFileService().upFile(tokenStr, CONTENT_TYPE, fileNameV, fileRequestBody,mToken, JidFactory.deleteService(model.getUserJid()));
        try {
            Response response = mCall.execute();
            BLog.e(TAG,"文件上传返回code："+response.code());
            int code = response.code();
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
            StringBuilder sb = new StringBuilder();
            sb.append(host).append(fileNameV)
                    .append("?uuid=")
                    .append(uuid)
                    .append("&timestamp=")
                    .append(timestamp);
            videoUrl = sb.toString();
            // A non-empty result means both uploads returned 204; videoUrl keeps the same value
            // for onPostExecute.
            return videoUrl;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    protected void onCancelled() {
        super.onCancelled();
        UP_LIST.remove(model.getId());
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
    }

    @Override
    protected void onPostExecute(String key) {
        super.onPostExecute(key);
        // The entry is removed whether the upload succeeded or failed.
        UP_LIST.remove(model.getId());
        if (!TextUtils.isEmpty(key)) {
            if (null != model) {
                model.setIsUp(true);
                // The thumbnail and original URLs both point to the single uploaded image.
                model.setThumbUrl(imgUrl);
                model.setOriginalUrl(imgUrl);
                model.setVideoUrl(videoUrl);
                model.update();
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

    private UpVideoStateListener mListener;
    public void setUpFileStateListener(UpVideoStateListener listener) {
        mListener = listener;
    }

    public interface UpVideoStateListener {
        void onProgress(long progress);
        void onSuccess();
        void onFail();
        void onCancel();
    }

    /**
     * Both are set in doInBackground and read in onPostExecute. imgUrl can be set even when the
     * video upload later fails, but in that case it is not written to the model.
     */
    private String imgUrl,videoUrl;
}

/*
 * Uploads a video message as two files: first its image as image/jpeg, then the video as
 * octet-stream. Both bodies use the message's AES key. On success it stores the resulting URLs on
 * the message and persists it. Like the single-file task, it keeps a static map from message id to
 * running task, filled in onPreExecute and cleared in onCancelled or onPostExecute, and reports
 * the outcome to an UpVideoStateListener. The video upload runs only after the image has returned
 * 204.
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
import com.galvatra.mliao.model.sql.UpFileSql;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.xmpp.factory.JidFactory;

import java.io.File;
import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class UpVideoTask extends AsyncTask<Void, Long, String> {
    private final static String TAG = UpVideoTask.class.getSimpleName();

    private final static String CONTENT_TYPE = "application/octet-stream";

    private Call<ResponseBody> mCall;
    private String mToken;
    private MessageModel model;

    private String imgUrl;
    private String videoUrl;

    private UpVideoStateListener mListener;

    /**
     * This map is shared by all instances and read through getUpVideoTask.
     */
    private static final LongSparseArray<UpVideoTask> UP_LIST = new LongSparseArray<>();

    public static UpVideoTask getUpVideoTask(long msgId) {
        return UP_LIST.get(msgId);
    }

    public interface UpVideoStateListener {
        void onCancel();

        void onFail();

        void onProgress(long progress);

        void onSuccess();
    }

    /**
     * model must not be null, because onPreExecute and onCancelled call getId on it without a
     * check.
     */
    public UpVideoTask(MessageModel model) {
        this.model = model;
        UpFileSql upFileSql = UpFileSql.query();
        mToken = upFileSql.getUpFileToken();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        UP_LIST.append(model.getId(), this);
    }

    @Override
    public String doInBackground(Void... params) {
        // Only the token is checked here. If either file is missing, execution falls through to
        // the final return null.
        if (TextUtils.isEmpty(mToken))
            return null;
        File imgFile = new File(model.getSavePath());
        File videoFile = new File(model.getVideoSavePath());
        if (imgFile.exists() && videoFile.exists()) {
            // Both names need a dot, since the extension is cut at the last one. For example,
            // "clip.mp4" gives a new name ending ".mp4".
            String imgName = PathUtils.createName() + model.getFileName().substring(model.getFileName().lastIndexOf("."));
            String videoName = PathUtils.createName() + model.getVideoName().substring(model.getVideoName().lastIndexOf("."));
            RequestBody imgRb = new FileRequestBody("image/jpeg", imgFile,model.getAesKey());
            // The image call is a local, so onCancelled can only abort the video request held in
            // mCall.
            Call<ResponseBody> imgCall = RetrofitConfig.timeLimitFileService().upFile("image/jpeg", imgName,
                    imgRb, mToken, JidFactory.deleteService(model.getUserJid()));
            try {
                Response<ResponseBody> ImgResponse = imgCall.execute();
                BLog.e(TAG, "文件上传返回code：" + ImgResponse.code());
                // A non-204 image response ends the task with null, and no video request is made.
                if (ImgResponse.code() != 204) {
                    return null;
                } else {
                    String uuid = ImgResponse.headers().get("uuid");
                    String time = ImgResponse.headers().get("expire-time");
                    imgUrl = HostManager.getInstance().getNewFileHost() + imgName + "?uuid=" + uuid + "&timestamp=" + time;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            // The video is sent as generic binary data, with the same key and token as the image.
            FileRequestBody videoRb = new FileRequestBody(CONTENT_TYPE, videoFile,model.getAesKey());
            mCall = RetrofitConfig.timeLimitFileService().upFile(CONTENT_TYPE, videoName,
                    videoRb, mToken, JidFactory.deleteService(model.getUserJid()));
            try {
                Response<ResponseBody> VideoResponse = mCall.execute();
                BLog.e(TAG, "文件上传返回code：" + VideoResponse.code());
                if (VideoResponse.code() != 204) {
                    return null;
                } else {
                    String uuid = VideoResponse.headers().get("uuid");
                    String time = VideoResponse.headers().get("expire-time");
                    videoUrl = HostManager.getInstance().getNewFileHost() + videoName + "?uuid=" + uuid + "&timestamp=" + time;
                }
                // The result is the video URL. onPostExecute only tests it for emptiness and then
                // reads the fields.
                return videoUrl;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached when either file is missing or the video request throws.
        return null;
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        UP_LIST.remove(model.getId());
        if (mCall != null && !mCall.isCanceled())
            mCall.cancel();
        if (mListener != null)
            mListener.onCancel();
    }

    @Override
    public void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);
        if (mListener != null) {
        }
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        BLog.i(TAG, "文件上传结果：" + result);
        UP_LIST.remove(model.getId());
        if (!TextUtils.isEmpty(result)) {
            if (model != null) {
                model.setIsUp(true);
                // The single image URL is stored as both the thumbnail and the original.
                model.setThumbUrl(imgUrl);
                model.setOriginalUrl(imgUrl);
                model.setVideoUrl(videoUrl);
                // The message is persisted here. This task does not send it over XMPP.
                model.update();
            }
            if (mListener != null)
                mListener.onSuccess();
        } else {
            if (mListener != null)
                mListener.onFail();
        }
    }

    public void setUpFileStateListener(UpVideoStateListener listener) {
        this.mListener = listener;
    }
}

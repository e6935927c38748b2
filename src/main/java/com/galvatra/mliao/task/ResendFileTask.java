/*
 * Refreshes or re-uploads the media attached to one chat message so that it has working download
 * URLs, running off the main thread. doInBackground reads the stored upload token, strips the
 * service from the message's user jid, and picks a per-media method from the body type. Each
 * per-media method first calls resend(), which parses uuid and timestamp from the existing URL,
 * asks the server to extend the file and rewrites the URL. If that yields nothing, it uploads the
 * local copy again through HttpManager and writes the new URLs into the MessageModel, which is
 * then persisted. The fileToken and jid fields are filled at the start of doInBackground, and both
 * resend and the uploads read them.
 */
package com.galvatra.mliao.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.galvatra.mliao.bean.BaseResponseBean;
import com.galvatra.mliao.bean.UpdateFileBean;
import com.galvatra.mliao.bean.UpdateFileRequestBean;
import com.galvatra.mliao.http.HttpManager;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.UpFileModel;
import com.galvatra.mliao.model.sql.UpFileSql;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.xmpp.factory.JidFactory;

import java.io.File;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class ResendFileTask extends AsyncTask<Void, Void, Boolean> {
    private MessageModel model;
    /**
     * Upload token read from UpFileSql on every run; it is sent with both refresh requests and
     * fresh uploads.
     */
    private String fileToken;
    /**
     * User jid without its service part; it goes into each upload and into the UpdateFileBean
     * built by getUpFileData.
     */
    private String jid;

    private static final String CONTENT_TYPE_IMG = "image/jpeg";
    private static final String CONTENT_TYPE_VOICE = "audio/amr";
    /**
     * Video bodies and generic files are both uploaded with this content type.
     */
    private static final String CONTENT_TYPE_VIDEO = "application/octet-stream";
    private static final String  UUID = "uuid=";
    private static final String  TIMESTAMP = "timestamp=";

    /**
     * Lengths used to step past the key markers when slicing values out of a URL.
     */
    private static final int  UUID_LENGTH = UUID.length();
    private static final int  TIMESTAMP_LENGTH = TIMESTAMP.length();

    public ResendFileTask(MessageModel model) {
        if (model == null ) {
            throw new NullPointerException("MessageModel is null");
        }
        this.model = model;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        // Cleared first so that a token from an earlier run is never reused.
        fileToken = null;
        UpFileModel upFileModel = UpFileSql.query();
        if (upFileModel != null) {
            fileToken = upFileModel.getUpFileToken();
        }
        // With no token the task returns null rather than false, and nothing is sent.
        if (TextUtils.isEmpty(fileToken)) {
            return null;
        }
        jid = JidFactory.deleteService(model.getUserJid());

        try {
            // Body types are "1" audio, "2" video, "4" image and "5" any other file; every other
            // value falls through to false.
            switch (model.getBodyType()) {
                case "1":
                    return resendAudio();
                case "2":
                    return resendVideo();
                case "4":
                    return resendImg();
                case "5":
                    return resendFile();
            }
        } catch (IOException e) {
            // An IOException thrown by an upload ends the task with false.
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 更新已上传文件的有效期:
     * 1、从原地址中取出uuid和时间戳,请求更新文件有效期
     * 2、返回用新的uuid和时间戳替换后的地址,失败返回null
     */
    private String resend(String og_url) {
        // Every failure (empty or unparseable URL, expired timestamp, network error, null body,
        // non-"0" status) collapses to null, which each caller treats as a signal to upload the
        // local file again.
        UpdateFileRequestBean updateFileRequestBean;
        try {

            updateFileRequestBean = getRequestBean(og_url);
            if (updateFileRequestBean == null) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        try {

            // execute() blocks until the reply arrives, which only works because doInBackground
            // runs on a worker thread.
            Call<BaseResponseBean<UpdateFileBean>> call = RetrofitConfig.logService().updateFile(updateFileRequestBean);
            Response<BaseResponseBean<UpdateFileBean>> response = call.execute();
            BaseResponseBean<UpdateFileBean> responseBean = response.body();
            if (responseBean != null) {
                // Only status "0" counts as success; the URL is then rebuilt with the uuid and
                // timestamp the server returned.
                if ("0".equals(responseBean.getStatus())) {
                    return replaceUrl(responseBean.getData(), og_url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 重发语音
     */
    private boolean resendAudio() throws IOException {
        // If the refresh fails, the local voice file is uploaded again with the message's AES key;
        // with no local path the method gives up with false.
        String voiceUrl = resend(model.getVoiceUrl());
        if (TextUtils.isEmpty(voiceUrl)) {
            String voice = model.getVoice();
            if (TextUtils.isEmpty(voice)) {
                return false;
            }
            voiceUrl = HttpManager.upImgTimeLimitFile(fileToken, jid,
                    CONTENT_TYPE_VOICE,
                    PathUtils.getFileName(voice), model.getAesKey(), new File(voice));
        }
        model.setVoiceUrl(voiceUrl);
        model.update();
        return true;
    }

    /**
     * 重发图片
     */
    private boolean resendImg() throws IOException {

        // Thumbnail and original are each refreshed or re-uploaded on their own; if either has
        // neither a refreshed URL nor a local file, the method returns false before any model
        // field is set.
        String thuUrl = resend(model.getThumbUrl());
        if (TextUtils.isEmpty(thuUrl)) {
            String thumbnail = model.getThumbnail();
            if (TextUtils.isEmpty(thumbnail)) {
                return false;
            }
            thuUrl = HttpManager.upImgTimeLimitFile(fileToken, jid,
                    CONTENT_TYPE_IMG,
                    PathUtils.getFileName(thumbnail), model.getAesKey(), new File(thumbnail));
        }

        String oriUrl = resend(model.getOriginalUrl());
        if (TextUtils.isEmpty(oriUrl)) {
            String original = model.getOriginal();
            if (TextUtils.isEmpty(original)) {
                return false;
            }
            oriUrl = HttpManager.upImgTimeLimitFile(fileToken, jid,
                    CONTENT_TYPE_IMG,
                    PathUtils.getFileName(original), model.getAesKey(), new File(original));
        }
        model.setThumbUrl(thuUrl);
        model.setOriginalUrl(oriUrl);
        model.save();
        return true;
    }

    /**
     * 重发视频文件
     */
    private boolean resendVideo() throws IOException {
        // The video thumbnail is uploaded as image/jpeg and the video itself as octet-stream.
        String thuUrl = resend(model.getThumbUrl());
        if (TextUtils.isEmpty(thuUrl)) {
            String thumbnail = model.getThumbnail();
            if (TextUtils.isEmpty(thumbnail)) {
                return false;
            }
            thuUrl = HttpManager.upImgTimeLimitFile(fileToken, jid,
                    CONTENT_TYPE_IMG,
                    PathUtils.getFileName(thumbnail), model.getAesKey(), new File(thumbnail));
        }

        String videoUrl = resend(model.getVideoUrl());
        if (TextUtils.isEmpty(videoUrl)) {
            String video = model.getVideoSavePath();
            if (TextUtils.isEmpty(video)) {
                return false;
            }
            videoUrl = HttpManager.upImgTimeLimitFile(fileToken, jid,
                    CONTENT_TYPE_VIDEO,
                    PathUtils.getFileName(video), model.getAesKey(), new File(video));
        }
        model.setThumbUrl(thuUrl);
        model.setOriginalUrl(thuUrl);
        model.setVideoUrl(videoUrl);
        model.update();
        return true;
    }

    /**
     * 重发其它形式文件
     */
    private Boolean resendFile() throws IOException {
        // Generic files fall back to the path from getSavePath when the refresh fails.
        String fileurl = resend(model.getFileUrl());
        if (TextUtils.isEmpty(fileurl)) {
            String file = model.getSavePath();
            if (TextUtils.isEmpty(file)) {
                return false;
            }
            fileurl = HttpManager.upImgTimeLimitFile(fileToken, jid,
                    CONTENT_TYPE_VIDEO,
                    PathUtils.getFileName(file), model.getAesKey(), new File(file));
        }
        model.setFileUrl(fileurl);
        model.update();
        return true;
    }

    /**
     * 用新的uuid和时间戳替换原地址中的参数
     */
    private String replaceUrl(UpdateFileBean data, String og_url) {

        // replaceUrl is only reached after getUpFileData has parsed this same URL, so the "uuid="
        // and "&" markers are known to be present.
        int uuidIndex = og_url.indexOf(UUID);

        // The URL must hold "uuid=" followed by "&", and the timestamp must run to the end. For
        // example, "?uuid=ab12&timestamp=123456" gives "ab12" and "123456". String.replace swaps
        // every occurrence of those values in the URL.
        String og_uuid = og_url.substring(UUID_LENGTH + uuidIndex, og_url.indexOf("&", uuidIndex));
        String og_timestamp = og_url.substring(og_url.indexOf(TIMESTAMP) + TIMESTAMP_LENGTH, og_url.length());
        return og_url.replace(og_uuid, data.getUuid()).replace(og_timestamp, data.getTimestamp());
    }

    /**
     * Returns null for an empty URL, an unparseable URL or an expired timestamp; a non-numeric
     * timestamp makes Long.valueOf throw, and resend catches that.
     */
    private UpdateFileRequestBean getRequestBean(String og_url) throws Exception {
        if (TextUtils.isEmpty(og_url)) {
            return null;
        }
        UpdateFileBean data = getUpFileData(og_url);
        if (data == null) {
            return null;
        }
        long timeStamp = Long.valueOf(data.getTimestamp());
        // Times are in seconds: a URL timestamp of 1000000 with a current time of 1603001 gives
        // 603001 > 603000, so no refresh is requested and the caller uploads the file again.
        if (System.currentTimeMillis() / 1000 - timeStamp > 603000L) {
            //过期立即返回
            return null;
        }

        // The request carries the current time in seconds, as a string, next to the old uuid and
        // timestamp.
        String currentTime = String.valueOf(System.currentTimeMillis() / 1000);

        return new UpdateFileRequestBean(data, currentTime, fileToken);
    }

    /**
     * Parses with the same slicing as replaceUrl; any exception, such as a missing "&" after the
     * uuid making substring throw, is logged and gives null.
     */
    private UpdateFileBean getUpFileData(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        UpdateFileBean bean = null;
        try {
            int uuidIndex = url.indexOf(UUID);

            String uuid = url.substring(UUID_LENGTH + uuidIndex, url.indexOf("&", uuidIndex));
            String timestamp = url.substring(url.indexOf(TIMESTAMP) + TIMESTAMP_LENGTH, url.length());
            // The bean pairs the old uuid and timestamp with the jid that doInBackground set.
            bean = new UpdateFileBean(uuid, timestamp, jid);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

}

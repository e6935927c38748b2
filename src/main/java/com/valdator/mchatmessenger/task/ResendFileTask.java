/*
 * Restores the remote URLs of a media message before it is sent again, working on a background
 * thread. doInBackground reads the upload file token, strips the service part from the target JID
 * and dispatches on the body type to one resend routine. Each routine first asks the server,
 * through resend, to refresh the uuid and timestamp of the existing URL. If that gives nothing, it
 * uploads the local file through uploadData. The new URLs are written to the model and persisted.
 * The task yields true on success, false when a local path is missing or an error is caught, and
 * null when there is no file token.
 */
package com.valdator.mchatmessenger.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.bean.BaseResponseBean;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.bean.UpdateFileBean;
import com.valdator.mchatmessenger.bean.UpdateFileRequestBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.listener.IFindOneArrayType;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.UpFileModel;
import com.valdator.mchatmessenger.model.sql.UpFileSql;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.oss.helper.OssStorageHelper;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.Constant;
import com.valdator.mchatmessenger.util.ConvertUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ResendFileTask extends AsyncTask<Void, Void, Boolean> {

    private static final String CONTENT_TYPE_IMG = "image/jpeg";

    /**
     * Used for video uploads and also for generic file uploads.
     */
    private static final String CONTENT_TYPE_VIDEO = "application/octet-stream";

    private static final String CONTENT_TYPE_VOICE = "audio/amr";

    /**
     * Assigned in the static block at the end of the class. TIMESTAMP_LENGTH becomes 10, the
     * length of "timestamp=", and UUID_LENGTH becomes 5, the length of "uuid=". Both are used to
     * cut out the value that follows each prefix.
     */
    private static final int TIMESTAMP_LENGTH;

    private static final int UUID_LENGTH;

    private static final String TIMESTAMP = "timestamp=";

    private static final String UUID = "uuid=";

    // 文件token
    private String fileToken;

    private MessageModel model;

    /**
     * Target JID with its service part removed. It is set in doInBackground before any routine
     * runs and is sent with both refresh requests and uploads.
     */
    private String jid;

    /**
     * A null model is rejected here because every routine dereferences it.
     */
    public ResendFileTask(MessageModel model) {
        if (model == null) {
            throw new NullPointerException("MessageModel is null");
        }
        this.model = model;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Reset on each run and loaded from the stored UpFileModel. Without a token, neither
        // refresh nor upload is attempted and the task yields null rather than false.
        fileToken = null;
        UpFileModel upFileModel = UpFileSql.query();
        if (upFileModel != null) {
            fileToken = upFileModel.getUpFileToken();
        }
        if (TextUtils.isEmpty(fileToken)) {
            return null;
        }
        try {
            jid = JidFactory.deleteService(model.getUserJid());
            String bodyType = model.getBodyType();
            int type = -1;
            // Maps the body type to 0 for audio, 1 for video, 2 for image and 3 for file. Any
            // other type leaves -1 and falls through to false. A null body type makes the String
            // switch throw, and the catch turns that into false.
            switch (bodyType) {
                case MessageModel.BODY_AUDIO:
                    type = 0;
                    break;
                case MessageModel.BODY_VIDEO:
                    type = 1;
                    break;
                case MessageModel.BODY_IMAGE:
                    type = 2;
                    break;
                case MessageModel.BODY_FILE:
                    type = 3;
                    break;
            }
            if (type == 0) {
                return resendAudio();
            } else if (type == 1) {
                return resendVideo();
            } else if (type == 2) {
                return resendImg();
            } else if (type == 3) {
                return resendFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Asks the server to refresh an existing file URL and returns the rewritten URL. It returns
     * null whenever the caller must upload instead: no usable URL, a timestamp already reached, no
     * stored login token, a failed call, or a status other than 0.
     */
    private String resend(String fileUrl) {

        UpdateFileRequestBean request;
        try {
            request = getRequestBean(fileUrl);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (request == null) {
            return null;
        }
        try {
            // The login token is kept as ObtainTokenBean JSON under "upload_file_token" in the
            // current user's preferences. If it is absent, a new token is requested over XMPP and
            // this attempt gives up.
            String bodyJson = SpUtils.get(BaseApp.getInstance(), SpUtils.getStorageName(Variables
                    .getInstance().getJid())).getString("upload_file_token", "");
            if (TextUtils.isEmpty(bodyJson)) {
                // 重新获取token
                XmppManager.getInstance().getUpFileAuthorizationToken();
                return null;
            }
            ObtainTokenBean tokenBean = JSON.parseObject(bodyJson, ObtainTokenBean.class);
            String token = tokenBean.getToken();
            // A synchronous Retrofit call, which works here because it runs on the background
            // thread.
            BaseResponseBean<UpdateFileBean> response = RetrofitConfig.logService()
                    .updateFile(token, request).execute().body();
            if (response != null) {
                // Status 0 returns the old URL with the server's new uuid and timestamp. Status
                // 5003 or 401 requests a new token over XMPP. Any other status falls through to
                // null.
                if ("0".equals(response.getStatus())) {
                    return replaceUrl(response.getData(), fileUrl);
                } else if ("5003".equals(response.getStatus()) || "401".equals(response.getStatus())) {
                    // token 过期或未传token
                    // 重新获取token
                    XmppManager.getInstance().getUpFileAuthorizationToken();
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uploads a local file as a message file through the shared OSS client, creating the client
     * when none exists. The map carries the content type, target JID, AES key and model id for
     * OssStorageHelper.uploadFile. A missing client raises a RuntimeException with message
     * "client"; doInBackground catches it, so the task yields false.
     */
    private String uploadData(String path, String aesKey, String contentType) throws Exception {
        AbsOssStorage storage = OssStorageHelper.getInstance().getOssStorage();
        if (storage == null) {
            storage = OssStorageHelper.getInstance().createOssStorage();
        }
        if (storage == null) {
            throw new RuntimeException("client", new NullPointerException());
        }
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", contentType);
        map.put("userJid", jid);
        map.put("AesKey", aesKey);
        map.put("modelId", String.valueOf(model.getId()));
        return OssStorageHelper.uploadFile(storage, AbsOssStorage.OssFileFrom.MSG_FILE
                    , map, path, null);
    }

    /**
     * Refreshes the voice URL, or failing that uploads the local voice file. Returns false only
     * when neither is possible.
     */
    private boolean resendAudio() throws Exception {
        String voiceUrl = resend(model.getVoiceUrl());
        if (TextUtils.isEmpty(voiceUrl)) {
            String voice = model.getVoice();
            if (TextUtils.isEmpty(voice)) {
                return false;
            }
            File file = new File(voice);
            voiceUrl = uploadData(file.getAbsolutePath(), model.getAesKey(), CONTENT_TYPE_VOICE);
        }
        model.setVoiceUrl(voiceUrl);
        model.update();
        return true;
    }

    /**
     * Thumbnail and original are handled separately, each by refresh first and upload second. The
     * method returns false before touching the model if either one has no local fallback, and
     * stores both URLs only after both are known.
     */
    private boolean resendImg() throws Exception {
        String thumbUrl = resend(model.getThumbUrl());
        if (TextUtils.isEmpty(thumbUrl)) {
            String thumbnail = model.getThumbnail();
            if (TextUtils.isEmpty(thumbnail)) {
                return false;
            }
            File file = new File(thumbnail);
            thumbUrl = uploadData(file.getAbsolutePath(), model.getAesKey(), CONTENT_TYPE_IMG);
        }
        String originalUrl = resend(model.getOriginalUrl());
        if (TextUtils.isEmpty(originalUrl)) {
            String original = model.getOriginal();
            if (TextUtils.isEmpty(original)) {
                return false;
            }
            File file = new File(original);
            originalUrl = uploadData(file.getAbsolutePath(), model.getAesKey(), CONTENT_TYPE_IMG);
        }
        model.setThumbUrl(thumbUrl);
        model.setOriginalUrl(originalUrl);
        model.save();
        return true;
    }

    /**
     * Same two-step pattern for the thumbnail and the video. The thumbnail URL is stored as both
     * the thumb and the original URL, and the video is uploaded with the octet-stream type.
     */
    private boolean resendVideo() throws Exception {
        String thumbUrl = resend(model.getThumbUrl());
        if (TextUtils.isEmpty(thumbUrl)) {
            String thumbnail = model.getThumbnail();
            if (TextUtils.isEmpty(thumbnail)) {
                return false;
            }
            File file = new File(thumbnail);
            thumbUrl = uploadData(file.getAbsolutePath(), model.getAesKey(), CONTENT_TYPE_IMG);
        }
        String videoUrl = resend(model.getVideoUrl());
        if (TextUtils.isEmpty(videoUrl)) {
            String videoSavePath = model.getVideoSavePath();
            if (TextUtils.isEmpty(videoSavePath)) {
                return false;
            }
            File file = new File(videoSavePath);
            videoUrl = uploadData(file.getAbsolutePath(), model.getAesKey(), CONTENT_TYPE_VIDEO);
        }

        model.setThumbUrl(thumbUrl);
        model.setOriginalUrl(thumbUrl);
        model.setVideoUrl(videoUrl);
        model.update();
        return true;
    }

    /**
     * Refreshes or re-uploads a generic file from its save path, using the octet-stream content
     * type.
     */
    private Boolean resendFile() throws Exception {
        String fileUrl = resend(model.getFileUrl());
        if (TextUtils.isEmpty(fileUrl)) {
            String savePath = model.getSavePath();
            if (TextUtils.isEmpty(savePath)) {
                return false;
            }
            File file = new File(savePath);
            fileUrl = uploadData(file.getAbsolutePath(), model.getAesKey(), CONTENT_TYPE_VIDEO);
        }

        model.setFileUrl(fileUrl);
        model.update();
        return true;
    }

    /**
     * Swaps the uuid and timestamp values in the URL for those the server returned. For example,
     * "...?uuid=a1&timestamp=100" with uuid b2 and timestamp 200 becomes
     * "...?uuid=b2&timestamp=200".
     */
    private String replaceUrl(UpdateFileBean bean, String url) {

        try {
            // 先分割参数，避免在路径中找到相同格式的字符串
            String[] mTemp = url.split("\\?");
            String param;
            // Without a query string, the whole URL is scanned as the parameter list.
            if (mTemp.length > 1) {
                param = mTemp[1];
            } else {
                param = url;
            }
            // 根据 & 分开所有参数
            String[] paramArray = param.split("&");
            String uuidContent = "";
            String timestampContent = "";
            // 查找替换 uuid 和 timestamp 的值
            for (String multipleTemp : paramArray) {
                // If a parameter appears more than once, the last match wins.
                if (multipleTemp.contains(UUID)) {
                    uuidContent = multipleTemp.substring(multipleTemp.indexOf(UUID) + UUID_LENGTH);
                }

                if (multipleTemp.contains(TIMESTAMP)) {
                    timestampContent = multipleTemp.substring(multipleTemp.indexOf(TIMESTAMP) + TIMESTAMP_LENGTH);
                }
            }

            // 替换
            if (!TextUtils.isEmpty(uuidContent)) {
                url = url.replace(uuidContent, bean.getUuid());
            }
            if (!TextUtils.isEmpty(timestampContent)) {
                url = url.replace(timestampContent, bean.getTimestamp());
            }
        } catch (Exception ignored) {}
        // An exception, such as a null value from the bean, is swallowed, and the URL is returned
        // as rewritten up to that point.
        return url;
    }

    /**
     * Builds the refresh request only while the URL's timestamp still lies ahead of the adjusted
     * clock. An empty URL, an unparsable timestamp or a timestamp already reached gives null.
     */
    private UpdateFileRequestBean getRequestBean(String fileUrl) throws Exception {
        if (TextUtils.isEmpty(fileUrl)) {
            return null;
        }
        UpdateFileBean updateFileBean = getUpFileData(fileUrl);
        if (updateFileBean == null) {
            return null;
        }

        try {
            String timestamp = updateFileBean.getTimestamp();
            long checkLong = Long.parseLong(timestamp);
            long msgTimestamp;
            // A 10-digit timestamp is taken as seconds and scaled to milliseconds: 1234567890
            // becomes 1234567890000. A timestamp of any other length is used as milliseconds.
            if (timestamp.length() == 10) {
                msgTimestamp = checkLong * 1000;
            } else {
                msgTimestamp = checkLong;
            }
            // Local time plus the offset Constant.SERVER_TIMESTAMPS_DIFF.
            long currentTime = System.currentTimeMillis() + Constant.SERVER_TIMESTAMPS_DIFF;
            if (currentTime >= msgTimestamp) {
                return null;
            }
            // The request carries the current time in whole seconds together with the file token.
            String timestamps = String.valueOf(System.currentTimeMillis() / 1000);
            return new UpdateFileRequestBean(updateFileBean, timestamps, fileToken);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Pulls the uuid and timestamp values out of the URL parameters with
     * ConvertUtils.findTypeInArray and pairs them with the target JID. An empty string stands in
     * for either value when it is missing.
     */
    private UpdateFileBean getUpFileData(String fileUrl) {
        if (TextUtils.isEmpty(fileUrl)) {
            return null;
        }
        try {
            // 若url包含参数，先分割参数，避免在uuid或timestamp地址中找到相同格式的字符串
            String paramUrl = fileUrl;
            if (fileUrl.contains("\\?")) {
                String[] temp = fileUrl.split("\\?");
                paramUrl = temp[1];
            }
            String[] paramArray = paramUrl.split("&");
            String uuid = ConvertUtils.findTypeInArray(paramArray, new IFindOneArrayType<String, String>() {
                @Override
                public boolean onCheck(String value) {
                    return value.contains(UUID);
                }

                @Override
                public String onResult(String s) {
                    // Returns everything after "uuid=" in the matching parameter, so "uuid=a1"
                    // gives "a1".
                    return s.substring(s.indexOf(UUID) + UUID_LENGTH);
                }
            });
            if (uuid == null || TextUtils.isEmpty(uuid)) {
                uuid = "";
            }
            String timestamp = ConvertUtils.findTypeInArray(paramArray, new IFindOneArrayType<String, String>() {
                @Override
                public boolean onCheck(String value) {
                    return value.contains(TIMESTAMP);
                }

                @Override
                public String onResult(String s) {
                    return s.substring(s.indexOf(TIMESTAMP) + TIMESTAMP_LENGTH);
                }
            });
            if (timestamp == null || TextUtils.isEmpty(timestamp)) {
                timestamp = "";
            }
            return new UpdateFileBean(uuid, timestamp, jid);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        // Runs when the class loads, so both lengths are set before any task uses them.
        TIMESTAMP_LENGTH = TIMESTAMP.length();
        UUID_LENGTH = UUID.length();
    }
}

/*
 * Uploads the media files of a chat message to an object-storage backend, then asks XmppManager to
 * send the message by its id. sendMsg picks the files from the body type and calls upload once per
 * file, in order, on the calling thread. Each upload stores its URL on the model, persists it and
 * posts an UpMsgFileEvent. Token-related service errors make OssStorageHelper build a new storage.
 * A separate upload token is cached by getUpFileToken, which upAudio, upVideo and upFile use.
 */
package com.valdator.mchatmessenger.repository;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.valdator.mchatmessenger.event.UpMsgFileEvent;
import com.valdator.mchatmessenger.http.HttpManager;
import com.valdator.mchatmessenger.http.HttpUpFileManager;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.UpFileModel;
import com.valdator.mchatmessenger.model.sql.UpFileSql;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.oss.exception.MyServerObjectException;
import com.valdator.mchatmessenger.oss.helper.OssStorageHelper;
import com.valdator.mchatmessenger.task.UpFileProgressTask;
import com.valdator.mchatmessenger.util.FileUtils;
import com.valdator.mchatmessenger.util.MD5Utils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.teltano.bxlib.log.BLog;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLException;

import org.greenrobot.eventbus.EventBus;

public class SendMsgRepository extends XmppRepository {

    /**
     * These content types serve both as the Content-Type header and as the key that upload
     * switches on to pick the URL field. Video thumbnails and originals are sent as
     * CONTENT_TYPE_IMG.
     */
    public static final String CONTENT_TYPE_IMG = "image/jpeg";
    public static final String CONTENT_TYPE_FILE = "file";
    public static final String CONTENT_TYPE_VOICE = "audio/amr";
    public static final String CONTENT_TYPE_VIDEO = "application/octet-stream";
    private static final String TAG = "SendMsgRepository";

    /**
     * This is the cached upload token, and mTokenTime is its issue time in milliseconds from the
     * UpFileModel row. Only getUpFileToken fills either field.
     */
    private String mUpFileToken;
    private long mTokenTime;
    /**
     * The instance is created eagerly when the class loads, so the constructor's getUpFileToken
     * call runs then and may ask XmppManager for new tokens.
     */
    private static final SendMsgRepository instance = new SendMsgRepository();

    private SendMsgRepository() {
        getUpFileToken();
    }

    public static SendMsgRepository getInstance() {
        return instance;
    }

    /**
     * 上传消息多媒体文件
     *
     * @param model
     * @throws IOException
     */
    public void sendMsg(MessageModel model) throws IOException, InterruptedException {
        // Uploads run one after another, and any exception stops the chain before
        // sendMsgToService. A message is therefore sent only after every file it needs has a URL.
        // For an image the thumbnail goes first with isThumbFile true, then the original. A video
        // adds its video file last.
        switch (model.getBodyType()) {
            case MessageModel.BODY_IMAGE:
                upload(model, CONTENT_TYPE_IMG, new File(model.getThumbnail()), true);
                upload(model, CONTENT_TYPE_IMG, new File(model.getOriginal()), false);
                sendMsgToService(model);
                break;
            case MessageModel.BODY_VIDEO:
                upload(model, CONTENT_TYPE_IMG, new File(model.getThumbnail()), true);
                upload(model, CONTENT_TYPE_IMG, new File(model.getOriginal()), false);
                upload(model, CONTENT_TYPE_VIDEO, new File(model.getVideoSavePath()), false);
                sendMsgToService(model);
                break;
            case MessageModel.BODY_AUDIO:
                upload(model, CONTENT_TYPE_VOICE, new File(model.getVoice()), false);
                sendMsgToService(model);
                break;
            case MessageModel.BODY_FILE:
                upload(model, CONTENT_TYPE_FILE, new File(model.getSavePath()), false);
                sendMsgToService(model);
                break;
            // Bodies with no attached file are sent straight away.
            default:
                sendMsgToService(model);
                break;
        }
    }

    /**
     * Uploads the thumbnail and then the original of an image message using one shared header map.
     * Both URLs are written to the model only after both uploads return.
     */
    private void upImage(MessageModel model) throws IOException, InterruptedException {
        AbsOssStorage ossStorage = OssStorageHelper.getInstance().getOssStorage();
        // A missing storage is created once. If creation also yields null, there is no backend to
        // upload to.
        if (ossStorage == null) {
            ossStorage = OssStorageHelper.getInstance().createOssStorage();
        }
        if (ossStorage == null) {
            throw new NullPointerException("没有找到OSS平台");
        }
        File thumbFile = new File(model.getThumbnail());
        if (!thumbFile.exists()) {
            throw new FileNotFoundException("没有找到文件：" + model.getThumbnail());
        }
        String thumbSuffix = FileUtils.getFileSuffix(thumbFile.getAbsolutePath());
        // The remote name is a new lowercase UUID plus the local suffix, so uploading the same
        // file twice gives two different names.
        String thumbName = String.format("%1$s%2$s", MD5Utils.getUUidLowerCase(), thumbSuffix);
        Map<String, String> ossReqHead = new HashMap<>();
        ossReqHead.put("Content-Type", CONTENT_TYPE_IMG);
        ossReqHead.put("userJid", model.getUserJid());
        ossReqHead.put("AesKey", model.getAesKey());
        ossReqHead.put("modelId", String.valueOf(model.getId()));
        String thumbPath;
        try {
            thumbPath = ossStorage.executeUpload(AbsOssStorage.OssFileSizeType.NORMAL,
                    AbsOssStorage.OssFileFrom.MSG_FILE, thumbName, thumbFile.getAbsolutePath(), ossReqHead, null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            // A message of "service" marks a provider-side failure whose cause holds the error
            // code. Expired or rejected credentials make OssStorageHelper build a new storage for
            // later uploads, but this call still fails.
            if ("service".equals(e.getMessage())) {
                Throwable cause = e.getCause();
                if (cause instanceof ServiceException) {
                    String errorCode = ((ServiceException) cause).getErrorCode();
                    if ("SecurityTokenExpired".equals(errorCode) || "InvalidAccessKeyId".equals(errorCode)) {
                        //令牌异常，重新申请
                        OssStorageHelper.getInstance().createOssStorage();
                    }
                } else if (cause instanceof CosXmlServiceException) {
                    String errorCode = ((CosXmlServiceException) cause).getErrorCode();
                    if ("AccessDenied".equals(errorCode) || "ExpiredToken".equals(errorCode)
                            || "InvalidAccessKeyId".equals(errorCode)) {
                        //令牌异常，重新申请
                        OssStorageHelper.getInstance().createOssStorage();
                    }
                } else if (cause instanceof MyServerObjectException) {
                    String errorCode = ((MyServerObjectException) cause).getErrorCode();
                    if ("SecurityTokenExpired".equals(errorCode) || "serverError".equals(errorCode)) {
                        //令牌异常，重新申请
                        OssStorageHelper.getInstance().createOssStorage();
                    }
                }
            }
            throw new IllegalStateException(e);
        }
        // The original is checked only after the thumbnail upload has finished. A missing original
        // therefore leaves the thumbnail uploaded with its URL not saved.
        File file = new File(model.getOriginal());
        if (!file.exists()) {
            throw new FileNotFoundException("没有找到文件：" + model.getOriginal());
        }
        String fileSuffix = FileUtils.getFileSuffix(file.getAbsolutePath());
        String fileName = String.format("%1$s%2$s", MD5Utils.getUUidLowerCase(), fileSuffix);
        String originalPath;
        try {
            originalPath = ossStorage.executeUpload(AbsOssStorage.OssFileSizeType.NORMAL,
                    AbsOssStorage.OssFileFrom.MSG_FILE, fileName, file.getAbsolutePath(), ossReqHead, null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            if ("service".equals(e.getMessage())) {
                ServiceException exception = (ServiceException) e.getCause();
                if ("SecurityTokenExpired".equals(exception.getErrorCode()) || "InvalidAccessKeyId".equals(exception.getErrorCode())) {
                    //令牌异常，重新申请
                    OssStorageHelper.getInstance().createOssStorage();
                }
            }
            throw new IllegalStateException();
        }
        model.setThumbUrl(thumbPath);
        model.setOriginalUrl(originalPath);
        model.update();
    }

    /**
     * @param model
     * @param contentType @see #CONTENT_TYPE_IMG
     *                    {@link #CONTENT_TYPE_VOICE}
     *                    {@link #CONTENT_TYPE_VIDEO}
     *                    {@link #CONTENT_TYPE_FILE}
     * @param file        需上传的文件
     * @param isThumbFile <p> isThumbFile 为了区别上传文件是缩略图还是原图         </p>
     * @throws IOException
     * @throws InterruptedException
     */
    private void upload(MessageModel model, String contentType, File file, Boolean isThumbFile) throws IOException, InterruptedException {
        // Uses the same storage lookup as upImage: reuse the current storage, otherwise create
        // one, otherwise fail.
        AbsOssStorage ossStorage = OssStorageHelper.getInstance().getOssStorage();
        if (ossStorage == null) {
            ossStorage = OssStorageHelper.getInstance().createOssStorage();
        }
        if (ossStorage == null) {
            throw new NullPointerException("没有找到OSS平台");
        }
        if (!file.exists()) {
            throw new FileNotFoundException("没有找到文件：" + file.getAbsolutePath());
        }
        BLog.i(TAG, "upload file path: " + file.getAbsolutePath());
        String fileSuffix = FileUtils.getFileSuffix(file.getAbsolutePath());
        String fileName = String.format("%1$s%2$s", MD5Utils.getUUidLowerCase(), fileSuffix);
        // The headers carry the content type plus the model's user JID, AES key and id.
        Map<String, String> ossReqHead = new HashMap<>();
        ossReqHead.put("Content-Type", contentType);
        ossReqHead.put("userJid", model.getUserJid());
        ossReqHead.put("AesKey", model.getAesKey());
        ossReqHead.put("modelId", String.valueOf(model.getId()));
        BLog.i("SendMsgRepo", "thumbFile name: " + fileName + ", file path: " + file.getAbsolutePath());
        String fileUrl;
        try {
            // Each listed content type, and any other value, uploads as MSG_FILE.
            AbsOssStorage.OssFileFrom from = AbsOssStorage.OssFileFrom.MSG_FILE;
            switch (contentType) {
                case CONTENT_TYPE_IMG:
                case CONTENT_TYPE_VOICE:
                case CONTENT_TYPE_VIDEO:
                case CONTENT_TYPE_FILE: {
                    from = AbsOssStorage.OssFileFrom.MSG_FILE;
                }
            }
            // Files up to 20 * 1024 * 1024 = 20,971,520 bytes take the NORMAL path and larger ones
            // take the BIG path. A file of exactly 20,971,520 bytes is still NORMAL.
            if (file.length() <= 20 * 1024 * 1024L) {
                fileUrl = ossStorage.executeUpload(AbsOssStorage.OssFileSizeType.NORMAL,
                        from, fileName, file.getAbsolutePath(), ossReqHead,
                        CONTENT_TYPE_FILE.equals(contentType)
                                ? (current, total, xmlResult) -> {
                            if (HttpUpFileManager.TASK_MAP.get(model.getId()) != null) {
                                EventBus.getDefault().post(new UpMsgFileEvent(model.getId(), total, current, (byte) 1, xmlResult));
                            }
                        }
                                : null);
            } else {
                fileUrl = ossStorage.executeUpload(AbsOssStorage.OssFileSizeType.BIG,
                        from, fileName, file.getAbsolutePath(), ossReqHead,
                        CONTENT_TYPE_FILE.equals(contentType)
                                ? (current, total, xmlResult) -> {
                            if (HttpUpFileManager.TASK_MAP.get(model.getId()) != null) {
                                EventBus.getDefault().post(new UpMsgFileEvent(model.getId(), total, current, (byte) 1, xmlResult));
                            }
                        }
                                : null);
            }
            // fileUrl may be null. It is logged only when present, and the switch below stores it
            // as it is.
            if (fileUrl != null) {
                BLog.i("SendMsgRepo", fileUrl);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            String message = e.getMessage();
            //MESSAGE ----  service, client
            BLog.i(TAG, "exception message: " + message);
            // The RuntimeException message names the side that failed, "service" or "client", and
            // its cause is the provider exception. For the listed credential codes a new storage
            // is built before the IllegalStateException at the end.
            if ("service".equals(message)) {
                Throwable cause = e.getCause();
                if (cause instanceof ServiceException) {
                    String errorCode = ((ServiceException) cause).getErrorCode();
                    if ("SecurityTokenExpired".equals(errorCode) || "InvalidAccessKeyId".equals(errorCode)) {
                        //令牌异常，重新申请
                        OssStorageHelper.getInstance().createOssStorage();
                    }
                } else if (cause instanceof CosXmlServiceException) {
                    String errorCode = ((CosXmlServiceException) cause).getErrorCode();
                    if ("AccessDenied".equals(errorCode) || "ExpiredToken".equals(errorCode)
                            || "InvalidAccessKeyId".equals(errorCode)) {
                        //令牌异常，重新申请
                        OssStorageHelper.getInstance().createOssStorage();
                    }
                } else if (cause instanceof MyServerObjectException) {
                    String errorCode = ((MyServerObjectException) cause).getErrorCode();
                    if ("SecurityTokenExpired".equals(errorCode) || "serverError".equals(errorCode)) {
                        //令牌异常，重新申请
                        OssStorageHelper.getInstance().createOssStorage();
                    }
                }
            } else if ("client".equals(message)) {
                Throwable cause = e.getCause();
                if (cause instanceof IllegalArgumentException) {
                    BLog.i(TAG, "B>>>>>>>>>>>>>>: " + cause.toString());
                    BLog.i(TAG, "BIG FILE: " + cause.getMessage());
                    throw (IllegalArgumentException) cause;
                } else if (cause instanceof ClientException) {
                    BLog.i(TAG, "C>>>>>>>>>>>>>>: " + cause.toString());
                    String message1 = ((ClientException) cause).getMessage();
                    if (!TextUtils.isEmpty(message1)) {
                        if (message1.contains("InterruptedException")) {
                            throw new InterruptedException();
                        }
                    }
                } else if (cause instanceof CosXmlClientException) {
                    BLog.i(TAG, "D>>>>>>>>>>>>>>: " + cause.toString());
                    if (((CosXmlClientException) cause).errorCode == 20002) {
                        throw new InterruptedException();
                    }
                } else if (cause instanceof InterruptedException) {
                    BLog.i(TAG, "F>>>>>>>>>>>>>>: " + cause.toString());
                    throw (InterruptedException) cause;
                }
            }
            // Every failure not rethrown above ends here, including service errors after a storage
            // rebuild.
            throw new IllegalStateException();
        }
        // The URL goes to the field that matches the content type, and for images isThumbFile
        // picks thumbnail or original. Video and file uploads also set isUp, while voice does not.
        switch (contentType) {
            case CONTENT_TYPE_IMG:
                if (isThumbFile) {
                    model.setThumbUrl(fileUrl);
                } else {
                    model.setOriginalUrl(fileUrl);
                }
                break;
            case CONTENT_TYPE_VOICE:
                model.setVoiceUrl(fileUrl);
                break;
            case CONTENT_TYPE_VIDEO:
                model.setVideoUrl(fileUrl);
                model.setIsUp(true);
                break;
            case CONTENT_TYPE_FILE:
                model.setFileUrl(fileUrl);
                model.setIsUp(true);
                break;
        }
        // The model is persisted before the status-2 event with zero sizes is posted, the same
        // status that upFile posts on success.
        model.update();
        EventBus.getDefault().post(new UpMsgFileEvent(model.getId(), 0, 0, (byte) 2));
    }

    /**
     * 上传语音消息的时候，上传的是音频文件
     *
     * @param model
     * @throws IOException
     */
    private void upAudio(MessageModel model) throws IOException {
        // Uploads the voice file through HttpManager with the cached upload token. A null token
        // from getUpFileToken is reported as SSLException.
        String token = getUpFileToken();
        if (TextUtils.isEmpty(token)) {
            throw new SSLException("缺少上传文件token");
        }
        File audioFile = new File(model.getVoice());
        if (!audioFile.exists()) {
            throw new FileNotFoundException("没有找到文件：" + model.getVoice());
        }
        String audioUrl = HttpManager.upImgTimeLimitFile(token, model.getUserJid(), CONTENT_TYPE_VOICE, PathUtils
                .localPathNameSubstring(model.getVoice()), model.getAesKey(), audioFile);
        model.setVoiceUrl(audioUrl);
        model.update();
    }

    private void upVideo(MessageModel model) throws IOException, InterruptedException {
        String upFileToken = getUpFileToken();
        if (TextUtils.isEmpty(upFileToken)) {
            throw new SSLException("缺少上传文件token");
        }
        // upImage runs first, so the thumbnail and original URLs are stored before the video file
        // is uploaded with the same token.
        upImage(model);
        File videoFile = new File(model.getVideoSavePath());
        String videoUrl = HttpManager.upImgTimeLimitFile(upFileToken, model.getUserJid(), CONTENT_TYPE_VIDEO, model.getVideoName(), model.getAesKey(), videoFile);
        model.setVideoUrl(videoUrl);
        model.update();
    }

    private void upFile(MessageModel model) throws IOException {
        String upFileToken = getUpFileToken();
        if (TextUtils.isEmpty(upFileToken)) {
            throw new SSLException("缺少上传文件token");
        }
        // Unlike upload, this returns once the task is set up, and the outcome arrives through the
        // listener. Byte 0 is posted right after the task is created, then 1 from onProgress, 2 on
        // success, 3 on cancel and 4 on failure.
        UpFileProgressTask task = HttpUpFileManager.upFile(model.getSavePath(), model.getFileName(), CONTENT_TYPE_FILE, model.getAesKey(), model.getUserJid(), upFileToken);
        EventBus.getDefault().post(new UpMsgFileEvent(model.getId(), 0L, 0L, (byte) 0));
        task.setListener(new UpFileProgressTask.UpFileStateListener() {
            @Override
            public void onProgress(long count, long currentSize) {
                EventBus.getDefault().post(new UpMsgFileEvent(model.getId(), count, currentSize, (byte) 1));
            }

            @Override
            public void onCancel() {
                EventBus.getDefault().post(new UpMsgFileEvent(model.getId(), 0L, 0L, (byte) 3));
                model.setSendState(MessageModel.SEND_FAIL);
                model.update();
            }

            @Override
            public void onSuccess(String url) {
                EventBus.getDefault().post(new UpMsgFileEvent(model.getId(), 0L, 0L, (byte) 2));
                model.setFileUrl(url);
                model.setIsUp(true);
                model.update();
                sendMsgToService(model);
            }

            @Override
            public void onFail() {
                EventBus.getDefault().post(new UpMsgFileEvent(model.getId(), 0L, 0L, (byte) 4));
                model.setSendState(MessageModel.SEND_FAIL);
                model.update();
            }
        });
    }

    private String getUpFileToken() {
        // The database is read when nothing is cached or the cached time is at least 1.9 h old.
        // Otherwise the in-memory value is returned.
        if (TextUtils.isEmpty(mUpFileToken) || (System.currentTimeMillis() - mTokenTime) >= 1.9 * 60 * 60 * 1000){
            UpFileModel model = UpFileSql.query();
            // The stored row is held to the same 1.9 h limit of 6,840,000 ms. When it is missing,
            // empty or too old, both tokens are requested from XmppManager and this call returns
            // null, so the callers that check for an empty token throw SSLException.
            if (model == null || TextUtils.isEmpty(model.getUpFileToken()) || System.currentTimeMillis() - model.getTime() >= 1.9 * 60 * 60 * 1000) {
                BLog.i(TAG, "没有可用token，重新去服务器获取");
                XmppManager.getInstance().getUpFileToken();
                XmppManager.getInstance().getUpFileAuthorizationToken();
                return null;
            }
            mUpFileToken = model.getUpFileToken();
            mTokenTime = model.getTime();
        } else if ((System.currentTimeMillis() - mTokenTime) > 1.7 * 60 * 60 * 1000){
            XmppManager.getInstance().getUpFileToken();
            XmppManager.getInstance().getUpFileAuthorizationToken();
        }
        return mUpFileToken;
    }

    /**
     * 发送消息
     *
     * @param model
     */
    private void sendMsgToService(MessageModel model) {
        // This is reached from sendMsg after all uploads and from upFile's onSuccess, and only the
        // model id is handed over.
        XmppManager.getInstance().sendMsg(model.getId());
    }

}

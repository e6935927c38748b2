/*
 * Uploads a chat message's media, then hands the message id to XmppManager for sending. sendMsg
 * maps the body type to a media kind. Image, voice and video uploads run synchronously and are
 * followed directly by the send. Plain files go through a progress task whose callbacks post
 * UpMsgFileEvent updates and send only on success. Every upload needs a token from getUpFileToken,
 * which tries the in-memory token, then the UpFileSql row, and otherwise asks the server and
 * returns null. The singleton is built eagerly, so its constructor's token lookup runs when the
 * class is initialized.
 */
package com.galvatra.mliao.repository;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.event.UpMsgFileEvent;
import com.galvatra.mliao.http.HttpManager;
import com.galvatra.mliao.http.HttpUpFileManager;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.UpFileModel;
import com.galvatra.mliao.model.sql.UpFileSql;
import com.galvatra.mliao.task.UpFileProgressTask;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.xmpp.XmppManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.net.ssl.SSLException;

/**
 * 发送消息的Repository
 */
public class SendMsgRepository extends XmppRepository {
    private static final String TAG = SendMsgRepository.class.getSimpleName();
    private static final SendMsgRepository instance = new SendMsgRepository();
    /**
     * Token shared by all sends, paired with mTokenTime, the time it was obtained, which
     * getUpFileToken compares with System.currentTimeMillis().
     */
    private String mUpFileToken;
    private long mTokenTime;
    private static final String CONTENT_TYPE_IMG = "image/jpeg";
    private static final String CONTENT_TYPE_FILE = "application/octet-stream";
    /**
     * Video is uploaded with the same generic binary type as plain files.
     */
    private static final String CONTENT_TYPE_VIDEO = CONTENT_TYPE_FILE;
    private static final String CONTENT_TYPE_VOICE = "audio/amr";

    private SendMsgRepository() {
        //预先获取上传文件token
        getUpFileToken();
    }

    public static SendMsgRepository getInstance() {
        return instance;
    }

    /**
     * Two-step mapping: "4" gives 0 (image), "1" gives 1 (voice), "2" gives 3 (video), "5" gives 2
     * (file), and anything else gives -1, which is sent with no upload. An upload that throws
     * propagates here and skips the send.
     */
    public void sendMsg(@NonNull MessageModel messageModel) throws IOException {
        int msgType;
        switch (messageModel.getBodyType()) {
            default:
                msgType = -1;
                break;
            case "4":
                msgType = 0;
                break;
            case "1":
                msgType = 1;
                break;
            case "2":
                msgType = 3;
                break;
            case "5":
                msgType = 2;
                break;

        }
        switch (msgType) {
            case 0://pic
                upImage(messageModel);
                //图片视频 直接发送消息内容，将地址传送给对方
                sendMsgToService(messageModel);
                break;
            case 1://voice
                upAudio(messageModel);
                sendMsgToService(messageModel);
                break;
            case 2://file
                //文件上传成功后再发送消息
                upFile(messageModel);
                break;
            case 3://video
                upVideo(messageModel);
                sendMsgToService(messageModel);
                break;
            default:
                sendMsgToService(messageModel);
                break;
        }

    }

    /**
     * 图片上传
     */
    private void upImage(@NonNull MessageModel messageModel) throws IOException {
        //获取token
        String upFileToken = getUpFileToken();
        // SSLException is an IOException, so callers catching IOException also see a missing
        // token; this happens whenever getUpFileToken had to ask the server and returned null.
        if (TextUtils.isEmpty(upFileToken)) {
            throw new SSLException("缺少上传文件token");
        }
        // The thumbnail is checked and uploaded before the original is even checked, so a missing
        // original fails after the thumbnail upload.
        File thumb = new File(messageModel.getThumbnail());
        if (!thumb.exists()) {
            throw new FileNotFoundException("没有找到文件：" + messageModel.getThumbnail());
        }
        //缩略图发送模式为图片类型
        String thumbUrl = HttpManager.upImgTimeLimitFile(upFileToken, messageModel.getUserJid(), CONTENT_TYPE_IMG, PathUtils.getFileName(messageModel.getThumbnail()), messageModel.getAesKey(), thumb);
        File original = new File(messageModel.getOriginal());
        if (!original.exists()) {
            throw new FileNotFoundException("没有找到文件：" + messageModel.getOriginal());
        }
        //原始文件发送模式为图片类型
        String originalUrl = HttpManager.upImgTimeLimitFile(upFileToken, messageModel.getUserJid(), CONTENT_TYPE_IMG, PathUtils.getFileName(messageModel.getOriginal()), messageModel.getAesKey(), original);
        // Both URLs are stored and persisted only after both uploads return.
        messageModel.setThumbUrl(thumbUrl);
        messageModel.setOriginalUrl(originalUrl);
        messageModel.update();
    }

    private void upAudio(@NonNull MessageModel messageModel) throws IOException {
        //获取token
        String upFileToken = getUpFileToken();
        if (TextUtils.isEmpty(upFileToken)) {
            throw new SSLException("缺少上传文件token");
        }
        File audio = new File(messageModel.getVoice());
        if (!audio.exists()) {
            throw new FileNotFoundException("没有找到文件：" + messageModel.getVoice());
        }
        //语音文件发送模式为audio类型
        String audioUrl = HttpManager.upImgTimeLimitFile(upFileToken, messageModel.getUserJid(), CONTENT_TYPE_VOICE, PathUtils.localPathNameSubstring(messageModel.getVoice()), messageModel.getAesKey(), audio);
        messageModel.setVoiceUrl(audioUrl);
        messageModel.update();

    }

    private void upVideo(@NonNull MessageModel messageModel) throws IOException {
        //获取token
        String upFileToken = getUpFileToken();
        if (TextUtils.isEmpty(upFileToken)) {
            throw new SSLException("缺少上传文件token");
        }
        // Uploads the thumbnail and original through upImage, which persists their URLs, before
        // the video itself is uploaded.
        upImage(messageModel);
        File videoFile = new File(messageModel.getVideoSavePath());

        //视频文件发送模式为file类型
        String videoUrl = HttpManager.upImgTimeLimitFile(upFileToken, messageModel.getUserJid(), CONTENT_TYPE_VIDEO,
                messageModel.getVideoName(), messageModel.getAesKey(), videoFile);
        messageModel.setVideoUrl(videoUrl);
        messageModel.update();
    }

    private void upFile(@NonNull MessageModel messageModel) throws IOException {
        //获取token
        String upFileToken = getUpFileToken();
        if (TextUtils.isEmpty(upFileToken)) {
            throw new SSLException("缺少上传文件token");
        }
        String filePath = messageModel.getSavePath();
        //文件发送模式为file类型
        UpFileProgressTask task = HttpUpFileManager.upFile(filePath, messageModel.getFileName(), CONTENT_TYPE_FILE, messageModel.getAesKey(), messageModel.getUserJid(), upFileToken);
        // Event state 0 is posted before the listener is attached; the callbacks then post 1 with
        // progress and total, 3 on cancel, 2 on success and 4 on failure.
        EventBus.getDefault().post(new UpMsgFileEvent(messageModel.getId(), 0L, 0L, (byte) 0));
        task.setListener(new UpFileProgressTask.UpFileStateListener() {
            @Override
            public void onProgress(long progress, long total) {
                //进度更新
                EventBus.getDefault().post(new UpMsgFileEvent(messageModel.getId(), progress, total, (byte) 1));
            }

            @Override
            public void onCancel() {
                //重置
                EventBus.getDefault().post(new UpMsgFileEvent(messageModel.getId(), 0L, 0L, (byte) 3));
                // Cancel and failure both set send state -1 and persist it, and neither sends the
                // message.
                messageModel.setSendState(-1);
                messageModel.update();
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new UpMsgFileEvent(messageModel.getId(), 0L, 0L, (byte) 2));
                // The file URL is derived from the file name by PathUtils, not taken from the
                // upload task.
                String fileUrl = PathUtils.getUpFileUrl(messageModel.getFileName());
                messageModel.setFileUrl(fileUrl);
                messageModel.setIsUp(true);
                messageModel.update();
                sendMsgToService(messageModel);
            }

            @Override
            public void onFail() {
                EventBus.getDefault().post(new UpMsgFileEvent(messageModel.getId(), 0L, 0L, (byte) 4));
                messageModel.setSendState(-1);
                messageModel.update();
            }
        });
    }

    private String getUpFileToken() {
        // Memory is refilled when the held token is empty or at least 95% of the two-hour
        // window has passed: 2*3600*1000*0.95 = 6,840,000 ms, about 1 h 54 min. mTokenTime starts
        // at 0, so an empty token always takes this branch at first.
        if (TextUtils.isEmpty(mUpFileToken) || !(System.currentTimeMillis() - mTokenTime < 2 * 3600 * 1000 * 0.95)) {
            //内存中没有可用token
            UpFileModel upFileModel = UpFileSql.query();
            // The stored row passes under the same 95% rule; a row saved 1 h ago gives 3,600,000 <
            // 6,840,000 ms, and its token and time are adopted so later calls use the memory
            // branch.
            if (upFileModel != null && !TextUtils.isEmpty(upFileModel.getUpFileToken()) && System.currentTimeMillis() - upFileModel.getTime() < 2 * 3600 * 1000 * 0.95) {
                //说明本地SQL库有数据并且没过期
                mUpFileToken = upFileModel.getUpFileToken();
                mTokenTime = upFileModel.getTime();
            } else {
                //不存在查询在服务器上的token
                BLog.i(TAG, "没有可用token，重新去服务器获取");
                // The server request does not wait for a token; this call returns null and the
                // upload method throws.
                XmppManager.getInstance().getUpFileToken();
                return null;
            }
        } else {
            //已用时间超过有效期的85%，要去服务器更新token
            if (System.currentTimeMillis() - mTokenTime > 2 * 3600 * 1000 * 0.85) {
                XmppManager.getInstance().getUpFileToken();
            }
        }
        return mUpFileToken;
    }

    private void sendMsgToService(@NonNull MessageModel messageModel) {
        // Only the id is passed; every upload path calls update() on the model before it gets
        // here.
        XmppManager.getInstance().sendMsg(messageModel.getId());
    }


}

/*
 * Downloads a message's encrypted attachment in the background through the shared OSS storage
 * client and reports the outcome. doInBackground obtains or creates the client. It passes the AES
 * key, content type, resume flag and stored file name to executeDownload, and forwards progress to
 * the listener and as UpMsgFileEvent posts. The result is the saved path, "404" when the remote
 * object is gone, or null on any other failure. onPostExecute then clears the URL from DOWN_LIST,
 * records the path on the message row and posts a final event.
 */
package com.valdator.mchatmessenger.task;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ServiceException;
import com.valdator.mchatmessenger.event.UpMsgFileEvent;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.oss.exception.MyServerObjectException;
import com.valdator.mchatmessenger.oss.helper.OssStorageHelper;
import com.tencent.cos.xml.exception.CosXmlServiceException;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OssDownMsgFileTask extends DownFileTask {

    /**
     * Row id of the message in MessageSql. It is used to read the file name, to tag every
     * UpMsgFileEvent and to store the saved path.
     */
    private final long msgId;

    /**
     * The same URL that is passed to the superclass. It is the download key and the entry removed
     * from DOWN_LIST when the task ends.
     */
    private final String mTempDownloadUrl;

    private final String mAesKey;

    private final String mContentType;

    /**
     * Sent to the storage layer as the "reload" entry, "1" when true and "0" when false.
     */
    private final boolean isContinue;

    public OssDownMsgFileTask(long msgId, String mAesKey, String mContentType, String downloadUrl, long fileSize, String mOriginalName, boolean isContinue) {
        super(downloadUrl, fileSize, mOriginalName);
        this.msgId = msgId;
        this.mAesKey = mAesKey;
        this.mContentType = mContentType;
        this.mTempDownloadUrl = downloadUrl;
        this.isContinue = isContinue;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            // 获取OSS 客户端
            AbsOssStorage ossStorage = OssStorageHelper.getInstance().getOssStorage();
            // A missing client is built on demand. If creation is interrupted or still yields no
            // client, the task returns null and onPostExecute reports a failure.
            if (ossStorage == null) {
                try {
                    ossStorage = OssStorageHelper.getInstance().createOssStorage();
                } catch (InterruptedException e) {
                    return null;
                }
            }
            if (ossStorage == null) {
                return null;
            }

            MessageModel model = MessageSql.queryFromId(msgId);

            // Options map for executeDownload: AES key, content type and resume flag. The stored
            // file name is added only when the message row exists.
            Map<String, String> savePath = new HashMap<>();
            savePath.put("AesKey", mAesKey);
            savePath.put("Content-Type", mContentType);
            savePath.put("reload", isContinue ? "1" : "0");
            if (model != null) {
                savePath.put("fileName", model.getFileName());
            }
            // 下载文件
            return ossStorage.executeDownload(AbsOssStorage.OssFileSizeType.BIG
                    , AbsOssStorage.OssFileFrom.MSG_FILE, mTempDownloadUrl, savePath, (currentSize, loadSize, progress)
                            -> {
                        // Runs for each progress tick from the storage layer. The listener gets
                        // the current size, and an event with state 1 carries the loaded size, the
                        // current size and the progress.
                        if (mListener != null) {
                            mListener.onProgress(currentSize);
                        }
                        EventBus.getDefault().post(new UpMsgFileEvent(msgId, loadSize, currentSize, (byte) 1, progress));
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // Only an exception whose message is "service" is inspected further. Its cause decides
            // whether the shared client is rebuilt.
            String message = e.getMessage();
            // OSS 报错，重新生成OSS 客户端
            if ("service".equals(message)) {
                Throwable cause = e.getCause();
                if (cause instanceof ServiceException) {
                    ServiceException serviceException = (ServiceException) cause;
                    // Expired or unknown credentials rebuild the shared client so that later
                    // downloads use new keys. This attempt still ends with null.
                    String errorCode = serviceException.getErrorCode();
                    // 密钥失效 或身份验证失败
                    if ("SecurityTokenExpired".equals(errorCode) || "InvalidAccessKeyId".equals(errorCode)) {
                        try {
                            OssStorageHelper.getInstance().createOssStorage();
                        } catch (InterruptedException ignored) {
                        }
                    }
                } else if (cause instanceof CosXmlServiceException) {
                    CosXmlServiceException serviceException = (CosXmlServiceException) cause;
                    String errorCode = serviceException.getErrorCode();
                    // 密钥失效 或身份验证失败
                    if ("AccessDenied".equals(errorCode) || "ExpiredToken".equals(errorCode) || "InvalidAccessKeyId".equals(errorCode)) {
                        try {
                            OssStorageHelper.getInstance().createOssStorage();
                        } catch (InterruptedException ignored) {
                        }
                    }
                } else if (cause instanceof MyServerObjectException) {
                    // A "404" code is handed back as the result so that onPostExecute can report
                    // the file as missing. Codes other than the listed ones end with null.
                    String errorCode = ((MyServerObjectException) cause).getErrorCode();
                    if ("SecurityTokenExpired".equals(errorCode) || "serverError".equals(errorCode)) {
                        try {
                            OssStorageHelper.getInstance().createOssStorage();
                        } catch (InterruptedException ignored) {
                        }
                    } else if ("404".equals(errorCode)) {
                        return "404";
                    }
                }
            }
            return null;
        }
    }

    /**
     * Runs on the main thread. The URL is removed from DOWN_LIST first, whatever the outcome.
     */
    @Override
    protected void onPostExecute(String s) {
        DOWN_LIST.remove(mTempDownloadUrl);
        // 下载成功
        if (!TextUtils.isEmpty(s)) {
            // 文件已失效
            if ("404".equals(s)) {
                // A missing remote object reports "404" to the listener and posts state 4 without
                // touching the message row.
                if (mListener != null) {
                    mListener.onFail("404");
                }
                EventBus.getDefault().post(new UpMsgFileEvent(msgId, 0, 0, (byte) 4));
            } else {
                if (mListener != null) {
                    mListener.onSuccess(s);
                }
                // Any other non-empty result is the saved path. It is written to the message row
                // before state 2 is posted.
                MessageModel model = MessageSql.queryFromId(msgId);
                if (model != null) {
                    model.setSavePath(s);
                    model.update();
                }
                EventBus.getDefault().post(new UpMsgFileEvent(msgId, 0, 0, (byte) 2));
            }
        } else {
            // A null or empty result reports an empty failure reason and posts state 4.
            if (mListener != null) {
                mListener.onFail("");
            }
            EventBus.getDefault().post(new UpMsgFileEvent(msgId, 0, 0, (byte) 4));
        }
    }

    /**
     * Progress is delivered through the download callback and EventBus instead, so this stays
     * empty.
     */
    @Override
    protected void onProgressUpdate(Long... values) {
    }
}

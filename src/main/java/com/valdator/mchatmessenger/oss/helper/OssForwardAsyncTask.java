/*
 * Refreshes the storage URLs of a file, audio, video or image message before it is forwarded.
 * doInBackground holds the obj lock and reads the message's current URLs, and it stops if their
 * timestamp parameter shows they have already expired. Otherwise it sends the URLs through
 * XmppManager and waits on obj. onEventMainThread, registered with EventBus in onPreExecute, picks
 * up the matching FileTransferResUrlResponse, collects its sts URLs into tempFileUrl and wakes the
 * worker. The worker then writes the new URLs into the message and saves it, so the Boolean result
 * is true only when the message was updated and saved.
 */
package com.valdator.mchatmessenger.oss.helper;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valdator.mchatmessenger.listener.IFindOneArrayType;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.oss.model.FileTransferResBean;
import com.valdator.mchatmessenger.util.Constant;
import com.valdator.mchatmessenger.util.ConvertUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.FileTransferResUrlResponse;
import com.teltano.bxlib.log.BLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转发文件异步处理
 */
public class OssForwardAsyncTask extends AsyncTask<MessageModel, Void, Boolean> {

    private static final String TAG = "OssForwardAsyncTask";
    /**
     * Starts as a random UUID but is replaced by the value returned from getFileTransferResUrl.
     * The event handler compares this value with each response's uuid to pick out this task's
     * reply.
     */
    private volatile String          taskId;
    private volatile ArrayList<String> tempFileUrl;
    /**
     * Lock and condition shared by the worker thread and the main-thread event handler. wait
     * releases the lock so the handler can enter, fill tempFileUrl and call notifyAll.
     */
    private final Object obj = new Object();

    public OssForwardAsyncTask() {
        taskId = UUID.randomUUID().toString();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Created here on the main thread before doInBackground runs, so the list exists before
        // any response can arrive.
        tempFileUrl = new ArrayList<>();

        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected Boolean doInBackground(MessageModel... messageModels) {

        synchronized (obj) {
            MessageModel messageModel = messageModels[0];

            int fileType = -1;
            // Maps the body type to a local code: 0 file, 1 audio, 2 video, 3 image. Any other
            // type keeps -1 and falls to the default branch, which returns false.
            switch (messageModel.getBodyType()) {
                case MessageModel.BODY_FILE:
                    fileType = 0;
                    break;
                case MessageModel.BODY_AUDIO:
                    fileType = 1;
                    break;
                case MessageModel.BODY_VIDEO:
                    fileType = 2;
                    break;
                case MessageModel.BODY_IMAGE:
                    fileType = 3;
                    break;
            }

            String[] oldUrl;
            switch (fileType) {
                case 0:
                    if (TextUtils.isEmpty(messageModel.getFileUrl())) {
                        return false;
                    }
                    oldUrl = new String[1];
                    oldUrl[0] = messageModel.getFileUrl();
                    BLog.i(TAG, "old file url: " + Arrays.toString(oldUrl));
                    break;
                case 1:
                    if (TextUtils.isEmpty(messageModel.getVoiceUrl())) {
                        return false;
                    }
                    oldUrl = new String[1];
                    oldUrl[0] = messageModel.getVoiceUrl();
                    BLog.i(TAG, "old Voice url: " + Arrays.toString(oldUrl));
                    break;
                case 2:
                    if (TextUtils.isEmpty(messageModel.getVideoUrl())) {
                        return false;
                    }
                    oldUrl = new String[1];
                    oldUrl[0] = messageModel.getVideoUrl();
                    BLog.i(TAG, "old Video url: " + Arrays.toString(oldUrl));
                    break;
                case 3:
                    if (TextUtils.isEmpty(messageModel.getThumbUrl()) || TextUtils.isEmpty(messageModel.getOriginalUrl())) {
                        return false;
                    }
                    // Images send two URLs, thumbnail first and original second; the later
                    // assignment from tempFileUrl follows this same order.
                    oldUrl = new String[2];
                    oldUrl[0] = messageModel.getThumbUrl();
                    oldUrl[1] = messageModel.getOriginalUrl();
                    BLog.i(TAG, "old Video url: " + Arrays.toString(oldUrl));
                    break;
                default:
                    return false;
            }

            try {
                Long.parseLong(messageModel.getFileSize());
            } catch (NumberFormatException e) {
            }

            try {

                //过期时间检测
                String testUrl = oldUrl[0];

                String pamStr = testUrl;
                if (testUrl.contains("\\?")) {
                    pamStr = testUrl.split("\\?")[1];
                }
                // Only the first URL is checked. Its parameters are scanned for one containing
                // "timestamp=", and the text after those 10 characters is taken as the expiry
                // value.
                String[] split = pamStr.split("&");

                String timeStamStr = ConvertUtils.findTypeInArray(split, new IFindOneArrayType<String, String>() {
                    @Override
                    public boolean onCheck(String value) {
                        return value.contains("timestamp=");
                    }

                    @Override
                    public String onResult(String value) {
                        return value.substring(value.indexOf("timestamp=") + 10);
                    }
                });
                BLog.i(TAG, "Forward File>>> url timestamp: " + (TextUtils.isEmpty(timeStamStr)?"": timeStamStr));
                if (timeStamStr != null && !TextUtils.isEmpty(timeStamStr)) {
                    try {
                        // A 10-digit value is read as seconds, so n becomes n * 1000 milliseconds.
                        // The URL counts as expired once the local clock plus
                        // Constant.SERVER_TIMESTAMPS_DIFF has reached that value, and then nothing
                        // is requested. A value that does not parse skips the check.
                        long pam_t = Long.parseLong(timeStamStr);
                        // 10位时间戳为秒，转换为毫秒
                        if (timeStamStr.length() == 10) {
                            pam_t = pam_t * 1000;
                        }
                        if (System.currentTimeMillis() + Constant.SERVER_TIMESTAMPS_DIFF >= pam_t) {
                            return false;
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }


                //调用接口
                String reqContent = AbsOssStorage.getRequestContent(oldUrl, 0L);
                // The 0L passed above becomes fileSize in every entry of the request body. The
                // returned id is stored before waiting so the handler can match the response.
                taskId = XmppManager.getInstance().getFileTransferResUrl(reqContent);

                //等待后台返回更新数据
                obj.wait(12 * 1000);

                // Reached after a notifyAll or after the 12,000 ms timeout. An empty list covers
                // both a timeout and a reply that carried no usable URLs.
                if (tempFileUrl.isEmpty()) {
                    return false;
                }
                BLog.i(TAG, "Request end file url: " + tempFileUrl.toString());


                switch (messageModel.getBodyType()) {
                    case MessageModel.BODY_FILE:
                        fileType = 0;
                        break;
                    case MessageModel.BODY_AUDIO:
                        fileType = 1;
                        break;
                    case MessageModel.BODY_VIDEO:
                        fileType = 2;
                        break;
                    case MessageModel.BODY_IMAGE:
                        fileType = 3;
                        break;
                }

                switch (fileType) {
                    case 0:
                        messageModel.setFileUrl(tempFileUrl.get(0));
                        break;
                    case 1:
                        messageModel.setVoiceUrl(tempFileUrl.get(0));
                        break;
                    case 2:
                        messageModel.setVideoUrl(tempFileUrl.get(0));
                        break;
                    case 3:
                        // An image needs both refreshed URLs; with fewer than two, the message is
                        // left unchanged and unsaved.
                        if (tempFileUrl.size() < 2) {
                            return false;
                        }
                        messageModel.setThumbUrl(tempFileUrl.get(0));
                        messageModel.setOriginalUrl(tempFileUrl.get(1));
                        break;
                }
                // Persists the updated URLs; any exception from the request or the save makes the
                // task return false.
                messageModel.save();
            } catch (Exception e) {
                return false;
            }

        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FileTransferResUrlResponse fileTransferResUrlResponse) {
        BLog.i(TAG, "response action: " + fileTransferResUrlResponse.getAction());

        // Responses for other actions or other task ids are ignored, so several forward tasks can
        // listen on the same event bus.
        if ("get_file_transfer_res_url".equals(fileTransferResUrlResponse.getAction())) {
            if (taskId.equals(fileTransferResUrlResponse.getUuid())) {
                synchronized (obj) {
                    // When the reply reports failure, the list stays empty but the handler still
                    // unregisters and notifies. The worker then wakes at once and returns false.
                    if (fileTransferResUrlResponse.isState()) {
                        try {
                            String result = fileTransferResUrlResponse.getResult();
                            BLog.i(TAG, "fetch file transfer url -> " + result);
                            // url/file转码接口反馈
                            JSONObject jsonObject = new JSONObject(result);
                            // These early returns leave without notifyAll, so the worker resumes
                            // only when its 12-second wait runs out, and it then sees an empty
                            // list.
                            if (!jsonObject.has("data")) {
                                return;
                            }
                            JSONArray dataArray = jsonObject.getJSONArray("data");

                            Gson gson = new Gson();
                            List<FileTransferResBean> serverData = gson.fromJson(dataArray.toString(), new TypeToken<List<FileTransferResBean>>() {
                            }.getType());
                            if (serverData == null || serverData.size() == 0) {
                                return;
                            }
                            for (FileTransferResBean fileTransferResBean : serverData) {

                                // Entries without an sts URL are skipped, which can leave an image
                                // with fewer than two URLs.
                                if (!TextUtils.isEmpty(fileTransferResBean.getStsUrl())) {
                                    tempFileUrl.add(fileTransferResBean.getStsUrl());
                                }
                            }
                        } catch (JSONException ignore) {
                        }
                    }
                    EventBus.getDefault().unregister(this);
                    obj.notifyAll();
                }

            }
        }
    }

}

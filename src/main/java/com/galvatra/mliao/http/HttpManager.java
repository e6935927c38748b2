/*
 * Static helpers that send files and small JSON beans through the Retrofit services from
 * RetrofitConfig. Image and audio uploads either enqueue a call wrapped in UpFileCallBack, or run
 * it on the calling thread and build the file URL from a HostManager host plus the file name. The
 * time-limited variant also appends the uuid and expire-time response headers to that URL.
 * Downloads skip the network when the target path already exists; otherwise they hand the response
 * to DownFileCallBack. Log, version and feedback calls are enqueued with the caller's own Retrofit
 * callback.
 */
package com.galvatra.mliao.http;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.bean.UpOpinionBean;
import com.galvatra.mliao.bean.UpgradeBean;
import com.galvatra.mliao.bean.UploadLogBean;
import com.galvatra.mliao.global.HostManager;
import com.galvatra.mliao.http.body.FileRequestBody;
import com.galvatra.mliao.http.callback.DownFileCallBack;
import com.galvatra.mliao.http.callback.HttpCallBack;
import com.galvatra.mliao.http.callback.UpFileCallBack;
import com.galvatra.mliao.util.FileUtils;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.JidFactory;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 文件上传管理类
 */

public class HttpManager {


    private static final String TAG = "HttpManager";

    /**
     * 上传图片，异步
     *
     * @param fileToken 上传文件的Token
     * @param fileName  上传文件名
     * @param img_path  图片路径
     * @param back      回调
     */
    public static void upImgFile(String fileToken, String tokenTime, String fileName, String img_path, HttpCallBack<String> back) throws IOException {
        // The upload runs only when FileUtils.isTokenExpired returns true for tokenTime. On the
        // other branch it asks XmppManager for an upload token and returns without calling back.
        if (FileUtils.isTokenExpired(tokenTime)) {
            newUpFile(fileName, img_path, "image/jpeg", back, fileToken, tokenTime);
        } else {
            XmppManager.getInstance().getUpFileToken();
        }
    }

    /**
     * 上传图片，同步
     *
     * @param fileToken 上传文件的Token
     * @param fileName  上传文件名
     * @param imgFile   图片文件
     * @return 文件地址
     */
    public static String upImgFile(String fileToken, String tokenTime, String fileName, File imgFile) throws IOException {
        // TextUtils.isEmpty is true for null as well as for an empty string, so a missing token
        // fails before any file or network work.
        if (TextUtils.isEmpty(fileToken)) {
            throw new NullPointerException("FileToken is null");
        }
        String fileUrl;
        if (imgFile == null || !imgFile.exists()) {
            throw new NullPointerException("img is null");
        }
        String mimeType = "image/jpeg";
        RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), imgFile);
        // Before sending, tokenTime passes through JidFactory.deleteService. execute() blocks the
        // calling thread until the response arrives.
        Call<ResponseBody> newCall = RetrofitConfig.fileService().upFile(mimeType, fileName, requestFile, fileToken, JidFactory.deleteService(tokenTime));
        Response<ResponseBody> response = newCall.execute();
        int responseCode = response.code();
        // Any status up to and including 300 counts as success. 301 and above, for example 403,
        // throw an IOException that carries the code.
        if (responseCode > 300) {
            throw new IOException("response code is " + responseCode);
        }
        // The URL is built locally from the file host and fileName, and the response body is not
        // read, so a file named a.jpg maps to the file host followed by a.jpg.
        fileUrl = HostManager.getInstance().getFileHost() + fileName;
        return fileUrl;
    }


    /**
     * 新文件上传方法(阅后即焚)
     *
     * @param fileToken
     * @param fileName
     * @param myFile
     */
    public static String upImgTimeLimitFile(String fileToken, String tokenTime, String mimeType, String fileName, String selfJid, File myFile) throws IOException {
        if (TextUtils.isEmpty(fileToken)) {
            throw new NullPointerException("FileToken is null");
        }
        String fileUrl;
        if (myFile == null || !myFile.exists()) {
            throw new NullPointerException("img is null");
        }
        // FileRequestBody also receives selfJid, and the call goes to the time-limited service
        // rather than the regular file service.
        RequestBody requestFile = new FileRequestBody(mimeType, myFile, selfJid);
        Call<ResponseBody> newCall = RetrofitConfig.timeLimitFileService().upFile(mimeType, fileName, requestFile, fileToken, JidFactory.deleteService(tokenTime));
        Response<ResponseBody> response = newCall.execute();
        int responseCode = response.code();
        if (responseCode > 300) {
            // Unlike upImgFile, a status above 300 here raises an unchecked IllegalStateException
            // rather than an IOException.
            throw new IllegalStateException("response code is " + responseCode);
        }
        // OkHttp's Headers.get returns null for a missing header, and that null would appear as
        // the text null in the built URL.
        String uuid = response.headers().get("uuid");
        String timestamp = response.headers().get("expire-time");
        // For example, fileName "a.jpg" gives newFileHost + "a.jpg?uuid=" + uuid + "&timestamp=" +
        // expire-time.
        fileUrl = HostManager.getInstance().getNewFileHost() + fileName + "?uuid=" + uuid + "&timestamp=" + timestamp;
        return fileUrl;
    }


    /**
     * 上传语音文件
     *
     * @param fileToken
     * @param fileName
     * @param audioPath
     * @param back
     */
    public static void upAudioFile(String fileToken, String tokenTime, final String fileName, String audioPath, HttpCallBack<String> back) throws IOException {
        // This uses the same token gate as the asynchronous image upload, with the MIME type fixed
        // to audio/amr.
        if (FileUtils.isTokenExpired(tokenTime)) {
            newUpFile(fileName, audioPath, "audio/amr", back, fileToken, tokenTime);
        } else {
            XmppManager.getInstance().getUpFileToken();
        }
    }


    /**
     * 上传日志文件
     *
     * @param logBean  日志bean
     * @param callback 回调
     */
    public static void uploadLog(UploadLogBean logBean, Callback<ResponseBody> callback) {
        Call<ResponseBody> logCall = RetrofitConfig.logService().uploadLog(logBean);
        // request() is available before enqueue, so the target URL is logged without waiting for
        // the call to run.
        BLog.i(TAG, "上传地址：" + logCall.request().url().url().toString());
        logCall.enqueue(callback);
    }

    /**
     * 检查版本更新
     *
     * @param upgradeBean 更新bean
     * @param callback    回调
     */
    public static void upgrade(UpgradeBean upgradeBean, Callback<UpgradeBean> callback) {
        // The call is enqueued, and its success or failure goes straight to the caller's Retrofit
        // callback with no handling here.
        Call<UpgradeBean> upgradeCall = RetrofitConfig.checkVersionService().upgrade(upgradeBean);
        upgradeCall.enqueue(callback);
    }

    /**
     * 玩家反馈
     *
     * @param upOpinionBean 反馈的bean类
     * @param callback      回调
     */
    public static void upOpinion(UpOpinionBean upOpinionBean, Callback<ResponseBody> callback) {
        // This is enqueued the same way as upgrade, and the result is delivered only through the
        // caller's callback.
        Call<ResponseBody> opinionCall = RetrofitConfig.bugReportService().upOpinion(upOpinionBean);
        opinionCall.enqueue(callback);
    }


    /**
     * 新文件上传方法
     * 会检查文件名是否为空或者为"0"
     *
     * @param fileName
     * @param filePath
     * @param back
     */
    public static void newUpFile(String fileName, String filePath, String mimeType, final HttpCallBack<String> back, String fileToken, String tokenTime) throws IOException {
        // A null call means the name or the file was rejected. In that case back, if given, gets a
        // fail message and nothing is enqueued.
        Call<ResponseBody> newCall = newUpFile(fileName, filePath, mimeType, fileToken, tokenTime);
        if (newCall == null) {
            if (back != null) {
                back.fail("文件不存在");
            }
            return;
        }
        // UpFileCallBack adapts Retrofit's callback to back, and the URL is logged after the call
        // is queued.
        newCall.enqueue(new UpFileCallBack(back));
        BLog.i(TAG, "上传文件地址：" + newCall.request().url().url().toString());
    }


    /**
     * Builds the upload call but does not start it. It returns null when fileName is empty, null
     * or "0", or when nothing exists at filePath. Unlike the synchronous uploads, tokenTime is
     * sent as given, without JidFactory.deleteService.
     */
    public static Call<ResponseBody> newUpFile(String fileName, String filePath, String mimeType, String fileToken, String tokenTime) {
        if (TextUtils.isEmpty(fileName) || "0".equals(fileName)) {
            BLog.i(TAG, "该文件名不符合上传要求，不上传：" + fileName);
            return null;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            Log.i(TAG, "文件不存在:" + filePath);
            return null;
        }
        Log.i(TAG, "文件大小：" + file.length());
        // A file-based RequestBody reads the file when the request is written, not at this point.
        RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), file);
        return RetrofitConfig.fileService().upFile(mimeType, fileName, requestFile, fileToken, tokenTime);
    }


    /**
     * 新下载文件方法
     * 会检测文件名，文件是否存在。
     *
     * @param fileName
     * @param filePath
     * @param back
     */
    public static void newDownFile(String fileName, String filePath, @Nullable final HttpCallBack back) {
        // Empty, null or "0" names fail with an empty message. This check comes before the
        // existence check, so such names never report success even if filePath exists.
        if (TextUtils.isEmpty(fileName) || "0".equals(fileName)) {
            if (back != null) {
                back.fail("");
            }
            BLog.i(TAG, "该文件名不符合下载要求，不下载：" + fileName);
            return;
        }
        File file = new File(filePath);
        // An existing file at filePath counts as already downloaded: back gets filePath and no
        // request is made.
        if (file.exists()) {
            BLog.i(TAG, "已经存在该文件，不去下载：" + fileName);
            if (back != null) {
                back.success(filePath);
            }
            return;
        }

        // DownFileCallBack receives fileName, filePath and back, and completes the download
        // asynchronously.
        Call<ResponseBody> newCall = RetrofitConfig.fileService().newDownFile(fileName);
        newCall.enqueue(new DownFileCallBack(fileName, filePath, back));
    }

    /**
     * This follows the same steps as the synchronous upImgFile, but a bad status throws a plain
     * Exception whose message does not include the code.
     */
    public static String uploadImage(String mFileToken, String tokenTime, String fileName, File imgFile) throws Exception {
        if (TextUtils.isEmpty(mFileToken)) {
            throw new NullPointerException("FileToken is null");
        }
        String fileUrl;
        if (imgFile == null || !imgFile.exists()) {
            throw new NullPointerException("img is null");
        }
        String mimeType = "image/jpeg";
        RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), imgFile);
        Call<ResponseBody> newCall = RetrofitConfig.fileService().upFile(mimeType, fileName, requestFile, mFileToken, JidFactory.deleteService(tokenTime));
        Response<ResponseBody> response = newCall.execute();
        int responseCode = response.code();
        if (responseCode > 300) {
            throw new Exception("response code is error");
        }
        fileUrl = HostManager.getInstance().getFileHost() + fileName;
        return fileUrl;
    }
}

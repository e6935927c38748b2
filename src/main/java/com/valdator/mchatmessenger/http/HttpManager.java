/*
 * Entry points for HTTP work: file uploads and downloads through RetrofitConfig's file services,
 * plus enqueued calls for log upload, version check and feedback. Uploads come in two styles.
 * Synchronous ones run on the caller's thread, throw on failure and return the file's URL.
 * Asynchronous ones enqueue with UpFileCallBack or DownFileCallBack and report through an
 * HttpCallBack. A missing token, or a 400 reply with status header "1", makes the code ask
 * XmppManager for fresh upload tokens, leaving any retry to the caller.
 */
package com.valdator.mchatmessenger.http;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.bean.UpOpinionBean;
import com.valdator.mchatmessenger.bean.UpgradeBean;
import com.valdator.mchatmessenger.bean.UploadLogBean;
import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.body.FileRequestBody;
import com.valdator.mchatmessenger.http.callback.DownFileCallBack;
import com.valdator.mchatmessenger.http.callback.HttpCallBack;
import com.valdator.mchatmessenger.http.callback.UpFileCallBack;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.FileUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.teltano.bxlib.log.BLog;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpManager {

    private static final String TAG = "HttpManager";

    /**
     * The upload only starts when FileUtils.isTokenExpired(jid) returns true. Otherwise the
     * callback is not called here, and both upload tokens are requested from XmppManager instead.
     */
    public static void upImgFile(String authorization, String fileToken, String jid, String filePath, String imgPath, HttpCallBack<String> callBack) throws IOException {
        if(!FileUtils.isTokenExpired(jid)){
        }else{
            newUpFile(authorization,filePath,imgPath,"image/jpeg",callBack,fileToken,jid);
            return;
        }
        XmppManager.getInstance().getUpFileToken();
        XmppManager.getInstance().getUpFileAuthorizationToken();
    }

    /**
     * Runs the PUT with execute() on the calling thread, so on Android it must not be called from
     * the main thread. The returned address is the file host plus filePath and is built before the
     * upload. An empty token or a missing file throws NullPointerException before any request.
     */
    public static String upImgFile(String authorization, String fileToken, String jid, String filePath, File imgFile) throws IOException {
        if(TextUtils.isEmpty(fileToken)){
            throw new NullPointerException("FileToken is null");
        }
        if(imgFile == null || !imgFile.exists()){
            throw new NullPointerException("img is null");
        }
        String addrImg = HostManager.getInstance().getFileHost() + filePath;
            RequestBody file = RequestBody.create(MediaType.parse("image/jpeg"), imgFile);
            Response<ResponseBody> execute = RetrofitConfig.fileService().upFile(authorization, "image/jpeg",
                    filePath, file, fileToken, JidFactory.deleteService(jid)).execute();
        // A 400 with header status "1" requests a new authorization token and throws
        // IllegalStateException. Any other 400 falls to the check below and throws IOException
        // "response code is 400".
        if(execute.code()==400){
            String status = execute.headers().get("status");
            if("1".equals(status)){
                XmppManager.getInstance().getUpFileAuthorizationToken();
                throw new IllegalStateException();
            }
        }
        if(execute.code() > 300){
            throw new IOException("response code is " + execute.code());
        }
        return addrImg;
    }
    /**
     * Same flow as upImgFile, but against the time-limited file service. The authorization comes
     * from a JSON token saved per user in SharedPreferences under "upload_file_token", and the
     * body is a FileRequestBody built with aesKey. Every failure after the argument checks is an
     * IllegalStateException.
     */
    public static String upImgTimeLimitFile(String fileToken, String jid, String fileType,String fileName,String aesKey, File imgFile) throws IOException {
        if(TextUtils.isEmpty(fileToken)){
            throw new NullPointerException("FileToken is null");
        }
        if(imgFile == null || !imgFile.exists()){
            throw new NullPointerException("img is null");
        }
        //获取上传的token
        SharedPreferences sharedPreferences =
                SpUtils.get(BaseApp.getInstance(),
                        SpUtils.getStorageName(Variables.getInstance().getJid()));
        String upToken = sharedPreferences.getString("upload_file_token", "");
        // With no saved token, a token request is started and the method throws, so the caller has
        // to retry after XmppManager has stored one.
        if(TextUtils.isEmpty(upToken)){
            XmppManager.getInstance().getUpFileAuthorizationToken();
            throw new IllegalStateException("no mUploadToken");
        }
        ObtainTokenBean obtainTokenBean = JSON.parseObject(upToken, ObtainTokenBean.class);
        String mUploadToken = obtainTokenBean.getToken();

        FileRequestBody fileRequestBody = new FileRequestBody(fileType, imgFile,aesKey);
        Response<ResponseBody> execute = RetrofitConfig.timeLimitFileService().upFile(mUploadToken, fileType,
                fileName, fileRequestBody, fileToken, JidFactory.deleteService(jid)).execute();
        int code = execute.code();
        if(code==400){
            String status = execute.headers().get("status");
            if("1".equals(status)){
                XmppManager.getInstance().getUpFileAuthorizationToken();
                throw new IllegalStateException();
            }
            throw new IllegalStateException("response code is " + code);
        }else {
            // Codes 301 and above fail. A 400 without status "1" fails as well.
            if (code > 300) {
                throw new IllegalStateException("response code is " + code);
            }
        }
        // The uuid and expiry come from reply headers, not from the body.
        String uuid = execute.headers().get("uuid");
        String timestamp = execute.headers().get("expire-time");
        // Example: host + "a.jpg?uuid=U&timestamp=T". A missing header is appended as the text
        // null.
        String addrImg = HostManager.getInstance().getNewFileHost() + fileName+"?uuid="+uuid+"&timestamp="+timestamp;

        return addrImg;
    }

    /**
     * Same gate as the image variant: the upload runs only when isTokenExpired returns true, here
     * with type audio/amr. Otherwise both tokens are requested and the callback is not called.
     */
    public static void upAudioFile(String authorization, String fileToken, String jid, String filePath, String imgPath, HttpCallBack<String> callBack) throws IOException {
        if(!FileUtils.isTokenExpired(jid)){
        }else{
            newUpFile(authorization,filePath,imgPath,"audio/amr",callBack,fileToken,jid);
            return;
        }
        XmppManager.getInstance().getUpFileToken();
        XmppManager.getInstance().getUpFileAuthorizationToken();
    }

    /**
     * 上传日志
     */
    public static void uploadLog(UploadLogBean uploadLogBean, Callback<ResponseBody> callback) {
        // The URL is logged from the built request before the call is enqueued. The result then
        // arrives only through the given callback.
        Call<ResponseBody> responseBodyCall = RetrofitConfig.logService().uploadLog(uploadLogBean);
        BLog.i(TAG, "上传地址：" + responseBodyCall.request().url().url().toString());
        responseBodyCall.enqueue(callback);
    }

    /**
     * 检测升级
     */
    public static void upgrade(UpgradeBean upgradeBean, Callback<UpgradeBean> callback) {
        Call<UpgradeBean> upgradeBeanCall = RetrofitConfig.checkVersionService().upgrade(upgradeBean);
        upgradeBeanCall.enqueue(callback);
    }

    /**
     * 上传意见反馈
     */
    public static void upOpinion(String reminder_token, UpOpinionBean upOpinionBean, Callback<ResponseBody> callback) {
        Call<ResponseBody> upOpinionCall = RetrofitConfig.bugReportService().upOpinion(reminder_token, upOpinionBean);
        upOpinionCall.enqueue(callback);
    }

    /**
     * 下载文件-新增框架
     *
     * @param fileName     下载地址
     * @param path         下载的文件路径
     * @param httpCallBack httpCallBack
     */
    public static void newDownFile(String fileName, String path, HttpCallBack httpCallBack) {
        // An empty name or "0" counts as no file. fail("") is called at once on the caller's
        // thread, and no request is made.
        if (TextUtils.isEmpty(fileName) || "0".equals(fileName)) {
            if (httpCallBack != null) {
                httpCallBack.fail("");
            }
            BLog.i(TAG, "该文件名不符合下载要求，不下载：" + fileName);
            return;
        }
        File downFile = new File(path);
        // Any existing file at path counts as already downloaded, so success(path) is reported at
        // once without a request.
        if (downFile.exists()) {
            BLog.i(TAG, "已经存在该文件，不去下载：" + fileName);
            if (httpCallBack != null) {
                httpCallBack.success(path);
            }
            return;
        }
        Call<ResponseBody> responseBodyCall = RetrofitConfig.fileService().newDownFile(fileName);
        // DownFileCallBack receives the name, target path and callback, and writes the file and
        // reports the outcome when the call completes.
        DownFileCallBack downFileCallBack = new DownFileCallBack(fileName, path, httpCallBack);
        responseBodyCall.enqueue(downFileCallBack);
    }

    /**
     * 上传文件-新增框架
     *
     * @param authorization authorization header
     * @param fileName      上传的文件名
     * @param path          本地文件路径
     * @param contentType   文件类型，同时也是需要用的header的值
     * @param callBack      httpCallBack
     * @param token         上传token
     * @param jid           jid
     * @throws IOException io异常
     */
    public static void newUpFile(String authorization, String fileName, String path, String contentType, HttpCallBack<String> callBack, String token, String jid) throws IOException {
        Call<ResponseBody> upFile = newUpFile(authorization, fileName, path, contentType, token, jid);
        // A null call covers both an invalid name and a missing file, and both are reported with
        // the same "file does not exist" message.
        if (upFile == null) {
            if (callBack != null) {
                callBack.fail("文件不存在");
            }
            return;
        }
        UpFileCallBack newUpFileCallBack = new UpFileCallBack(callBack);
        upFile.enqueue(newUpFileCallBack);
        // 不记录带 token 的查询参数
        BLog.i(TAG, "上传文件地址：" + upFile.request().url().newBuilder().query(null).build().url().toString());
    }

    /**
     * 上传文件-新增框架
     *
     * @param authorization authorization header
     * @param fileName      上传的文件名
     * @param path          本地文件路径
     * @param contentType   文件类型，同时也是需要用的header的值
     * @param token         上传token
     * @param jid           jid
     * @return 上传请求，文件名不符合要求或文件不存在时返回null
     */
    public static Call<ResponseBody> newUpFile(String authorization, String fileName, String path, String contentType, String token, String jid) {
        // Returns an unstarted Call that the caller must enqueue or execute. Here jid is sent as
        // given, while the synchronous uploads strip its service part.
        if (TextUtils.isEmpty(fileName) || "0".equals(fileName)) {
            BLog.i(TAG, "该文件名不符合上传要求，不上传：" + fileName);
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            BLog.i(TAG, "文件不存在:" + path);
            return null;
        }
        BLog.i(TAG, "文件大小：" + file.length());
        // The body reads the file from disk when the request is sent, not at this point.
        RequestBody requestBody = RequestBody.create(MediaType.parse(contentType), file);
        return RetrofitConfig.fileService().upFile(authorization, contentType, fileName, requestBody, token, jid);
    }

    /**
     * Like the synchronous upImgFile, but it makes no token request on a 400: any code above 300
     * throws a plain Exception with a fixed message.
     */
    public static String uploadImage(String authorization, String fileToken, String jid, String filePath, File imgFile) throws Exception {
        if(TextUtils.isEmpty(fileToken)){
            throw new NullPointerException("FileToken is null");
        }
        if(imgFile == null || !imgFile.exists()){
            throw new NullPointerException("img is null");
        }
        String addrImg = HostManager.getInstance().getFileHost() + filePath;
        RequestBody file = RequestBody.create(MediaType.parse("image/jpeg"), imgFile);
        Response<ResponseBody> execute = RetrofitConfig.fileService().upFile(authorization, "image/jpeg",
                filePath, file, fileToken, JidFactory.deleteService(jid)).execute();
        int code = execute.code();
        if(code > 300){
            throw new Exception("response code is error");
        }
        return addrImg;
    }
}

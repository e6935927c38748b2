/*
 * Uploads and downloads chat and account files, either through Qiniu buckets or through a separate
 * file host, and reports every upload failure as a RuntimeException whose message, "service" or
 * "client", tells the caller which side failed. initAuthentication must run first: it stores the
 * configuration bean, maps each bucket by its type code and builds the endpoint helper that
 * executeUpload later asks for an UploadManager. executeUpload picks a bucket by the file-source
 * code: with a bucket it uploads through the Qiniu SDK and builds the address in getResultUrl, and
 * without one it posts the file with Retrofit to a host from HostManager. getResultUrl can ask for
 * the address over XMPP and block on a shared lock until onEventMainThread, fed by EventBus,
 * stores the reply in tempFileUrl and wakes it. executeDownload resumes partial message files with
 * a Range header and registers the body stream so that cancelDownload can close it.
 */
package com.valdator.mchatmessenger.oss.provider;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.http.HttpUpFileManager;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.http.body.FileRequestBody;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.oss.exception.MyServerObjectException;
import com.valdator.mchatmessenger.oss.helper.OssStorageHelper;
import com.valdator.mchatmessenger.oss.helper.endpoint.AbsOssEndPointHelper;
import com.valdator.mchatmessenger.oss.helper.endpoint.QiNiuEndPointHelper;
import com.valdator.mchatmessenger.oss.model.AliOssReqBean;
import com.valdator.mchatmessenger.oss.model.FileTransferResBean;
import com.valdator.mchatmessenger.util.DateTimeUtils;
import com.valdator.mchatmessenger.util.FileUtils;
import com.valdator.mchatmessenger.util.PathNewUtils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.encrypt.AesUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.FileTransferResUrlResponse;
import com.teltano.bxlib.log.BLog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import javax.crypto.SecretKey;

/**
 * 七牛 文件操作类
 */
public class MultiQiNiuOssStorage extends AbsOssStorage {
    private static final String TAG = "MultiQiNiuOssStorage";
    /**
     * Built in initAuthentication and used by executeUpload to get the UploadManager for a bucket
     * type; it stays null until initAuthentication succeeds.
     */
    private AbsOssEndPointHelper<UploadManager, AliOssReqBean.BucketName, String> mEndPointHelper;
    //七方配置信息接口返回对象
    private AliOssReqBean mOssModel;
    //普通文件（非聊天文件）的objectName 与 bucket ＜-> key 映射
    private final SparseArray<AliOssReqBean.BucketName> mFileFromMap = new SparseArray<>();

    /**
     * Monitor shared by getResultUrl, which waits on it, and onEventMainThread, which fills
     * tempFileUrl and notifies. The XMPP request is sent while the lock is held, so a reply that
     * arrives before wait() starts blocks until wait releases the lock, and its notify is not
     * lost.
     */
    private final Object lock = new Object();
    /**
     * getResultUrl sets this to "" before each request, and the event handler sets it to the
     * returned address or to null when the reply fails; an empty or null value after the wait
     * means no address was obtained.
     */
    private String tempFileUrl = "";//获取文件传输服务地址临时保存

    /**
     * The context goes to the base class, and initAuthentication later reads it back as appContext
     * for the endpoint helper.
     */
    public MultiQiNiuOssStorage(Context context) {
        super(context);
    }

    /**
     * Any failure while casting or logging is rethrown as ClassCastException; for example, a null
     * dataObj casts without error, but mOssModel.toString() then throws, and the caller receives
     * the ClassCastException. The method returns this so that calls can be chained.
     */
    @Override
    public AbsOssStorage initAuthentication(Object dataObj) throws ClassCastException {
        try {

            mOssModel = (AliOssReqBean) dataObj;
            BLog.i(TAG, "koDo model: " + mOssModel.toString());

        } catch (Exception exception) {
            throw new ClassCastException("cast error: " + dataObj + " cannot be converted to [AliOssReqBean]");
        }

        // An empty or missing bucket list stops setup here: mOssModel has already been replaced,
        // but the bucket map and the helper from an earlier call are left unchanged.
        final List<AliOssReqBean.BucketName> bucketNameList = mOssModel.getBucketNames();
        if (bucketNameList == null || bucketNameList.isEmpty()) {
            throw new NullPointerException("no bucket!");
        }

        // Clearing first drops buckets from an earlier configuration; if two buckets share a type
        // code, the later one in the list wins because put overwrites.
        mFileFromMap.clear();
        for (AliOssReqBean.BucketName bucketName : bucketNameList) {
            mFileFromMap.put(bucketName.getBucketType(), bucketName);
        }

        final UploadManager uploadManager = new UploadManager();
        final String mUserId = "";
        // The helper receives the whole bucket list, which lets getUploadEP later return an
        // UploadManager by bucket type.
        mEndPointHelper = new QiNiuEndPointHelper(uploadManager).initOrUpdateEndPoint(appContext, bucketNameList, mUserId);

        return this;
    }

    /**
     * 1. 判断文件源的类型
     * 2. 检验七牛云的存储桶配置
     * 3.文件上传
     *
     * @param fileSizeType    文件源大小类型
     * @param fileFrom        文件来源类型
     * @param objectName      文件文件名称
     * @param sourceFile      文件源
     * @param metadata        文件上传配置数据
     * @param uploadListener  上传进度回调
     * @param <S>             源文件的类型字段
     * @return 文件下载地址
     * @throws RuntimeException 上传错误
     */
    @Override
    public synchronized <S> String executeUpload(final OssFileSizeType fileSizeType, final OssFileFrom fileFrom, final String objectName, final S sourceFile, final Map<String, String> metadata, final OnOssOperateProgressListener uploadListener) throws RuntimeException {
        // Each failure leaves this method as a RuntimeException: MyServerObjectException is
        // wrapped with the message "service", and everything else with "client".
        try {
            Thread.currentThread();
            // Later steps treat sourceFile.toString() as a file path, so the base-class check on
            // the source runs before anything reads it.
            checkSourceType(sourceFile);

            final int from = fileFrom.getFrom();
            // When modelId is missing or empty, the literal "modelId" is used; the cancel check
            // below cannot parse that as a long, so it treats the task as not interrupted.
            String userId = TextUtils.isEmpty(metadata.get("modelId")) ? "modelId" : metadata.get("modelId");
            // SparseArray.get returns null for a source code with no bucket, and that null sends
            // the upload to the file-host branch below.
            final AliOssReqBean.BucketName bucketName = mFileFromMap.get(from);//普通文件,或者聊天文件走的服务器
            // Read-write type 1 forbids uploads: a configuration created on a different day gives
            // a "service" token-expired error, and one from the same day gives an ONLY_DOWNLOAD
            // "client" error.
            if (mOssModel.getReadWriteType() == 1) {
                long createTime = mOssModel.getCreateTime();
                long nowTimeStamp = Calendar.getInstance().getTimeInMillis();
                if (!DateTimeUtils.isSameDate(nowTimeStamp, createTime)) {//判断存储策略是否过期
                    throw new MyServerObjectException("SecurityTokenExpired", "");
                }
                throw new IllegalArgumentException("ONLY_DOWNLOAD");
            }
            // The limit comes from the bucket, then from the whole configuration, then a 100 MB
            // default; for example, a bucket size of 5 gives 5 × 1048576 = 5242880 bytes, so a 6
            // MB file is rejected.
            long uploadFileSizeLimit;
            if (bucketName != null && bucketName.getSingleUploadSize() > 0) {
                uploadFileSizeLimit = bucketName.getSingleUploadSize() * (1024 * 1024);//设置配置：基于文件仓库而存在的大小设置
            } else {
                if (mOssModel != null && mOssModel.getSingleUploadSize() > 0) {
                    uploadFileSizeLimit = mOssModel.getSingleUploadSize() * (1024 * 1024);//设置配置：基于文件仓库而存在的大小设置
                } else {
                    uploadFileSizeLimit = 100 * 1024 * 1024;//获取配置失败时，我们默认给100MB大小
                }
            }
            final File sourceFileForAesRandomPath = new File(sourceFile.toString());
            if (uploadFileSizeLimit < sourceFileForAesRandomPath.length()) {
                // The cause message carries the limit in whole megabytes; for example, the default
                // 104857600 / 1048576 gives "100".
                int uploadFileSizeLimitMb = (int) (uploadFileSizeLimit / (1024 * 1024));
                throw new IllegalArgumentException("BIG_FILE", new Exception(String.valueOf(uploadFileSizeLimitMb)));
            }
            File aesFileForAesRandomPath = null;
            boolean isDeleteAesFile = false;
            Object pathForAesRandomPath = sourceFile;
            // Only source code 3 goes through the encryption step; every other source uploads the
            // original path unchanged.
            boolean isUploadAnyway = from == 3;
            if (isUploadAnyway) {
                String aes = metadata.get("AesKey");
                BLog.i(TAG, "QiNiu -> upload old file path: " + sourceFileForAesRandomPath.getAbsolutePath() + ", size: " + sourceFileForAesRandomPath.length());

                if (!TextUtils.isEmpty(aes)) {
                    BLog.i(TAG, "upload fileName: " + objectName);
                    // The encrypted copy is derived from the bytes of the AesKey string, and its
                    // progress is reported with stage code 1, separate from the upload stage 2
                    // used below.
                    aesFileForAesRandomPath = AesUtils.encryptAES(sourceFileForAesRandomPath, AesUtils.generateAESKey(aes.getBytes()), bytes -> {
                        if (uploadListener != null) {
                            uploadListener.onProgressChange(bytes, 0, 1);
                        }
                    });
                    // The encrypted copy is temporary and is deleted after syncPut returns.
                    isDeleteAesFile = true;
                } else {
                    aesFileForAesRandomPath = sourceFileForAesRandomPath;
                }
                BLog.i(TAG, "QiNiu -> upload new file path: " + aesFileForAesRandomPath.getAbsolutePath() + ", size: " + aesFileForAesRandomPath.length() + ", needDeleteAesFile: " + isDeleteAesFile);

                // An encrypted file that exists but is shorter than the source is treated as a
                // failed encryption and ends as a "client" InterruptedException; without a key the
                // two files are the same, so this check passes.
                if (aesFileForAesRandomPath.exists() && aesFileForAesRandomPath.length() < sourceFileForAesRandomPath.length()) {//去除空文件
                    throw new InterruptedException();
                }

                // From here on, the upload reads the encrypted copy instead of the source.
                pathForAesRandomPath = aesFileForAesRandomPath.getAbsolutePath();
            }

            //判断上传类型，选择上传地址
            //普通文件上传
            if (bucketName != null) {

                // fileLength is measured on the file actually sent, which is the encrypted copy
                // when encryption ran, and it feeds both the progress figures and the result
                // address.
                File uploadFile = new File(pathForAesRandomPath.toString());
                long fileLength = uploadFile.length();
                BLog.i(TAG, "upload endPoint>>> " + bucketName.getUploadEndPoint());


                String contentType = metadata.get("Content-Type");
                // The value "file" is not a MIME type, so it is replaced by the generic binary
                // type before the SDK sees it.
                if ("file".equals(contentType)) {
                    contentType = "application/octet-stream";//转换为二进制类型
                }

                final String mUserId = userId;
                // The progress callback turns the SDK fraction into bytes; for example, 0.25 of a
                // 4000000-byte file reports 1000000 of 4000000 with stage 2. The second callback
                // is the SDK's cancellation signal.
                final UploadOptions uploadOptions = new UploadOptions(null, contentType, false,
                        (key, percent) -> {
                            if (uploadListener != null) {
                                uploadListener.onProgressChange((long) (fileLength * percent), fileLength, 2);
                            }
                        }, () -> {
                    boolean isInterrupted = true;
                    try {
                        // If the id has no entry in the map, get returns null and unboxing throws
                        // NullPointerException, which is caught so the upload continues.
                        isInterrupted = HttpUpFileManager.TASK_INTERRUPTED_MAP.get(Long.parseLong(mUserId));
                    } catch (NumberFormatException | NullPointerException e) {
                        isInterrupted = false;
                    } catch (Exception ignored) {
                    }

                    return isInterrupted;
                });

                // syncPut blocks until the upload finishes and authorises it with the bucket's own
                // upload token.
                ResponseInfo responseInfo = mEndPointHelper
                        .getUploadEP(bucketName.getBucketType())
                        .syncPut(uploadFile, objectName, bucketName.getUploadToken(), uploadOptions);
                if (responseInfo == null) {
                    throw new NullPointerException("upload response is null.");
                }

                // The temporary copy is deleted before the status is examined, so it is removed on
                // success and on every error status alike.
                if (isUploadAnyway && isDeleteAesFile) {//删除加密源文件，防止过大；
                    FileUtils.deleteFile(pathForAesRandomPath.toString());
                }
                if (responseInfo.isOK()) {
                    // getResultUrl may block for up to 12 seconds while the address is fetched
                    // over XMPP.
                    String resultUrl = getResultUrl(objectName, bucketName, fileLength);
                    BLog.i(TAG, "QiNiu -> upload file name: " + objectName + ",old url: " + resultUrl + ", new url: " + URLEncoder.encode(resultUrl, "UTF-8"));
                    return resultUrl;
                }

                // Non-OK status codes map to caller-visible errors: 401 and -5 to token expired,
                // -6 and -3 to an invalid resource, -2 to a "client" interruption, and any other
                // code to a generic server error.
                switch (responseInfo.statusCode) {
                    case 401:
                    case -5:
                        throw new MyServerObjectException("SecurityTokenExpired", "");
                    case -6:
                    case -3:
                        throw new MyServerObjectException("404", "DRAWABLE_INVALID");//资源错乱
                    case -2:
                        throw new InterruptedException();
                    default:
                        BLog.i(TAG, "server error code is " + responseInfo.statusCode);
                        throw new MyServerObjectException("serverError", "server error code is " + responseInfo.statusCode);
                }
            } else {
                //聊天文件上传
                File uploadMsgFile = new File(pathForAesRandomPath.toString());
                // Without a bucket, a BIG size type is always refused, and so is any file over 20
                // × 1024 × 1024 = 20971520 bytes.
                if (OssFileSizeType.BIG == fileSizeType || 20 * 1024 * 1024 < uploadMsgFile.length()) {
                    throw new IllegalArgumentException("BIG_SELF");
                }

                String userJid = "";
                String contentType = "";
                String aes = "";
                if (metadata != null) {
                    userJid = metadata.get("userJid");
                    contentType = metadata.get("Content-Type");
                    aes = metadata.get("AesKey");
                }

                boolean isNewUpload = false;
                String desUploadHost;
                // Message files go to the new file host and may use the keyed request body; every
                // other source uses the older file host.
                if (OssFileFrom.MSG_FILE == fileFrom) {
                    desUploadHost = HostManager.getInstance().getNewFileHost();
                    isNewUpload = true;
                } else {
                    desUploadHost = HostManager.getInstance().getFileHost();
                }
                if (!desUploadHost.startsWith("http")) {
                    desUploadHost = "https://" + desUploadHost;
                }
                if (!desUploadHost.contains("riak")) {//新域名需要添加riak端口
                    desUploadHost += "/riak/";
                }

                if (!desUploadHost.endsWith("/")) {
                    desUploadHost += "/";
                }
                RequestBody body;
                // A message file with an AesKey goes through FileRequestBody, which is given the
                // key and reports progress with stage 2; every other case sends the plain file
                // body with no progress reports.
                if (isNewUpload) {
                    if ("file".equals(contentType)) {
                        contentType = "application/octet-stream";//转换为二进制类型
                    }
                    body = TextUtils.isEmpty(aes) ? RequestBody.create(MediaType.parse(contentType), new File(pathForAesRandomPath.toString())) : new FileRequestBody(contentType, new File(pathForAesRandomPath.toString()), aes, (currentLength, contentLength) -> {
                        if (uploadListener != null) {
                            uploadListener.onProgressChange(currentLength, contentLength, 2);
                        }
                    });
                } else {
                    body = RequestBody.create(MediaType.parse(contentType), new File(pathForAesRandomPath.toString()));
                }
                // An empty upload token is reported as an expired token, so the caller sees a
                // "service" error before any request is made.
                String token = OssStorageHelper.getUploadFileToken();
                if (TextUtils.isEmpty(token)) {
                    throw new MyServerObjectException("SecurityTokenExpired", "");// 获取token失败
                }
                // execute() blocks on the calling thread; the user JID is passed through
                // JidFactory.deleteService before being sent.
                Response<ResponseBody> upFileResponse = RetrofitConfig.timeLimitFileService(desUploadHost).upFile(token, contentType, objectName,
                        body, token, JidFactory.deleteService(userJid)).execute();
                int code = upFileResponse.code();

                // A 400 counts as an expired token only when the "status" header is "1". Other
                // 400s are server errors, and codes up to 300 go on to build the address.
                if (code == 400) {
                    String status = upFileResponse.headers().get("status");
                    if ("1".equals(status)) {
                        throw new MyServerObjectException("SecurityTokenExpired", "server result:token fail");//token fail
                    }
                    throw new MyServerObjectException("serverError", "server error code is " + code);
                } else {
                    // Outside the 400 case, only codes above 300 fail, so any code up to and
                    // including 300 continues.
                    if (code > 300) {
                        throw new MyServerObjectException("serverError", "server error code is " + code);
                    }
                }

                // The address is built from the host, the object name and the response headers;
                // for example, uuid "u1" and expire-time "e1" give
                // H/riak/name?uuid=u1&timestamp=e1&t=3.
                String uuid = upFileResponse.headers().get("uuid");
                String timestamp = upFileResponse.headers().get("expire-time");

                String resultUrl = desUploadHost + objectName;

                if (!TextUtils.isEmpty(uuid)) {
                    resultUrl += "?uuid=" + uuid;
                }

                if (!TextUtils.isEmpty(timestamp)) {
                    resultUrl += "&timestamp=" + timestamp + "&t=3";
                }
                return resultUrl;//直接返回绝对地址
            }
        } catch (MyServerObjectException ex) {
            throw new RuntimeException("service", ex);
        } catch (Exception ex) {
            // An IOException with the message "Interrupted" is reported as a "client"
            // InterruptedException, so callers can tell a pause from other failures.
            if (ex instanceof IOException && "Interrupted".equals(ex.getMessage())) {//任务暂停
                throw new RuntimeException("client", new InterruptedException());
            }
            BLog.i(TAG, "Ex: " + ex);
            throw new RuntimeException("client", ex);
        }

    }

    /**
     * 文件下载
     *
     * @param fileSizeType     文件源大小类型
     * @param fileFrom         文件来源类型
     * @param objectName       文件文件名称
     * @param metadata         文件关联数据
     * @param downloadListener 下载进度回调
     * @return 下载后的文件绝对路径
     */
    @Override
    public synchronized String executeDownload(final OssFileSizeType fileSizeType, final OssFileFrom fileFrom, final String objectName, final Map<String, String> metadata, final OnOssOperateProgressListener downloadListener) throws Exception {

        // Each field keeps "" when there is no metadata; a missing key leaves null from Map.get.
        String contentType = "";
        String aes = "";
        String originFileName = "";
        if (metadata != null) {
            contentType = metadata.get("Content-Type");
            aes = metadata.get("AesKey");
            originFileName = metadata.get("fileName");
        }

        String filePath = "";
        String createPath = "", fileName = PathUtils.urlNameSubstring(objectName);
        BLog.i(TAG, "fileName: " + fileName + ", objName: " + objectName);
        // For message files, the content type picks the local folder: JPEG goes to images, AMR to
        // voice, binary to video, and "file" to the app folder with a .tempfile suffix that is
        // renamed to createPath after the download. Any other type leaves filePath empty.
        if (OssFileFrom.MSG_FILE == fileFrom) {
            int key = -1;
            switch (contentType) {
                case "image/jpeg":
                    key = 0;
                    break;
                case "audio/amr":
                    key = 1;
                    break;
                case "application/octet-stream":
                    key = 2;
                    break;
                case "file":
                    key = 3;
                    break;
            }
            switch (key) {
                case 0:
                    filePath = PathNewUtils.getWriteImgFilePath(fileName, "");
                    break;
                case 1:
                    filePath = PathNewUtils.getWriteVoiceFilePath(fileName, "");
                    break;
                case 2:
                    filePath = PathNewUtils.getWriteVideoFilePath(fileName, "");
                    break;
                case 3:
                    filePath = PathNewUtils.getWriteAppFilePath(fileName, "") + ".tempfile";
                    createPath = PathNewUtils.getWriteAppFilePath(localFileName(originFileName, fileName), "");
                    break;
            }
        } else {
            // Files that are not message files are stored under the image path derived from the
            // full object name.
            filePath = PathUtils.getImgPath(objectName);
        }
        // The target path is recorded under the object name in a map other code can read while the
        // download runs.
        HttpUpFileManager.TASK_DOWN_FILE_PATH.put(objectName, filePath);


        final boolean isMsgFile = OssFileFrom.MSG_FILE == fileFrom;
        long curDownLoadSize = 0;

        // An existing local file becomes the resume offset; for example, 300000 bytes on disk
        // produce the header "bytes=300000-" for message files.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists() && file.isFile()) {//存在文件，执行续传操作
                curDownLoadSize = file.length();
            }
        }

        Request.Builder requestBuilder;
        String desDownloadHost;
        // For an object name containing the storage path segment, a host that differs from the
        // current file host is replaced and the path is kept.
        if (objectName.contains("/riak/")) {
            if (OssFileFrom.MSG_FILE == fileFrom) {
                requestBuilder = new Request.Builder().addHeader("Range", "bytes=" + curDownLoadSize + "-");
                desDownloadHost = HostManager.getInstance().getNewFileHost();
            } else {
                requestBuilder = new Request.Builder();
                curDownLoadSize = 0;
                desDownloadHost = HostManager.getInstance().getFileHost();
            }
            String host = PathUtils.fetchUrlHost(objectName);
            // When the object address names another host, only its path is kept and is joined to
            // the current host.
            if (!host.equals(desDownloadHost)) {
                requestBuilder.url(desDownloadHost + PathUtils.exceptHost(objectName));
            } else {
                requestBuilder.url(objectName);
            }
        } else {
            if (OssFileFrom.MSG_FILE == fileFrom) {
                requestBuilder = new Request.Builder().addHeader("Range", "bytes=" + curDownLoadSize + "-").url(objectName);
            } else {
                requestBuilder = new Request.Builder().url(objectName);
                curDownLoadSize = 0;
            }
            requestBuilder.url(objectName);
        }
        // execute() blocks the calling thread until the response headers arrive.
        okhttp3.Response response = RetrofitConfig.getDownloadOssFileClient().newCall(requestBuilder.build()).execute();
        int code = response.code();
        if (code >= 200 && code < 300) {
            ResponseBody body = response.body();
            if (body == null) {
                throw new MyServerObjectException("404", "DRAWABLE_INVALID");
            }
            InputStream ins = body.byteStream();
            long desLength;
            // OkHttp reports -1 here when the server sends no length, and that value is passed on
            // to the progress callbacks.
            desLength = body.contentLength();

            if (downloadListener != null) {
                // Stage 4 tells the listener that the download has started and gives its total
                // length.
                downloadListener.onProgressChange(0L, desLength, 4);
            }
            try {
                // The stream is registered so that cancelDownload can close it; a closed stream
                // makes the save fail and ends as a "client" error.
                downloadInputStreamMap.put(objectName, ins);
                BLog.i(TAG, "download savePath: " + filePath + ", ins data size: " + ins.available());
                final long finalDesLength = desLength;


                // A null key means the bytes are saved as received; otherwise the key is derived
                // from the AesKey string, as on upload.
                SecretKey aesKey = TextUtils.isEmpty(aes) ? null : AesUtils.generateAESKey(aes.getBytes());
                // The save receives the resume offset and the message-file flag, and it reports
                // progress with stage 3 against the length from the response.
                boolean isSaveSuccess = FileUtils.saveBigFileFromIns(ins, isMsgFile, aesKey, filePath, curDownLoadSize, getRange -> {
                    if (downloadListener != null) {
                        downloadListener.onProgressChange(getRange, finalDesLength, 3);
                    }
                });

                BLog.i(TAG, "download save is success: " + isSaveSuccess);

                if (!isSaveSuccess) {
                    throw new RuntimeException("client", new NullPointerException());
                }

                // Only the "file" content type sets createPath; an empty rename result makes the
                // method delete the temporary file and fail.
                if (!TextUtils.isEmpty(createPath)) {
                    String oldFilePath = filePath;
                    String newFilePath = createPath;
                    filePath = FileUtils.renameFile(oldFilePath, newFilePath);
                    if (TextUtils.isEmpty(filePath)) {//源删除
                        deleteCorruptedFile(oldFilePath);
                        throw new RuntimeException("client", new NullPointerException());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException("client", e);
            }
        } else if (code == 404) {
            // A 404 becomes a "service" invalid-resource error; any other status outside 2xx
            // returns null instead of throwing.
            throw new RuntimeException("service", new MyServerObjectException("404", "DRAWABLE_INVALID"));
        } else {
            return null;
        }
        return filePath;
    }

    /**
     * Keeps only the last path part of the original name; for example, "dir/a.pdf" gives "a.pdf",
     * while null, empty, ".", ".." or a name with no last part fall back to the object's own file
     * name.
     */
    private static String localFileName(String name, String fallback) {
        if (name == null || TextUtils.isEmpty(name)) {
            return fallback;
        }
        String base = new File(name).getName();
        if (TextUtils.isEmpty(base) || ".".equals(base) || "..".equals(base)) {
            return fallback;
        }
        return base;
    }

    /**
     * Closing the registered stream makes the blocked save fail; the entry is removed only after
     * close succeeds, and unknown names are ignored.
     */
    @Override
    public void cancelDownload(String objectName) {
        if (downloadInputStreamMap.containsKey(objectName)) {
            InputStream inputStream = downloadInputStreamMap.get(objectName);
            if (inputStream != null) {
                try {
                    inputStream.close();
                    downloadInputStreamMap.remove(objectName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Empty: an upload in progress stops only when its UploadOptions cancel check finds its id
     * flagged.
     */
    @Override
    public synchronized void cancel() {
    }

    /**
     * Empty body: opCallback is never called, so callers must use executeUpload.
     */
    @Override
    public <S> void asyncUpload(OssFileSizeType fileSizeType, OssFileFrom fileFrom, String objName, S sourceFile, Map<String, String> metadata, OnOssOperateCallback<String> opCallback) {

    }

    /**
     * Empty body: opCallback is never called, so callers must use executeDownload.
     */
    @Override
    public void asyncDownload(boolean waitFinished, OssFileSizeType fileSizeType, OssFileFrom fileFrom, String objName, Map<String, String> metadata, OnOssOperateCallback<String> opCallback) {

    }

    /**
     * 获取http访问地址
     */
    private String getResultUrl(String objectName, AliOssReqBean.BucketName bucketName, long fileSize) throws InterruptedException {

        if (bucketName.getDownloadType() == 2) {
            synchronized (lock) {
                try {
                    // EventBus throws if this object is already registered; the error is swallowed
                    // so that repeated calls still send their request.
                    EventBus.getDefault().register(this);
                } catch (Exception ex) {

                }

                BLog.i(TAG, "fetch file transfer url begin...");

                List<FileTransferResBean> list = new ArrayList<>();
                // The request is a JSON object {"data":[one entry]} that describes this bucket,
                // object, configuration type and size.
                list.add(new FileTransferResBean(bucketName.getBucketName(),
                        objectName,
                        mOssModel.getType(),
                        "",
                        fileSize));

                Type fileTransferResBean = new TypeToken<List<FileTransferResBean>>() {
                }.getType();
                Gson gson = new Gson();
                JsonElement jsonElement = gson.toJsonTree(list, fileTransferResBean);
                JsonObject jsonObject = new JsonObject();
                jsonObject.add("data", jsonElement);

                BLog.i(TAG, "file transfer req content: " + jsonObject.toString());
                // clear any address left over from an earlier request
                tempFileUrl = "";
                XmppManager.getInstance().getFileTransferResUrl(jsonObject.toString());

                // wait releases the lock until onEventMainThread calls notifyAll or 12000 ms pass;
                // after a timeout, tempFileUrl is still "", so a NullPointerException is thrown
                // and executeUpload reports it as "client".
                lock.wait(12000L); // wait for 12 secs,

                BLog.i(TAG, "fetch file transfer url finish...");
            }

            BLog.i(TAG, "fetch file transfer url return---");

            if (TextUtils.isEmpty(tempFileUrl)) {
                throw new NullPointerException();
            } else {
                BLog.i(TAG, "fetch file transfer url not error---" + tempFileUrl);
                return tempFileUrl;
            }

        } else {
            return "https://" + bucketName.getBucketName() + "." +
                    mOssModel.getEndPoint() + "/" + objectName +
                    "?t=" + mOssModel.getType() + "&b=" + bucketName.getBucketType() +
                    "&timestamp=" + System.currentTimeMillis() + "&downloadType=" + bucketName.getDownloadType();
        }
    }

    /**
     * EventBus delivers the reply on the main thread, while getResultUrl waits on an upload
     * thread; only replies whose action matches this request are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FileTransferResUrlResponse response) {
        BLog.i(TAG, "response action: " + response.getAction());
        if ("get_file_transfer_res_url".equals(response.getAction())) {
            synchronized (lock) {
                // A failed reply, a reply without a data array, or an empty list all leave
                // tempFileUrl null, which getResultUrl treats as no address.
                if (response.isState()) {
                    try {
                        String result = response.getResult();

                        BLog.i(TAG, "fetch file transfer url -> " + result);

                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.has("data")) {
                            tempFileUrl = null;
                            return;
                        }
                        JSONArray dataArray = jsonObject.getJSONArray("data");

                        Type type = new TypeToken<List<FileTransferResBean>>() {
                        }.getType();
                        List<FileTransferResBean> list = new Gson().fromJson(dataArray.toString(), type);

                        if (list == null || list.size() == 0) {
                            tempFileUrl = null;
                            return;
                        }
                        // Only the first entry is used, which matches the single entry that
                        // getResultUrl sends.
                        tempFileUrl = list.get(0).getStsUrl();
                    } catch (JSONException jsonException) {
                        tempFileUrl = null;
                    }
                } else {
                    tempFileUrl = null;
                }

                // Unregistering lets the next getResultUrl register again; notifyAll then wakes
                // the waiting upload, which can continue once this block releases the lock.
                EventBus.getDefault().unregister(this);
                lock.notifyAll();
            }
        }
    }
}

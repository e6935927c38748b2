/*
 * Uploads and downloads chat files through Tencent COS using temporary session credentials issued
 * by the server. initAuthentication must run first: it keeps the configuration, indexes the
 * buckets by type code and builds the COS services that executeUpload and executeDownload pick by
 * bucket type. An upload checks the size limit, may AES-encrypt the file into a copy, puts it
 * synchronously and returns a URL. That URL is either built directly or requested over XMPP; in
 * the second case the waiting upload and an EventBus handler share a lock and a result field. A
 * download either streams the URL over HTTP with range resume or fetches through the COS SDK into
 * a cache file, then decrypts and saves to a local path chosen by content type, and failures leave
 * as RuntimeException whose message "client" or "service" tells which side failed.
 */
package com.valdator.mchatmessenger.oss.provider;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.valdator.mchatmessenger.global.UploadLogManager;
import com.valdator.mchatmessenger.http.HttpUpFileManager;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.oss.exception.MyServerObjectException;
import com.valdator.mchatmessenger.oss.helper.endpoint.AbsOssEndPointHelper;
import com.valdator.mchatmessenger.oss.helper.endpoint.TxCosEndPointHelper;
import com.valdator.mchatmessenger.oss.model.AliOssReqBean;
import com.valdator.mchatmessenger.oss.model.FileTransferResBean;
import com.valdator.mchatmessenger.util.DateTimeUtils;
import com.valdator.mchatmessenger.util.FileUtils;
import com.valdator.mchatmessenger.util.PathNewUtils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.encrypt.AesUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.FileTransferResUrlResponse;
import com.teltano.bxlib.log.BLog;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.crypto.ObjectMetadata;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.object.GetObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.auth.StaticCredentialProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>腾讯云存储-STS 服务实现类</p>
 */

public class TxOssStorage extends AbsOssStorage {

    private static final String TAG = "TxOssStorage";

    /** 接口返回实体 */
    private AliOssReqBean mOssModel;

    /** ---根据文件类型，获取桶名称--- */
    private final SparseArray<AliOssReqBean.BucketName> mFileFromMap = new SparseArray<>();

    /** COS服务端点生成帮助类 */
    private AbsOssEndPointHelper<CosXmlSimpleService, AliOssReqBean.BucketName, QCloudCredentialProvider> mEndPointHelper;

    public TxOssStorage(Context context) {
        super(context);
    }

    /**
     * Loads the configuration that every other call here relies on, so it must come before any
     * upload or download. A null argument passes the cast but fails at toString, and both that and
     * a wrong type surface as ClassCastException; an absent or empty bucket list raises
     * NullPointerException. Buckets are keyed by type code, so two buckets with the same code
     * leave only the later one, and entries from an earlier call stay unless overwritten.
     * Credentials expire at the current Unix second plus getTokenExpiresTimeSeconds, so 3600 means
     * one hour from now. Returns this for chaining.
     */
    @Override
    public AbsOssStorage initAuthentication(Object data) throws ClassCastException, NullPointerException {

        // ---check---
        try {
            this.mOssModel = (AliOssReqBean) data;
            BLog.i(TAG, "oss model: " + mOssModel.toString());
        }catch (Exception e) {
            throw new ClassCastException("cast error: " + data + " cannot be converted to [AliOssReqBean]");
        }

        List<AliOssReqBean.BucketName> bucketNames = mOssModel.getBucketNames();
        if(bucketNames == null || bucketNames.isEmpty()) {
            throw new NullPointerException("no bucket!");
        }

        // ---创建bucket name map---
        for (AliOssReqBean.BucketName bucketName : bucketNames) {
            mFileFromMap.put(bucketName.getBucketType(), bucketName);
        }

        // ---register service config---
        final CosXmlServiceConfig config = new CosXmlServiceConfig.Builder()
                .setRegion(mOssModel.getEndPoint())
                .builder();

        // ---register credential provider---
        StaticCredentialProvider credentialProvider = new StaticCredentialProvider(
                new SessionQCloudCredentials(
                        mOssModel.getAccessKeyId(),    // ---SecretId---
                        mOssModel.getAccessKeySecret(),    // ---SecretKey---
                        mOssModel.getSecurityToken(),
                        (System.currentTimeMillis() / 1000) + mOssModel.getTokenExpiresTimeSeconds()));

        // ---init---
        CosXmlSimpleService cosXmlService = new CosXmlSimpleService(this.appContext, config, credentialProvider);

        // ---init or update endpoint---
        mEndPointHelper = new TxCosEndPointHelper(cosXmlService)
                .initOrUpdateEndPoint(this.appContext, bucketNames, credentialProvider);

        return this;
    }

    /**
     * Runs under this object's monitor, so uploads and downloads on one instance do not overlap.
     * The size check and encryption read data.toString() as a file path; checkSourceType gives the
     * code that putObjectRequest uses to cast data. The file_from code selects the bucket. Every
     * failure is rethrown as RuntimeException: COS client errors and local problems as "client",
     * and COS service errors (after logging) and the token-expiry signal as "service".
     */
    @Override
    public synchronized <S> String executeUpload(OssFileSizeType size_type, OssFileFrom file_from,
                                                 String _objectName, S data, Map<String, String> tags,
                                                 OnOssOperateProgressListener p_listener) throws RuntimeException {
        try {

            /** 数据源类型 */
            int sourceType = checkSourceType(data);

            /** 文件来源码值 */
            int fromCode = file_from.getFrom();

            /** AES对称加密处理：注意在使用AES对称加密文件传入的数据源必须是文件路径 */
            boolean needDeleteAesFile = false;

            /** 桶参数配置对象 */
            AliOssReqBean.BucketName currentBucketName = mFileFromMap.get(fromCode);
            if(currentBucketName == null) {
                throw new RuntimeException("client", new NullPointerException("bucket is null."));
            }
            // Encryption is set per bucket: encryptType 1 turns it on, and any other value uploads
            // the file as it is.
            boolean isNeedAesEncrypt = currentBucketName.getEncryptType() == 1;

            /** STS到期，重新获取临时授权才能生效 */
            if(mOssModel.getReadWriteType() == 1) {
                long timestamp = mOssModel.getCreateTime();
                if (!DateTimeUtils.isSameDate(Calendar.getInstance().getTimeInMillis(), timestamp)) {
                    throw new MyServerObjectException("SecurityTokenExpired", "");
                }else {
                    throw new IllegalArgumentException("ONLY_DOWNLOAD");
                }
            }

            /** #### 对于大文件上传进行限制 #### */
            long maxUploadFileSize;
            final String tempPath = data.toString();
            // The limit in megabytes is taken from the bucket first, then from the whole
            // configuration, else 100. For example, a bucket limit of 20 gives 20 * 1024 * 1024 =
            // 20971520 bytes.
            if(currentBucketName != null && currentBucketName.getSingleUploadSize() > 0) {
                int singleUploadSize = currentBucketName.getSingleUploadSize();
                maxUploadFileSize = singleUploadSize * 1024 * 1024L;
            }else if (mOssModel != null && mOssModel.getSingleUploadSize() > 0) {
                int singleUploadSize = mOssModel.getSingleUploadSize();
                maxUploadFileSize = singleUploadSize * 1024 * 1024L;
            }else {
                maxUploadFileSize = 100 * 1024 * 1024L;
            }
            File uploadPathFile = new File(tempPath);
            // A path that names no file has length 0 and passes this check. The cause message
            // carries the limit in whole megabytes, so 20971520 bytes is reported as "20".
            if(maxUploadFileSize < uploadPathFile.length()) {
                int max = (int) (maxUploadFileSize/(1024*1024));
                throw new IllegalArgumentException("BIG_FILE", new Exception(max + ""));
            }

            /** ---得到AES加密后的文件--- */
            if(isNeedAesEncrypt) {
                // Without an AesKey tag the original file is kept and sent unencrypted, and
                // needDeleteAesFile stays false, so the source file is not deleted afterwards.
                String aesKey = tags.get("AesKey");
                BLog.i(TAG, "TxCOS -> upload old file path: " + uploadPathFile.getAbsolutePath() + ", size: " + uploadPathFile.length());
                File newFileEncrypt = uploadPathFile;
                if (!TextUtils.isEmpty(aesKey)) {
                    // Encryption progress is reported with target 0 and phase code 1, which keeps
                    // it apart from the upload progress reported with phase code 2.
                    newFileEncrypt = AesUtils.encryptAES(uploadPathFile, AesUtils.generateAESKey(aesKey.getBytes()),(file_length) -> {
                                // parse && calculate progress and call back
                                BLog.i(TAG, "TxCOS ->EN upload: " + file_length);
                                if(p_listener!=null){
                                    p_listener.onProgressChange(file_length, 0, 1);
                                }
                            }
                    );
                    needDeleteAesFile = true;
                }

                /** 新生成的AES文件长度应该大于等于原文件*/
                BLog.i(TAG, "TxCOS -> upload new file path: " + newFileEncrypt.getAbsolutePath() + ", size: " + newFileEncrypt.length()
                        + ", needDeleteAesFile: " + needDeleteAesFile);
                // An encrypted copy shorter than its source counts as a failed encryption; the
                // InterruptedException thrown here is caught below and reported as a "client"
                // failure.
                if(newFileEncrypt.exists() && newFileEncrypt.length() < uploadPathFile.length()) {
                    throw new InterruptedException();
                }
                // From here on, data names the file that is actually sent, and sourceType 1 makes
                // putObjectRequest treat it as a path string.
                data = (S) newFileEncrypt.getAbsolutePath();
                sourceType = 1;
            }

            /** 上传回调 */
            PutObjectRequest request = putObjectRequest(sourceType, fromCode, _objectName, data, tags);
            if (p_listener != null) {
                request.setProgressListener((long complete, long target) -> {
                    p_listener.onProgressChange(complete, target, 2);
                });
            }

            /** 同步进行上传 */
            BLog.i(TAG, "upload endPoint>>> " + currentBucketName.getUploadEndPoint());

            // putObject blocks until the transfer finishes or throws, so the URL can be built
            // right after it.
            mEndPointHelper.getUploadEP(currentBucketName.getBucketType()).putObject(request);

            /** 最后对上传文件的大小进行统计 */
            long fileLength = 0;
            // The length is read from data after it may have been replaced, so an encrypted upload
            // reports the size of the encrypted copy. This read must happen before the copy is
            // deleted below. For byte-array or Uri data the string names no file, and the length
            // stays 0.
            if(!TextUtils.isEmpty(data.toString())) {
                try {
                    File file = new File(data.toString());
                    fileLength = file.length();
                }catch (Exception e) {
                }
            }

            /** 删除AES加密后生成的副本文件 */
            if(isNeedAesEncrypt && needDeleteAesFile) {
                FileUtils.deleteFile(String.valueOf(data));
            }

            // 上传是同步进行的，因此在这里返回文件对应的url
            return getResultUrl(_objectName, currentBucketName, fileLength);

        } catch (CosXmlClientException clientException) {
            throw new RuntimeException("client", clientException);

        } catch (CosXmlServiceException serviceException) {
            UploadLogManager.getInstance().handleException(serviceException, serviceException.getHttpMessage());

            throw new RuntimeException("service", serviceException);

        }catch (Exception e) {
            BLog.i(TAG, "TxCos upload normal exception msg: " + e.getMessage());
            e.printStackTrace();
            // Only the token-expiry signal is classed "service". Every other local exception is
            // classed "client", including the NullPointerException for a URL that could not be
            // fetched.
            if (e instanceof MyServerObjectException && "SecurityTokenExpired".equals(((MyServerObjectException) e).getErrorCode())) {
                throw new RuntimeException("service", e);
            } else {
                throw new RuntimeException("client", e);
            }
        }
    }

    /**
     * _objectName is a URL whose query may carry downloadType, like the one getResultUrl builds.
     * The query picks the transfer route, and the path names the object. The whole string also
     * keys the download-path registry and the stream map, so cancelDownload can find this transfer
     * by the same string.
     */
    @Override
    public synchronized String executeDownload(OssFileSizeType size_type, OssFileFrom file_from, String _objectName,
                                               Map<String, String> tags, OnOssOperateProgressListener p_listener) throws Exception {

        int fromCode = file_from.getFrom();
        /** 桶参数配置对象 */
        AliOssReqBean.BucketName currentBucketName = mFileFromMap.get(fromCode);
        if(currentBucketName == null) {
            throw new RuntimeException("client", new NullPointerException("bucket is null."));
        }
        /** 文件下载类型 */
        String[] queueArr = _objectName.split("&");
        String deal = "";
        for (String s : queueArr) {
            if(s.contains("downloadType")) {
                deal = s;
                break;
            }
        }
        String downloadTypeStr = "";
        if (!TextUtils.isEmpty(deal)) {
            if(deal.contains("=")) {
                String[] dealArr = deal.split("=");
                downloadTypeStr = dealArr[1];
            }
        }
        /** 裁剪字符串 */
        final String objectName;
        if(_objectName.contains("?")) {
           objectName = _objectName.substring(0, _objectName.indexOf("?"));
        }else {
            objectName = _objectName;
        }
        String tempObjectName = objectName;
        if(tempObjectName.contains("/")) {
            tempObjectName = tempObjectName.substring(tempObjectName.lastIndexOf("/") + 1);
        }
        if(TextUtils.isEmpty(tempObjectName)) {
            throw new RuntimeException("service", new MyServerObjectException("404", "DRAWABLE_INVALID"));
        }
        BLog.i(TAG, "tempObjName: " + tempObjectName);
        // tags must be non-null here. For MSG_FILE, a missing Content-Type makes the string switch
        // below throw NullPointerException before any try block, so it leaves unwrapped.
        String cTypeStr = tags.get("Content-Type");
        String aesKey = tags.get("AesKey");
        String fileNameMeta = tags.get("fileName");
        /** 保存路径 */
        String path;
        String newPath = "";
        if(OssFileFrom.MSG_FILE == file_from) {
            switch (cTypeStr) {
                case "image/jpeg":
                    path = PathNewUtils.getWriteImgFilePath(tempObjectName, "");
                    break;
                case "audio/amr":
                    path = PathNewUtils.getWriteVoiceFilePath(tempObjectName, "");
                    break;
                case "application/octet-stream":
                    path = PathNewUtils.getWriteVideoFilePath(tempObjectName, "");
                    break;
                // Generic files download under a ".tempfile" name and are renamed afterwards to
                // the name from the fileName tag. File.getName drops directories, so
                // "docs/report.pdf" becomes "report.pdf"; a missing, empty, "." or ".." name falls
                // back to the object name.
                case "file":
                    path = PathNewUtils.getWriteAppFilePath(tempObjectName, "") + ".tempfile";
                    String name = fileNameMeta;
                    if(name != null) {
                        name = new File(name).getName();
                    }
                    if(name == null || TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
                        name = tempObjectName;
                    }
                    newPath = PathNewUtils.getWriteAppFilePath(name, "");
                    break;
                // Unknown content types leave the save path empty.
                default:
                    path = "";
                    break;
            }
        }else {
            // Sources other than message files always save through the image path helper, whatever
            // their content type.
            path = PathUtils.getImgPath(tempObjectName);
        }

        /** ---启动下载任务的时候，记录当前的下载路径，用于取消下载的时候，删除路径--- */
        HttpUpFileManager.TASK_DOWN_FILE_PATH.put(_objectName, path);

        // An empty or "2" downloadType fetches the URL directly over HTTP; any other value goes
        // through the COS SDK on the bucket's download service.
        if (TextUtils.isEmpty(downloadTypeStr) || "2".equals(downloadTypeStr)) {
            String tempPath = "";
            long curr = 0;
            Request request = null;
            try {


                /** 断点续传：获取本地已下载的长度 */
                if(!TextUtils.isEmpty(path)) {
                    File existFile = new File(path);
                    if(existFile.isFile() && existFile.exists()) {
                        curr = existFile.length();   //文件大小byte
                    }
                }
                BLog.i(TAG, "http object name: " + _objectName + ", begin length: " + curr);

                /** 组装请求 */
                if(OssFileFrom.MSG_FILE == file_from) {
                    request = new Request.Builder()
                            .addHeader("Range", "bytes=" + curr + "-")
                            .url(_objectName)
                            .build();
                }else {
                    request = new Request.Builder()
                            .url(_objectName)
                            .build();
                    curr = 0;
                }

                /** 发送请求 */
                Response response = RetrofitConfig.getDownloadOssFileClient().newCall(request).execute();
                // A status that is not successful skips this block and reaches the 404
                // MyServerObjectException below.
                if(response.isSuccessful()){
                    //文件大小
                    ResponseBody body = response.body();
                    if(body == null) {
                        throw new MyServerObjectException("404", "DRAWABLE_INVALID");
                    }
                    InputStream inputStream = body.byteStream();
                    // The total is reported once with phase code 4 before saving, and progress
                    // during the save uses phase code 3 against the same total; OkHttp gives -1
                    // when the length is unknown.
                    long contentLength = body.contentLength();
                    if (p_listener != null) {
                        p_listener.onProgressChange(0, contentLength, 4);
                    }

                    /** ---缓存当前输入流和文件名称映射--- */
                    downloadInputStreamMap.put(_objectName, inputStream);
                    BLog.i(TAG, "download savePath: " + path + ", ins data size: " + inputStream.available());
                    //从输入流写入到文件
                    boolean isSave = FileUtils.saveBigFileFromIns(inputStream,  (currentBucketName.getEncryptType() == 1), (TextUtils.isEmpty(aesKey) ? null : AesUtils.generateAESKey(aesKey.getBytes())), path, curr,
                            (cur) -> {
                                if (p_listener != null) {
                                    p_listener.onProgressChange(cur, contentLength, 3);
                                }
                            });

                    BLog.i(TAG, "download save is success: " + isSave);
                    // With a rename target, the result is the renamed path. A failed rename
                    // deletes the saved file and raises NullPointerException, which, like a failed
                    // save, leaves through the last catch as a "client" failure.
                    if(isSave) {
                        if(!TextUtils.isEmpty(newPath)) {
                            tempPath = FileUtils.renameFile(path, newPath);
                            if(TextUtils.isEmpty(tempPath)) {
                                deleteCorruptedFile(path);
                                throw new NullPointerException();
                            }
                            return tempPath;
                        }else{
                            return path;
                        }
                    }else {
                        throw new NullPointerException();
                    }
                }
                //不成功,操作
                throw new MyServerObjectException("404", "DRAWABLE_INVALID");
            } catch (IOException | MyServerObjectException ex) {
                // Network errors and the 404 signal are logged with the request URL, or an empty
                // string if no request was built, and classed "service".
                UploadLogManager.getInstance().handleException(ex, ((request != null) ? request.url().toString() : ""));
                throw new RuntimeException("service", ex);
            } catch (Exception ex) {
                throw new RuntimeException("client", ex);
            }
        }else {
            // On the SDK route, the object key sent to COS is only the last path segment of the
            // URL, and the SDK first writes the object into the cache directory.
            try {
                //获取缓存文件地址
                File dir = PathNewUtils.getDirPath(PathNewUtils.DirType.CACHE);

                if (!dir.exists()){//如果文件夹不存在
                    dir.mkdirs();//创建文件夹
                }
                String fileName = FileUtils.getFileName(_objectName);

                GetObjectRequest getObjectRequest = new GetObjectRequest(currentBucketName.getBucketName(), tempObjectName, dir.getAbsolutePath(), fileName);
                if (p_listener != null) {
                    getObjectRequest.setProgressListener((long complete, long target)->{
                        p_listener.onProgressChange(complete, target, 4);
                    });
                }


                mEndPointHelper.getDownloadEP(currentBucketName.getBucketType()).getObject(getObjectRequest);
                // The cached file is reopened and passed through the same decrypt-and-save step as
                // the HTTP route, always from offset 0, so this route does not resume.
                final File writeFile = new File(dir, getObjectRequest.getSaveFileName());

                FileInputStream inputStream = new FileInputStream(writeFile);
                /** ---缓存当前输入流和文件名称映射--- */
                downloadInputStreamMap.put(_objectName, inputStream);
                BLog.i(TAG, "download savePath: " + path + ", ins data size: " + inputStream.available());
                //从输入流写入到文件
                boolean isSave = FileUtils.saveBigFileFromIns(inputStream, (currentBucketName.getEncryptType() == 1), (TextUtils.isEmpty(aesKey) ? null : AesUtils.generateAESKey(aesKey.getBytes())), path, 0);
                BLog.i(TAG, "download save is success: " + isSave);
                // The finally block deletes the SDK cache file whether the save and rename succeed
                // or fail. Unlike the HTTP route, a failed save here also deletes the output file.
                try {
                    if(isSave) {
                        if(!TextUtils.isEmpty(newPath)) {
                            String tempPath = FileUtils.renameFile(path, newPath);
                            if(TextUtils.isEmpty(tempPath)) {
                                deleteCorruptedFile(path);
                                throw new NullPointerException();
                            }
                            return tempPath;
                        }else {
                            return path;
                        }
                    } else {
                        deleteCorruptedFile(path);
                        throw new NullPointerException();
                    }
                } finally {
                    // 删除SDK下载到缓存目录中的文件
                    FileUtils.deleteFile(writeFile.getAbsolutePath());
                }
            } catch (CosXmlClientException clientException) {
                // Exceptions are classed as in executeUpload: COS client errors and local failures
                // as "client", and logged service errors as "service".
                throw new RuntimeException("client", clientException);
            } catch (CosXmlServiceException serviceException) {
                UploadLogManager.getInstance().handleException(serviceException, serviceException.getHttpMessage());
                throw new RuntimeException("service", serviceException);
            } catch (Exception exception) {
                throw new RuntimeException("client", exception);
            }
        }
    }

    /**
     * Not synchronized, so it can run while a download holds the monitor. It closes the stream
     * that download reads from, and the map entry is removed only when close succeeds.
     */
    @Override
    public void cancelDownload(String objName) {
        if(downloadInputStreamMap.containsKey(objName)) {
            InputStream is = downloadInputStreamMap.get(objName);
            if(is != null) {
                try{
                    is.close();
                    downloadInputStreamMap.remove(objName);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public synchronized void cancel() {

    }

    @Override
    public void asyncDownload(boolean waitFinished, OssFileSizeType size_type, OssFileFrom file_from, String _objectName, Map<String, String> tags, OnOssOperateCallback<String> receiver) {}

    @Override
    public <S> void asyncUpload(OssFileSizeType size_type, OssFileFrom file_from, String _objectName, S data, Map<String, String> tags, OnOssOperateCallback<String> receiver) {
    }

    /** 以下为TxCOS特殊业务，使用同步锁，同步获取文件对应的临时访问路径 */
    private final Object lock = new Object();
    /**
     * Result slot shared by getResultUrl and onEventMainThread and written under lock; null means
     * no URL was obtained.
     */
    private String tempFileUrl = "";

    /**
     * create PutObjectRequest
     *
     * @param type 源数据类型
     * @param fromCode 文件来源码值
     * @param objectName 对象键名
     * @param source 源数据
     * @param tags 元数据
     * */
    private PutObjectRequest putObjectRequest(final int type, final int fromCode, final String objectName, final Object source, final Map<String, String> tags) throws RuntimeException {

        // Looks the bucket up again by the same source code that executeUpload used.
        AliOssReqBean.BucketName currentBucketName = mFileFromMap.get(fromCode);
        if(currentBucketName == null) {
            throw new RuntimeException("client", new NullPointerException("COS bucketName object is null"));
        }

        PutObjectRequest putObjectRequest;
        // Type codes map to 0 byte array, 1 file path string and 2 Uri. Any other code is also
        // treated as a byte array, so the cast throws ClassCastException if source is something
        // else.
        switch (type) {
            case 0:
                putObjectRequest = new PutObjectRequest(currentBucketName.getBucketName(), objectName, (byte[]) source);
                break;
            case 1:
                putObjectRequest = new PutObjectRequest(currentBucketName.getBucketName(), objectName, (String) source);
                break;
            case 2:
                putObjectRequest = new PutObjectRequest(currentBucketName.getBucketName(), objectName, (Uri) source);
                break;
            default:
                putObjectRequest = new PutObjectRequest(currentBucketName.getBucketName(), objectName, (byte[]) source);
                break;
        }
        // Metadata is set only when tags are present. The "file" pseudo-type is sent as
        // application/octet-stream, and a missing Content-Type is passed on as null.
        if(tags!=null && !tags.isEmpty()) {
            //==设置对象各字段---
            ObjectMetadata metadata = new ObjectMetadata();
            String contentType = tags.get("Content-Type");
            if("file".equals(contentType)) {
                contentType = "application/octet-stream";
            }
            BLog.i(TAG, "upload ContentType: " + contentType);
            metadata.setContentType(contentType);
            putObjectRequest.setMetadata(metadata);
        }

        return putObjectRequest;
    }

    /** 根据配置的下载类别，进行返回，如果STS签名-动态下载：通过xmpp动态获取，基础：直接拼接 */
    private String getResultUrl(String objectName, AliOssReqBean.BucketName currentBucketName, long fileSize) throws InterruptedException {
        // With downloadType 2, the URL is requested from the server. tempFileUrl is cleared first
        // so a value from an earlier upload cannot be returned. Registration lets the handler
        // receive the reply; its error is ignored, since EventBus rejects registering the same
        // subscriber twice. The request is a JSON object whose "data" array holds one
        // FileTransferResBean built from the bucket name, object name, configuration type, an
        // empty string and the size. lock.wait releases the lock so onEventMainThread can enter,
        // set the result and notify; the wait also ends at the timeout with no reply.
        if(currentBucketName.getDownloadType() == 2) {
            synchronized (lock) {    //1.3--同步
                tempFileUrl = null;
                try{
                    EventBus.getDefault().register(this);
                }catch (Exception e) {
                }
                BLog.i(TAG, "fetch file transfer url begin...");
                List<FileTransferResBean> newList = new ArrayList<>();
                newList.add(new FileTransferResBean(currentBucketName.getBucketName(), objectName, mOssModel.getType(), "", fileSize));
                JsonElement element = new Gson().toJsonTree(newList, new TypeToken<List<FileTransferResBean>>(){}.getType());
                JsonObject jo = new JsonObject();
                jo.add("data", element);
                BLog.i(TAG, "file transfer req content: " + jo.toString());
                XmppManager.getInstance().getFileTransferResUrl(jo.toString());  //2.1---获取动态url

                lock.wait(10 * 1000);      //10s
                BLog.i(TAG, "fetch file transfer url finish...");
            }
            BLog.i(TAG, "fetch file transfer url return---");
            // An empty or null result after the wait, including after a timeout, ends in throw
            // null, which raises NullPointerException; executeUpload reports it as "client", as it
            // does an InterruptedException from the wait.
            if (TextUtils.isEmpty(tempFileUrl)) {
                throw null;    //抛出NullPointerException给调用方
            }else {
                BLog.i(TAG, "fetch file transfer url not error---" + tempFileUrl);
                return tempFileUrl;
            }
        }else {
            return "https://" + currentBucketName.getBucketName() + "." + mOssModel.getEndPoint() + "/" + objectName + "?t=" + mOssModel.getType() + "&b=" + currentBucketName.getBucketType() + "&timestamp=" + System.currentTimeMillis() + "&downloadType=" + currentBucketName.getDownloadType();
        }
    }

    /******* 3.1--EventBus获取到动态url *******/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FileTransferResUrlResponse event) {
        // EventBus delivers this on the main thread, and only the "get_file_transfer_res_url"
        // action is handled. Inside the lock, a failed state or malformed JSON leaves tempFileUrl
        // null; otherwise the first entry's STS URL is taken. Unregistering and notifyAll at the
        // end wake the waiting upload, which resumes only after this block releases the lock.
        if("get_file_transfer_res_url".equals(event.getAction())) {
            synchronized (lock) {
                if (event.isState()) {
                    try {
                        String result = event.getResult();
                        BLog.i(TAG, "fetch file transfer url -> " + result);
                        JSONObject backObject = new JSONObject(result);
                        if(!backObject.has("data")) {
                            tempFileUrl = null;
                            return;
                        }
                        JSONArray dataObjectArray = backObject.getJSONArray("data");
                        Gson gson = new Gson();
                        List<FileTransferResBean> oldList = gson.fromJson(dataObjectArray.toString(), new TypeToken<List<FileTransferResBean>>(){}.getType());   //3.2--gson解析
                        if(oldList == null || oldList.size() == 0) {
                            tempFileUrl = null;
                            return;
                        }
                        tempFileUrl = oldList.get(0).getStsUrl();

                    } catch (JSONException e) {
                        tempFileUrl = null;
                    }
                } else {
                    tempFileUrl = null;
                }
                EventBus.getDefault().unregister(this);
                lock.notifyAll();       //3.3--异步通知
            }
        }
    }
}

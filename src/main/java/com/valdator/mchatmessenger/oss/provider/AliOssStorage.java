/*
 * Uploads and downloads files against object storage through the OSS SDK and returns the stored
 * object's URL or the local save path. initAuthentication must run first: it indexes the model's
 * buckets by bucket type and builds the STS-credential client and endpoint helper that both
 * transfer methods look up per bucket. executeUpload checks read/write state and size, optionally
 * AES-encrypts the file, puts it through the bucket's upload endpoint, then builds a URL locally
 * or fetches one over XMPP, waiting on a shared lock until the EventBus callback fills
 * tempFileUrl. executeDownload reads the downloadType parameter back from that URL and then
 * streams the file over HTTP with a resume offset or through the SDK. Failures surface as
 * RuntimeException with message "client" or "service" to classify the cause.
 */
package com.valdator.mchatmessenger.oss.provider;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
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
import com.valdator.mchatmessenger.oss.helper.endpoint.AliOssEndPointHelper;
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

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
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
 * 阿里oss文件存储接口实现类
 */
public final class AliOssStorage extends AbsOssStorage {

    private static final String TAG = "AliOssStorage";
    /**
     * 访问子类对象
     */
    private AbsOssEndPointHelper<OSS, AliOssReqBean.BucketName, OSSCredentialProvider> mEndPointHelper;

    /**
     * 文件服务的桶类型
     */
    private final SparseArray<AliOssReqBean.BucketName> mFileFromMap = new SparseArray<>();
    /**
     * oss数据对象
     */
    private AliOssReqBean mOssModel;

    /**
     * Only hands the context to the superclass; mOssModel, mFileFromMap and mEndPointHelper stay
     * unset until initAuthentication runs, and both transfer methods dereference them.
     */
    public AliOssStorage(Context c) {
        super(c);
    }


    /**
     * 初始化客户端授权信息
     *
     * @throws ClassCastException
     * @throws NullPointerException
     */
    @Override
    public AbsOssStorage initAuthentication(Object ossModel) throws ClassCastException, NullPointerException {
        // A null model passes the cast but fails on toString(), so it is also reported as a
        // ClassCastException.
        try {
            mOssModel = (AliOssReqBean) ossModel;
            BLog.i(TAG, "oss model: " + mOssModel.toString());
        } catch (Exception e) {
            throw new ClassCastException("cast error: " + ossModel + " cannot be converted to [AliOssReqBean]");
        }

        // Buckets are keyed by getBucketType(), so two buckets with the same type leave only the
        // later one. The map is cleared only when a new non-empty list arrives; on a null or empty
        // list the old map stays while mOssModel has already been replaced.
        List<AliOssReqBean.BucketName> bucketNames = mOssModel.getBucketNames();
        if (null != bucketNames && !bucketNames.isEmpty()) {
            mFileFromMap.clear();
            for (AliOssReqBean.BucketName bucketName : bucketNames) {
                mFileFromMap.put(bucketName.getBucketType(), bucketName);
            }
        } else {
            throw new NullPointerException("no bucket!");
        }

        // Temporary STS credentials come straight from the model; connection and socket timeouts
        // are both 15 * 1000 = 15000 ms.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(mOssModel.getAccessKeyId(), mOssModel.getAccessKeySecret(), mOssModel.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);

        // The client is bound to the model's endpoint, while the helper sets up per-bucket
        // endpoints that getUploadEP and getDownloadEP later return by bucket type.
        OSSClient ossClient = new OSSClient(appContext, mOssModel.getEndPoint(), credentialProvider, conf);

        mEndPointHelper = new AliOssEndPointHelper(ossClient).initOrUpdateEndPoint(appContext, bucketNames, credentialProvider);

        return this;
    }


    /**
     * 上传oss文件
     *
     * @param sizeType         用户指定文件大小类型
     * @param from             上传bucket对象
     * @param metadata         设置文件头信息
     * @return string 文件存储全路径
     */
    @Override
    public synchronized <S> String executeUpload(
            OssFileSizeType sizeType,
            OssFileFrom from,
            String uploadObjectName,
            S source,
            Map<String, String> metadata,
            OnOssOperateProgressListener progressCallback)
            throws RuntimeException {
        // The whole method is synchronized on this instance, so only one upload or download runs
        // at a time per storage object. getResultUrl waits on the separate lock, so the
        // main-thread EventBus callback is not blocked by this monitor.
        PutObjectRequest putObjectRequest = null;

        // source bucket 对象
        AliOssReqBean.BucketName bucket = null;

        Object finalSource = source;
        try {
            // The returned code picks the request constructor in putObjectRequest: 1 is a file
            // path, 2 a Uri, anything else a byte array.
            int requestType = checkSourceType(source);
            // 文件来源字段
            int fromPos = from.getFrom();

            // The key is the numeric from value of OssFileFrom, matching the bucket types indexed
            // in initAuthentication.
            bucket = mFileFromMap.get(fromPos);
            if (null == bucket) {
                throw new RuntimeException("client", new NullPointerException("bucket is null."));
            }

            boolean isEncryptType = bucket.getEncryptType() == 1 ? true : false;

            // 只读（仅下载）状态
            if (mOssModel.getReadWriteType() == 1) {
                // A read-only model blocks every upload. If it was created on today's date the
                // cause is ONLY_DOWNLOAD, mapped to "client" below; otherwise it is treated as an
                // expired token and mapped to "service" so the caller can tell the two apart.
                long expirationTimeStart = mOssModel.getCreateTime();
                long nowTime = Calendar.getInstance().getTimeInMillis();
                boolean isSameDate = DateTimeUtils.isSameDate(nowTime, expirationTimeStart);

                if (isSameDate) {
                    throw new IllegalArgumentException("ONLY_DOWNLOAD");
                } else {
                    throw new MyServerObjectException("SecurityTokenExpired", "");
                }
            }

            // The size limit is given in MB: the bucket's value wins when positive, then the
            // model's, then 100 MB. For example, singleUploadSize 20 gives 20 * 1024 * 1024 =
            // 20971520 bytes.
            long bigFileSize;
            if (bucket != null && bucket.getSingleUploadSize() > 0) {
                bigFileSize = bucket.getSingleUploadSize() * 1024 * 1024;
            } else {
                bigFileSize = (mOssModel != null && mOssModel.getSingleUploadSize() > 0) ?
                        mOssModel.getSingleUploadSize() * 1024 * 1024 : (100 * 1024L * 1024L);
            }

            // The source is read as a path through toString(). For a source that is no existing
            // file, File.length() returns 0, so the size check passes.
            File temp = new File(source.toString());
            if (bigFileSize < temp.length()) {
                //抛出文件超出
                int mb = (int) (bigFileSize / (1024L * 1024L));
                // The cause carries the limit in whole MB, so 20971520 bytes is reported as "20".
                throw new IllegalArgumentException("BIG_FILE", new Exception(String.valueOf(mb)));
            }

            File tempDesFile = temp;
            boolean isDeleteTempDesFile = false;
            // Encryption happens only for buckets with encrypt type 1, and only with a non-empty
            // AesKey in metadata; otherwise tempDesFile stays the original file. Encryption
            // progress is reported with phase 1 and percent as the first argument.
            if (isEncryptType) {
                String key = metadata.get("AesKey");
                BLog.i(TAG, "AliOSS -> upload old file path: " + temp.getAbsolutePath() + ", size: " + temp.length());
                if (!TextUtils.isEmpty(key)) {
                    tempDesFile = AesUtils.encryptAES(temp, AesUtils.generateAESKey(key.getBytes()), percent -> {
                        if (progressCallback != null) {
                            progressCallback.onProgressChange(percent, 0L, 1);
                        }
                    });
                    isDeleteTempDesFile = true;
                }

                BLog.i(TAG, "AliOSS -> upload new file path: " + tempDesFile.getAbsolutePath() + ", size: " + tempDesFile.length() + ", needDeleteAesFile: " + isDeleteTempDesFile);
                // An encrypted output shorter than the input is treated as an aborted encryption
                // and ends as a "client" error.
                if (tempDesFile.exists() && tempDesFile.length() < temp.length()) {
                    throw new InterruptedException();
                }
                // Every encrypted-bucket upload continues as a file-path request (type 1),
                // whatever the original source type was.
                finalSource = tempDesFile.getAbsolutePath();
                requestType = 1;
            }

            putObjectRequest = putObjectRequest(requestType, fromPos, uploadObjectName, finalSource, metadata);

            // Transfer progress uses phase 2 with byte counts, which lets listeners tell it apart
            // from the phase 1 encryption percent.
            if (progressCallback != null) {
                // 通过Callback获取ok上传进度
                putObjectRequest.setProgressCallback((request, currentSize, totalSize) -> {
                    progressCallback.onProgressChange(currentSize, totalSize, 2);
                });
            }

            BLog.i(TAG, "upload endPoint>>> " + bucket.getUploadEndPoint());
            // 上传文件
            mEndPointHelper.getUploadEP(bucket.getBucketType()).putObject(putObjectRequest);

            // The size is read from finalSource after the upload. For encrypted uploads this is
            // the encrypted file's size; for a non-file source it stays 0. It must be read before
            // the temp file is deleted below.
            long uploadSize = 0;
            if (!TextUtils.isEmpty(finalSource.toString())) {
                try {
                    uploadSize = new File(finalSource.toString()).length();
                } catch (Exception e) {
                }
            }

            // Only the AES output created above is deleted; the caller's original file is never
            // removed here.
            if (isEncryptType && isDeleteTempDesFile) {
                FileUtils.deleteFile(finalSource.toString());
            }

            return getResultUrl(uploadObjectName, bucket, uploadSize);
        } catch (ClientException e) {
            // SDK client errors and server errors are mapped to the "client" and "service"
            // messages; server errors are also logged with the responding host id.
            throw new RuntimeException("client", e);
        } catch (ServiceException e) {
            UploadLogManager.getInstance().handleException(e, e.getHostId());
            throw new RuntimeException("service", e);
        } catch (Exception e) {
            BLog.i(TAG, "aliOss normal exception msg: " + e.getMessage());
            e.printStackTrace();

            // Only an expired-token error is reported as "service". Every other exception,
            // including BIG_FILE, ONLY_DOWNLOAD and a URL-fetch timeout, becomes "client".
            if (e instanceof MyServerObjectException) {
                MyServerObjectException tmp = (MyServerObjectException) e;
                if ("SecurityTokenExpired".equals(tmp.getErrorCode())) {
                    throw new RuntimeException("service", e);
                }
            }

            throw new RuntimeException("client", e);
        }
    }

    /**
     * 下载oss文件
     *
     * @param sizeType         用户指定文件大小类型
     * @param from             下载bucket对象
     * @param metadata         设置文件头信息
     * @return string 目标存储全路径
     */
    @Override
    public synchronized String executeDownload(
            OssFileSizeType sizeType,
            OssFileFrom from,
            String downloadObjectName,
            Map<String, String> metadata,
            OnOssOperateProgressListener progressCallback)
            throws RuntimeException {

        // source bucket 对象
        AliOssReqBean.BucketName bucket = null;
        // 文件来源字段
        int fromPos = from.getFrom();

        // Download buckets are looked up the same way as upload buckets, so initAuthentication
        // must have indexed this source type.
        bucket = mFileFromMap.get(fromPos);
        if (null == bucket) {
            throw new RuntimeException("client", new NullPointerException("bucket is null."));
        }

        String[] temps = downloadObjectName.split("&");
        BLog.i(TAG, "temps: " + Arrays.toString(temps));
        String temp = "";
        for (String s : temps) {
            if (s.contains("downloadType")) {
                temp = s;
                break;
            }
        }

        BLog.i(TAG, "temp: " + temp);

        String downloadType = "";
        if (!TextUtils.isEmpty(temp) && temp.contains("=")) {
            downloadType = temp.split("=")[1];
        }

        BLog.i(TAG, "downloadType: " + downloadType);

        //处理downloadObjectName
        String tempObjName = downloadObjectName;
        // The object name is the last path segment with the query removed, so the URL above gives
        // "a.jpg".
        if (downloadObjectName.contains("?")) {
            int end = downloadObjectName.indexOf("?");
            tempObjName = downloadObjectName.substring(0, end);
        }

        if (tempObjName.contains("/")) {
            int last = tempObjName.lastIndexOf("/");
            tempObjName = tempObjName.substring(last + 1);
        }

        // A URL ending in "/" leaves an empty name and is reported as a server 404.
        if (TextUtils.isEmpty(tempObjName)) {
            throw new RuntimeException("service", new MyServerObjectException("404", "DRAWABLE_INVALID"));
        }

        BLog.i(TAG, "tempObjName: " + tempObjName);

        // metadata must be non-null. For MSG_FILE a null Content-Type throws NullPointerException
        // in the switch below, before any try block.
        String contentType = metadata.get("Content-Type");
        String AesKey = metadata.get("AesKey");
        String fileName = metadata.get("fileName");

        String downloadSaveFilePath = "";
        String saveFilePath = "";
        //生成下载路径
        if (OssFileFrom.MSG_FILE == from) {
            // The content type picks the local folder for message files. Unlisted types leave
            // downloadSaveFilePath empty.
            switch (contentType) {
                case "image/jpeg":
                    downloadSaveFilePath = PathNewUtils.getWriteImgFilePath(tempObjName, "");

                    break;
                case "audio/amr":
                    downloadSaveFilePath = PathNewUtils.getWriteVoiceFilePath(tempObjName, "");

                    break;
                case "application/octet-stream":
                    downloadSaveFilePath = PathNewUtils.getWriteVideoFilePath(tempObjName, "");

                    break;
                case "file":
                    // Generic files download under the object name plus ".tempfile" and are
                    // renamed after a successful save, so a partial file never takes the final
                    // name.
                    downloadSaveFilePath = PathNewUtils.getWriteAppFilePath(tempObjName, "") + ".tempfile";
                    // Only the last path component of fileName is used, so "docs/report.pdf"
                    // becomes "report.pdf". "." and ".." fall back to the object name.
                    String saveName = fileName == null ? "" : new File(fileName).getName();
                    if (".".equals(saveName) || "..".equals(saveName)) {
                        saveName = "";
                    }
                    saveFilePath = PathNewUtils.getWriteAppFilePath(TextUtils.isEmpty(saveName) ? tempObjName : saveName, "");
                    break;
                default:
                    break;
            }
        } else {
            // Every non-message source saves to the image path, whatever its content type.
            downloadSaveFilePath = PathUtils.getImgPath(tempObjName);
        }

        // The save path is published under the full object URL in a shared static map before the
        // transfer starts.
        HttpUpFileManager.TASK_DOWN_FILE_PATH.put(downloadObjectName, downloadSaveFilePath);

        // An empty or "2" downloadType uses plain HTTP on the URL itself; any other value reads
        // the object through the SDK with the bucket name and bare object name.
        if (TextUtils.isEmpty(downloadType) || "2".equals(downloadType)) {
            Request request = null;
            try {
                // The resume offset is the length of an existing partial file at the save path, or
                // 0.
                long begin = 0;
                if (!TextUtils.isEmpty(downloadSaveFilePath)) {
                    File temp1 = new File(downloadSaveFilePath);
                    if (temp1.exists() && temp1.isFile()) {
                        begin = temp1.length();
                    }
                }

                BLog.i(TAG, "http object name: " + downloadObjectName + ", begin length: " + begin);

                // Only message files send a Range header. With 4096 bytes already saved, the
                // request asks for "bytes=4096-" and the save appends from offset 4096. Other
                // sources ignore the existing file and start again at 0.
                if (OssFileFrom.MSG_FILE == from) {
                    //不是头像，走http下载、支持断点续传
                    request = new Request.Builder()
                            .addHeader("Range", "bytes=" + begin + "-")
                            .url(downloadObjectName)
                            .build();
                } else {
                    request = new Request.Builder().url(downloadObjectName).build();
                    begin = 0;
                }

                Response response = RetrofitConfig.getDownloadOssFileClient().newCall(request).execute();

                // A non-2xx status and a missing body are both reported as a server 404 and mapped
                // to "service" below.
                if (!response.isSuccessful()) {
                    throw new MyServerObjectException("404", "DRAWABLE_INVALID");
                }

                ResponseBody responseBody = response.body();
                if (responseBody == null) {
                    throw new MyServerObjectException("404", "DRAWABLE_INVALID");
                }

                InputStream ins = responseBody.byteStream();
                // With a Range request this is the remaining length, not the full file size.
                // OkHttp returns -1 when the length is unknown.
                long allLength = responseBody.contentLength();
                BLog.i(TAG, "http object name totalLength: " + allLength);
                final long totalLength = allLength;
                if (progressCallback != null) {
                    // Phase 4 with current 0 marks the start of a download; save progress then
                    // uses phase 3 with a percent.
                    progressCallback.onProgressChange(0, totalLength, 4);
                }

                // Registering the stream under the object URL lets cancelDownload close it while
                // the save is reading.
                downloadInputStreamMap.put(downloadObjectName, ins);

                BLog.i(TAG, "download savePath: " + downloadSaveFilePath + ", ins data size: " + ins.available());

                // Decryption is applied only for encrypt-type-1 buckets and uses the AesKey from
                // metadata. The save starts writing at begin, so a resumed download appends to the
                // partial file.
                boolean isSuccess = FileUtils.saveBigFileFromIns(ins, bucket.getEncryptType() == 1 ? true : false,
                        TextUtils.isEmpty(AesKey) ? null : AesUtils.generateAESKey(AesKey.getBytes()), downloadSaveFilePath, begin,
                        percent -> {
                            if (progressCallback != null) {
                                progressCallback.onProgressChange(percent, totalLength, 3);
                            }
                        });

                BLog.i(TAG, "download save is success: " + isSuccess);
                if (isSuccess) {
                    //将文件改名
                    if (!TextUtils.isEmpty(saveFilePath)) {
                        // An empty result from the rename means it failed; the downloaded temp
                        // file is then deleted and the call ends as a "client" error.
                        saveFilePath = FileUtils.renameFile(downloadSaveFilePath, saveFilePath);
                        if (TextUtils.isEmpty(saveFilePath)) {
                            deleteCorruptedFile(downloadSaveFilePath);
                            throw new NullPointerException();
                        }
                        return saveFilePath;
                    } else {
                        return downloadSaveFilePath;
                    }
                }

                // A failed save here does not delete the partial file, so a later message-file
                // download takes its length as the Range offset.
                throw new NullPointerException();
            } catch (IOException | MyServerObjectException e) {
                // I/O and server errors are logged with the request URL when one was built, then
                // reported as "service".
                UploadLogManager.getInstance().handleException(e, request != null ? request.url().toString() : "");
                throw new RuntimeException("service", e);
            } catch (Exception e) {
                throw new RuntimeException("client", e);
            }
        } else {
            try {
                // The SDK call uses the bare object name from the URL's last path segment, not the
                // full URL.
                GetObjectRequest getObjectRequest = new GetObjectRequest(bucket.getBucketName(), tempObjName);

                if (progressCallback != null) {
                    // 通过Callback获取ok下载进度
                    getObjectRequest.setProgressListener((request, currentSize, totalSize) -> {
                        progressCallback.onProgressChange(currentSize, totalSize, 4);
                    });
                }

                // The download endpoint is chosen by bucket type through the helper set up in
                // initAuthentication.
                InputStream ins = mEndPointHelper.getDownloadEP(bucket.getBucketType()).getObject(getObjectRequest).getObjectContent();

                downloadInputStreamMap.put(downloadObjectName, ins);

                BLog.i(TAG, "download savePath: " + downloadSaveFilePath + ", ins data size: " + ins.available());

                // Unlike the HTTP branch, this save always starts at offset 0 and passes no
                // percent callback; progress comes only from the SDK listener in phase 4.
                boolean isSuccess = FileUtils.saveBigFileFromIns(ins, bucket.getEncryptType() == 1 ? true : false,
                        TextUtils.isEmpty(AesKey) ? null : AesUtils.generateAESKey(AesKey.getBytes()), downloadSaveFilePath, 0L);
                BLog.i(TAG, "download save is success: " + isSuccess);

                if (isSuccess) {
                    //将文件改名
                    if (!TextUtils.isEmpty(saveFilePath)) {
                        saveFilePath = FileUtils.renameFile(downloadSaveFilePath, saveFilePath);
                        if (TextUtils.isEmpty(saveFilePath)) {
                            deleteCorruptedFile(downloadSaveFilePath);
                            throw new NullPointerException();
                        }
                        return saveFilePath;
                    } else {
                        return downloadSaveFilePath;
                    }
                }

                // A failed SDK save deletes the partial file, because this branch never resumes.
                deleteCorruptedFile(downloadSaveFilePath);
                throw new NullPointerException();
            } catch (ClientException e) {
                throw new RuntimeException("client", e);
            } catch (ServiceException e) {
                UploadLogManager.getInstance().handleException(e, e.getHostId());
                throw new RuntimeException("service", e);
            } catch (Exception e) {
                throw new RuntimeException("client", e);
            }
        }
    }

    /**
     * 取消下载
     */
    @Override
    public void cancelDownload(String objName) {
        // Closes the stream that executeDownload registered under the same object URL while its
        // save is reading from it. The map entry is removed only when close does not throw.
        if (downloadInputStreamMap.containsKey(objName)) {
            InputStream ins = downloadInputStreamMap.get(objName);
            if (ins != null) {
                try {
                    ins.close();
                    downloadInputStreamMap.remove(objName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void asyncDownload(boolean immediately, OssFileSizeType sizeType, OssFileFrom from, String downloadObjectName, Map<String, String> metadata, OnOssOperateCallback<String> callback) {
    }

    @Override
    public <S> void asyncUpload(OssFileSizeType sizeType, OssFileFrom from, String uploadObjectName, S source, Map<String, String> metadata, OnOssOperateCallback<String> callback) {
    }

    @Override
    public synchronized void cancel() {
    }


    /**
     * 上传一个非块文件
     *
     * @param sourceType       文件来源字段
     * @param from             存储空间类型
     * @param objectName       对应生成的资源
     * @param source           资源原始指针
     * @return PutObjectRequest
     */
    private PutObjectRequest putObjectRequest(int sourceType, int from, String objectName, Object source,
                                              Map<String, String> metadata) {
        // Builds a single-shot put request for the bucket registered under the from value. A
        // missing bucket is reported as a "client" error.
        PutObjectRequest putObjectRequest = null;
        AliOssReqBean.BucketName bucketName = mFileFromMap.get(from);
        if (null == bucketName) {
            throw new RuntimeException("client", new NullPointerException("OSS bucketName object is null"));
        }

        // 上传文件资源类型校验：1 文件路径，2 Uri，其他为字节数组
        switch (sourceType) {
            case 1:
                putObjectRequest = new PutObjectRequest(bucketName.getBucketName(), objectName, (String) source);
                break;
            case 2:
                putObjectRequest = new PutObjectRequest(bucketName.getBucketName(), objectName, (Uri) source);
                break;
            default:
                putObjectRequest = new PutObjectRequest(bucketName.getBucketName(), objectName, (byte[]) source);
                break;
        }

        // Only Content-Type is copied from metadata into the object headers, and "file" is sent as
        // application/octet-stream. Other keys such as AesKey are not sent; an empty map sends no
        // metadata.
        if (null != metadata && !metadata.isEmpty()) {
            ObjectMetadata metadata1 = new ObjectMetadata();

            String type = metadata.get("Content-Type");
            String ossContentType = "file".equals(type) ? "application/octet-stream" : type;
            BLog.i(TAG, "upload ContentType: " + ossContentType);
            metadata1.setContentType(ossContentType);
            putObjectRequest.setMetadata(metadata1);
        }

        return putObjectRequest;
    }

    private ResumableUploadRequest putObjectRequest(int sourceType, int from, String objectName, Object source,
                                                    String recordDirectory, Map<String, String> metadata) {
        ResumableUploadRequest resumableUploadRequest = null;
        AliOssReqBean.BucketName bucketName = mFileFromMap.get(from);
        if (null == bucketName) {
            throw new NullPointerException("OSS bucketName object is null");
        }

        // 上传文件资源类型校验：1 文件路径，2 Uri，其他为字节数组
        switch (sourceType) {
            case 1:
                resumableUploadRequest = new ResumableUploadRequest(bucketName.getBucketName(), objectName, (String) source, recordDirectory);
                break;
            case 2:
                resumableUploadRequest = new ResumableUploadRequest(bucketName.getBucketName(), objectName, (Uri) source, recordDirectory);
                break;
            default:
                resumableUploadRequest = new ResumableUploadRequest(bucketName.getBucketName(), objectName, new String((byte[]) source), recordDirectory);
                break;
        }

        if (null != metadata && !metadata.isEmpty()) {
            ObjectMetadata metadata1 = new ObjectMetadata();
            String type = metadata.get("Content-Type");
            String ossContentType = "file".equals(type) ? "application/octet-stream" : type;
            metadata1.setContentType(ossContentType);
            resumableUploadRequest.setMetadata(metadata1);
        }

        return resumableUploadRequest;
    }

    /**
     * Holds the URL delivered by the EventBus callback. It is written and read under lock and is
     * reset before each request.
     */
    private String tempFileUrl = "";
    /**
     * Monitor shared by getResultUrl and onEventMainThread; wait and notifyAll on it hand the
     * fetched URL from the main thread to the uploading thread.
     */
    private final Object lock = new Object();
    /**
     * 通过请求后台服务器，获取生成文件url
     */
    private String getResultUrl(String url, AliOssReqBean.BucketName bucketName, long temp) throws InterruptedException {
        // Buckets with download type 2 get their URL from the server over XMPP; all others get a
        // locally built URL.
        if (bucketName.getDownloadType() == 2) {
            synchronized (lock) {
                try {
                    // EventBus throws when this subscriber is already registered, so that case is
                    // ignored and the existing registration stays.
                    EventBus.getDefault().register(this);
                } catch(Exception e) {}

                BLog.i(TAG, "fetch file transfer url begin...");

                // The request body has the form {"data":[...]} with one entry holding the bucket
                // name, object name, model type, an empty field and the uploaded size.
                List<FileTransferResBean> fileTransferReq = new ArrayList<>();
                fileTransferReq.add(new FileTransferResBean(bucketName.getBucketName(), url, mOssModel.getType(), "", temp));
                JsonElement temp_j_list = new Gson().toJsonTree(fileTransferReq, new TypeToken<List<FileTransferResBean>>() {
                }.getType());

                JsonObject temp_reqContent = new JsonObject();
                temp_reqContent.add("data", temp_j_list);

                BLog.i(TAG, "file transfer req content: " + temp_reqContent.toString());

                // Clearing tempFileUrl before sending keeps a URL from an earlier request from
                // being returned.
                tempFileUrl = "";
                XmppManager.getInstance().getFileTransferResUrl(temp_reqContent.toString());

                // Waits at most 12 * 1000 = 12000 ms and releases the lock meanwhile so the
                // callback can set tempFileUrl. After a timeout the field is still empty, and the
                // NullPointerException below becomes a "client" error in executeUpload.
                lock.wait(12 * 1000);

                BLog.i(TAG, "fetch file transfer url finish...");
            }

            BLog.i(TAG, "fetch file transfer url return---");

            // Both null, set by the callback on failure, and empty, left by a timeout, end as
            // NullPointerException.
            if (TextUtils.isEmpty(tempFileUrl)) {
                throw new NullPointerException();
            } else {
                BLog.i(TAG, "fetch file transfer url not error---" + tempFileUrl);
                return tempFileUrl;
            }
        }

        return "https://" + bucketName.getBucketName() + "."
                + mOssModel.getEndPoint() + "/" + url + "?" +
                "t="+mOssModel.getType() + "&" +
                "b=" + bucketName.getBucketType() + "&" +
                "timestamp=" + System.currentTimeMillis() + "&" +
                "downloadType=" + bucketName.getDownloadType();
    }

    /**
     * eventBus 回调方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FileTransferResUrlResponse response) {
        BLog.i(TAG, "response action: " + response.getAction());
        // Responses for other actions are ignored, so an unrelated FileTransferResUrlResponse does
        // not wake a waiting upload.
        if("get_file_transfer_res_url".equals(response.getAction())) {
            synchronized (lock) {
                // A failed response sets tempFileUrl to null, which getResultUrl treats like a
                // timeout.
                if(response.isState()) {
                    try {
                        String resultJson = response.getResult();
                        BLog.i(TAG, "fetch file transfer url -> " + resultJson);
                        JSONObject jsonObject = new JSONObject(resultJson);
                        if(!jsonObject.has("data")) {
                            tempFileUrl = null;
                            return;
                        } else {
                            JSONArray array = jsonObject.getJSONArray("data");
                            List<FileTransferResBean> tempList = new Gson().fromJson(array.toString(), new com.google.gson.reflect.TypeToken<List<FileTransferResBean>>(){}.getType());
                            if(tempList == null || tempList.size() == 0) {
                                tempFileUrl = null;
                                return;
                            } else {
                                // Only the first returned entry's STS URL is used, matching the
                                // single entry sent in the request.
                                tempFileUrl = tempList.get(0).getStsUrl();
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON also leaves null, which getResultUrl reports as a
                        // NullPointerException.
                        tempFileUrl = null;
                    }
                } else {
                    tempFileUrl = null;
                }

                // Unregistering before notifyAll leaves the subscription to be made afresh by the
                // next getResultUrl call; notifyAll then wakes the thread waiting in getResultUrl,
                // which reads tempFileUrl after getting the lock back.
                EventBus.getDefault().unregister(this);
                lock.notifyAll();
            }
        }
    }
}

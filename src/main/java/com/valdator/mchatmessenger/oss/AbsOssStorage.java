/*
 * Defines the common base for cloud file storage back ends. Subclasses supply authentication,
 * synchronous and asynchronous upload and download, and cancellation, while the base holds the
 * application Context and a few shared helpers. checkSourceType maps an upload payload to one of
 * the SOURCE_TYPE codes, and deleteCorruptedFile removes a bad local file. The static
 * getRequestContent turns signed file URLs into the JSON body used to request fresh transfer URLs.
 * The nested interfaces carry results, errors and progress back to callers, and the EX_ strings
 * are the RuntimeException messages that OssSimpleAsyncTask reads to classify a failure.
 */
package com.valdator.mchatmessenger.oss;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.valdator.mchatmessenger.oss.model.FileTransferResBean;
import com.teltano.bxlib.log.BLog;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 存储初始化创建，所有API接口封装
 */
@SuppressWarnings({"unused", "JavadocLinkAsPlainText"})
public abstract class AbsOssStorage {

    private static final String TAG = "AbsOssStorage";

    protected static final int SOURCE_TYPE_STRING = 1;
    protected static final int SOURCE_TYPE_URI = 2;
    protected static final int SOURCE_TYPE_BYTES = 3;

    // 20 * 1024 * 1024 = 20,971,520 bytes. Like the limits below it is an int byte count, and even
    // 100 MB (104,857,600) fits in an int.
    public static final int   MAX_SELF_SERVER_FILE_SIZE  = 20 * 1024 * 1024;

    /**
     * 最大可以上传的文件大小(100MB)
     */
    public static final int   MAX_UPLOAD_FILE_SIZE  = 100 * 1024 * 1024;
    /**
     * 检测大文件的标准(50MB)
     */
    public static final int   CHECK_BIG_FILE        = 50 * 1024 * 1024;

    // These are used as RuntimeException messages that tag where a failure came from.
    // OssSimpleAsyncTask compares getMessage() with EX_SERVICE and EX_CLIENT and reads the real
    // exception from getCause(). EX_NORMAL holds the same text as EX_CLIENT, so a message check
    // cannot tell the two apart.
    public static final String EX_CLIENT  = "client";
    public static final String EX_SERVICE = "service";
    public static final String EX_NORMAL  = "client";
    public static final String EX_IO      = "io";

    public static final String TOAST_TAG_SELF_SERVER_BIG_FILE = "BIG_SELF";
    public static final String TOAST_TAG_BIG_FILE = "BIG_FILE";
    public static final String TOAST_TAG_FILE_EXPIRY = "FILE_EXPIRY";
    public static final String TOAST_TAG_ONLY_DOWNLOAD = "ONLY_DOWNLOAD";


    public enum  OssFileSizeType {
        NORMAL,
        BIG
    }

    // Each origin carries a fixed numeric code of 1, 2 or 3, exposed through getFrom.
    public enum OssFileFrom {
        CIRCLE_FRIENDS(1),
        HEAD_IMG(2),
        MSG_FILE(3);

        private final int from;

        OssFileFrom(int from) {
            this.from = from;
        }

        public int getFrom() {
            return from;
        }
    }


    protected Context appContext;


    // Static, so one map is shared by every storage instance; LinkedHashMap keeps entries in
    // insertion order.
    public static LinkedHashMap<String, InputStream> downloadInputStreamMap = new LinkedHashMap<>();

    public AbsOssStorage(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * 监控对象类型
     * @param type 源对象
     * @throws Exception
     * @return int
     * 说明
     * <pre>
     *     此方法用于将源类型按照 checkSourceType 规则进行类型校验，
     *     若校验失败则抛出异常，
     *     若校验成功则返回相应类型状态整数值 {@link #SOURCE_TYPE_STRING }
     *     {@link #SOURCE_TYPE_URI} , {@link #SOURCE_TYPE_BYTES}
     *     或者使用 #SOURCE_TYPE_ 开头的 系列变量
     * </pre>
     */
    protected int checkSourceType(Object type) throws Exception {
        // The checks run in order, so a null argument matches none of them and ends in the
        // ClassCastException whose message includes "null". Both primitive byte[] and boxed Byte[]
        // count as bytes.
        if (type instanceof String) {
            return SOURCE_TYPE_STRING;
        } else if (type instanceof Uri) {
            return SOURCE_TYPE_URI;
        } else if (type instanceof byte[] || type instanceof Byte[]) {
            return SOURCE_TYPE_BYTES;
        } else {
            throw new ClassCastException("no corresponding type found: " + type);
        }
    }

    /**
     * 删除错误的文件
     * @param localFile
     * @return boolean
     */
    protected boolean deleteCorruptedFile(String localFile) {
        try {
            File file = new File(localFile);
            // Returns true only when an existing regular file was removed. A missing path, a
            // directory or any exception, such as one from a null path, all give false.
            if (file.exists() && file.isFile()) {
                return file.delete();
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 获取文件转码的请求体
     * @param urls urls 文件地址
     * @param fileSize fileSize 文件大小
     *
     * @return 拼接好的请求数据
     *
     * @throws Exception 地址解析异常
     */
    public static String getRequestContent(String[] urls, long fileSize) throws Exception {
        List<FileTransferResBean> data = new ArrayList<>();
        for (String sts_url : urls) {

            // Each URL must contain a '?' followed by a query, since the second split part is read
            // without a length check. Example: a URL whose host is b1.region.x, whose path ends in
            // a.jpg and whose query is t=3&k=v gives bucket b1 (the text between "//" and the
            // first dot), file a.jpg (the text after the last slash) and t 3.
            String[] urls1 = sts_url.split("\\?");
            BLog.i(TAG, "urls: " + Arrays.toString(urls1));

            String full_url = urls1[0];
            String pamStr = urls1[1];

            String bucket_name = full_url.substring(full_url.indexOf("//") + 2, full_url.indexOf("."));

            String file_name = full_url.substring(full_url.lastIndexOf("/") + 1);

            String t = pamStr.substring(pamStr.indexOf("t=") + 2);
            if (t.contains("&")) {
                t = t.substring(0, t.indexOf("&"));
            }

            BLog.i(TAG, "bucketName: " + bucket_name + ", fileName: " + file_name + ", t: " + t);

            // Defaults to 1 when the t value is not a whole number, so a bad value does not abort
            // building the request.
            int pam_t = 1;
            try {
                pam_t = Integer.parseInt(t);
            } catch (NumberFormatException ignored) {

            }

            data.add(new FileTransferResBean(bucket_name, file_name, pam_t, sts_url, fileSize));
        }

        Gson gson = new Gson();
        JsonElement jsonArray = gson.toJsonTree(data, new TypeToken<List<FileTransferResBean>>() {
        }.getType());

        // The result is a single object whose "data" member is the array of serialized
        // FileTransferResBean entries, one per input URL and in input order.
        JsonObject req = new JsonObject();
        req.add("data", jsonArray);
        BLog.i(TAG, "file transfer req content: " + req.toString());

        return req.toString();
    }

    /**
     * 文件操作结果的回调接口
     * @param <R> 泛型数据
     */
    public interface OnOssOperateCallback<R> extends OnOssOperateProgressListener{

        /**
         * Because this interface extends the progress listener, one callback object receives
         * progress as well as the final result or error.
         */
        void onSuccess(R result);

        void onError(String type, Throwable throwable);

    }

    /**
     * 进度条监听
     */
    public interface OnOssOperateProgressListener {
        /**
         * These values are passed as the from argument of onProgressChange to say which phase the
         * progress belongs to: encrypting, uploading, decoding or downloading.
         */
        int DO_ENCRYPT = 1;
        int DO_UPLOAD = 2;
        int DO_DECODE = 3;
        int DO_DOWNLOAD = 4;

        /**
         * 进度变化的监听
         *
         * @param currSize 当前文件读取到的数据大小
         * @param totalSize 文件总大小
         * @param from 文件执行的类型
         */
        void onProgressChange(long currSize, long totalSize, int from);

    }


    //////////////////////////////////////////////////////////////////////////////

    /**
     * 初始化鉴权
     * @param context 鉴权参数
     * @return 本类
     */
    public abstract AbsOssStorage initAuthentication(Object context) throws ClassCastException;


    // Synchronous upload that returns a String. Failures are expected as RuntimeException, the
    // type OssSimpleAsyncTask catches and classifies by message and cause.
    public abstract <S> String executeUpload(
            OssFileSizeType sizeType,
            OssFileFrom from,
            String fileName,
            S content,
            Map<String, String> extraParams,
            OnOssOperateProgressListener listener
    ) throws RuntimeException;

    public abstract <S>  void asyncUpload(
            OssFileSizeType sizeType,
            OssFileFrom from,
            String fileName,
            S content,
            Map<String, String> extraParams,
            OnOssOperateCallback<String> callback
    );

    public abstract String executeDownload(
            OssFileSizeType sizeType,
            OssFileFrom from,
            String fileName,
            Map<String, String> extraParams,
            OnOssOperateProgressListener listener
    ) throws Exception;

    public abstract   void asyncDownload(
            boolean isUseBySelf,
            OssFileSizeType sizeType,
            OssFileFrom from,
            String fileName,
            Map<String, String> extraParams,
            OnOssOperateCallback<String> callback
    );

    public abstract void cancel();

    public abstract void cancelDownload(String url);

}

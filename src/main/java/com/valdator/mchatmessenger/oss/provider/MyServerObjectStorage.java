/*
 * Stores and fetches chat files on the app's own file server over HTTP, as an AbsOssStorage
 * provider. initAuthentication must run first to keep the request bean whose token every upload
 * sends. executeUpload normalizes the file host, posts the file through a Retrofit service and
 * builds a fetch url from response headers. executeDownload maps the content type to a local path,
 * resumes message-file downloads from the partial file's size with a Range header, and streams the
 * body to disk. Open download streams are kept in downloadInputStreamMap by object name so
 * cancelDownload, which is not synchronized, can close them while a synchronized transfer holds
 * the instance lock.
 */
package com.valdator.mchatmessenger.oss.provider;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.http.HttpUpFileManager;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.http.body.FileRequestBody;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.oss.exception.MyServerObjectException;
import com.valdator.mchatmessenger.oss.model.MyServerReqBean;
import com.valdator.mchatmessenger.util.FileUtils;
import com.valdator.mchatmessenger.util.PathNewUtils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.encrypt.AesUtils;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.teltano.bxlib.log.BLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class MyServerObjectStorage extends AbsOssStorage {

    private static final String TAG = "MyServerObjectStorage";

    public MyServerObjectStorage(@NonNull final Context applicationContext) {
        super(applicationContext);
    }

    /**
     * Set by initAuthentication; executeUpload reads its token for two arguments of upFile, so an
     * upload before initialization fails inside the try and surfaces as a "client"
     * RuntimeException.
     */
    private MyServerReqBean mMyServerReqBean;

    @Override
    public AbsOssStorage initAuthentication(Object initOssReqBean) throws ClassCastException {
        try {
            // Any cast failure is rethrown as ClassCastException carrying the argument in its
            // message; a null argument casts without error and leaves the bean null.
            mMyServerReqBean = (MyServerReqBean) initOssReqBean;
        } catch (Exception e) {
            throw new ClassCastException("cast error: " + initOssReqBean + " cannot be converted to [AliOssReqBean]");
        }

        return this;
    }


    /**
     * Uploads a local file to the file server and returns its fetch url.
     *
     * @throws RuntimeException "service" for server-side failures, "client" otherwise
     */
    @Override
    public synchronized <S> String executeUpload(@NonNull OssFileSizeType a_fileSizeType, @NonNull OssFileFrom a_fileFrom, @NonNull String a_objName, @NonNull S a_fileData, @Nullable Map<String, String> a_metadataMap, @Nullable OnOssOperateProgressListener mListener) throws RuntimeException {

        try {

            // a_fileData is used only through toString, so any S whose string form is a local path
            // works here.
            File uploadFile = new File(a_fileData.toString());

            // 5 * 4 * 1024 * 1024 is 20,971,520 bytes; a BIG size type or a larger file is
            // refused, and the IllegalArgumentException reaches the caller as a "client"
            // RuntimeException from the generic catch. A missing file has length 0 and passes this
            // check.
            if (OssFileSizeType.BIG == a_fileSizeType || 5 * 4 * 1024 * 1024 < uploadFile.length()) {
                throw new IllegalArgumentException("BIG_SELF");
            }

            String jid = "";
            String contentType = "";
            String aesKey = "";
            // Without a metadata map the three values stay empty strings; with a map, absent keys
            // give null.
            if (null != a_metadataMap) {
                jid = a_metadataMap.get("userJid");
                contentType = a_metadataMap.get("Content-Type");
                aesKey = a_metadataMap.get("AesKey");
            }

            boolean isMsgFile;

            String fileHost;

            // Message files go to the new file host and get the content type and AES handling
            // below; all other files go to the regular host.
            if (OssFileFrom.MSG_FILE == a_fileFrom) {
                fileHost = HostManager.getInstance().getNewFileHost();
                isMsgFile = true;
            } else {
                fileHost = HostManager.getInstance().getFileHost();
                isMsgFile = false;
            }
            if (!fileHost.startsWith("http")) {
                fileHost = "https://" + fileHost;
            }
            if (!fileHost.contains("riak")) {
                fileHost = fileHost + "/riak/";
            }
            if (!fileHost.endsWith("/")) {
                fileHost = fileHost + "/";
            }
            RequestBody requestFile;
            if (isMsgFile) {

                // The content type "file" is sent as application/octet-stream. With an AES key the
                // body is a FileRequestBody that reports progress with operation code 2; otherwise
                // a plain file body is sent with no progress reports.
                if ("file".equals(contentType)) {
                    contentType = "application/octet-stream";
                }
                if (!TextUtils.isEmpty(aesKey)) {
                    requestFile = new FileRequestBody(contentType, new File(a_fileData.toString()), aesKey, (currentLength, currentLength1) -> {
                        if (mListener != null) {
                            mListener.onProgressChange(currentLength, currentLength1, 2);
                        }
                    });
                } else {
                    requestFile = RequestBody.create(MediaType.parse(contentType), new File(a_fileData.toString()));
                }
            } else {
                requestFile = RequestBody.create(MediaType.parse(contentType), new File(a_fileData.toString()));
            }


            // Runs synchronously on the calling thread; the token fills two argument positions,
            // and the jid goes through JidFactory.deleteService first.
            Response<ResponseBody> upload = RetrofitConfig.timeLimitFileService(fileHost).upFile(mMyServerReqBean.getToken(), contentType, a_objName, requestFile, mMyServerReqBean.getToken(), JidFactory.deleteService(jid))
                    .execute();

            // A 400 whose "status" header is "1" means an expired token; other 400s and any code
            // above 300 are server errors. Both end up wrapped as "service" RuntimeExceptions by
            // the catch below.
            int i = upload.code();
            if (i == 400) {
                String status = upload.headers().get("status");
                if ("1".equals(status)) {
                    throw new MyServerObjectException("SecurityTokenExpired", "server result:token fail");
                }
                throw new MyServerObjectException("serverError", "server error code is " + i);
            } else if (i > 300) {
                throw new MyServerObjectException("serverError", "server error code is " + i);
            }
            // The uuid and expire-time headers are optional; when both are missing, the url is
            // just the host plus the object name.
            String mUuid = upload.headers().get("uuid");

            String expireTime = upload.headers().get("expire-time");

            // With uuid "u1" and expire-time "99", the result is host + objName +
            // "?uuid=u1&timestamp=99&t=3".
            String fetchUrl = fileHost + a_objName;
            if (!TextUtils.isEmpty(mUuid)) {
                fetchUrl = fetchUrl + "?uuid=" + mUuid;
            }
            if (!TextUtils.isEmpty(expireTime)) {
                fetchUrl = fetchUrl + "&timestamp=" + expireTime + "&t=3";
            }
            return fetchUrl;
        } catch (MyServerObjectException e) {
            throw new RuntimeException("service", e);
        } catch (Exception e) {
            // An IOException whose message is "Interrupted" gets an InterruptedException cause,
            // which lets callers tell a cancelled upload from other client failures.
            if (e instanceof IOException && "Interrupted".equals(e.getMessage())) {
                throw new RuntimeException("client", new InterruptedException());
            } else {
                throw new RuntimeException("client", e);
            }

        }

    }


    /**
     * Downloads the object to a local path and returns that path.
     *
     * @throws Exception when the download or saving fails
     */
    @Override
    public synchronized String executeDownload(@Nullable OssFileSizeType a_fileSizeType, @Nullable OssFileFrom a_fileFrom, @NonNull String a_objName, @Nullable Map<String, String> a_metadataMap, @Nullable OnOssOperateProgressListener mListener) throws Exception {

        String contentType = "";
        String aesKey = "";
        String fileName = "";

        if (null != a_metadataMap) {
            contentType = a_metadataMap.get("Content-Type");
            aesKey = a_metadataMap.get("AesKey");
            fileName = a_metadataMap.get("fileName");
        }

        String savePath = "";
        String renameFile = "";
        // The name part of the url, taken by PathUtils.urlNameSubstring, becomes the local file
        // name.
        String objName = PathUtils.urlNameSubstring(a_objName);
        if (OssFileFrom.MSG_FILE == a_fileFrom) {
            // For message files the content type picks the folder: images, voice, video for
            // octet-stream, or app files. An unmatched type leaves savePath empty, which also
            // disables resume below.
            switch (contentType) {
                case "image/jpeg": {
                    savePath = PathNewUtils.getWriteImgFilePath(objName, "");
                    break;
                }
                case "audio/amr": {
                    savePath = PathNewUtils.getWriteVoiceFilePath(objName, "");
                    break;
                }
                case "application/octet-stream": {
                    savePath = PathNewUtils.getWriteVideoFilePath(objName, "");
                    break;
                }
                case "file": {
                    // Generic files download to a ".tempfile" path and are renamed afterwards to
                    // the given file name reduced to its last segment, or to objName when that is
                    // unusable. A partial download therefore never carries the final name.
                    savePath = PathNewUtils.getWriteAppFilePath(objName, "") + ".tempfile";
                    if (fileName != null) {
                        fileName = baseFileName(fileName);
                    }
                    if (fileName == null || TextUtils.isEmpty(fileName)) {
                        fileName = objName;
                    }
                    renameFile = PathNewUtils.getWriteAppFilePath(fileName, "");
                    break;
                }
            }
        } else {
            // Non-message files are placed by the full url, not by its name part.
            savePath = PathUtils.getImgPath(a_objName);
        }

        // Records the local target in the shared HttpUpFileManager map, keyed by the full object
        // name just like downloadInputStreamMap.
        HttpUpFileManager.TASK_DOWN_FILE_PATH.put(a_objName, savePath);

        long range = 0;
        boolean isMsgFile = OssFileFrom.MSG_FILE == a_fileFrom;

        // resume from the size of an already present partial file
        if (!TextUtils.isEmpty(savePath)) {
            File temp = new File(savePath);
            if (temp.exists() && temp.isFile()) {
                range = temp.length();
            }
        }

        objName = PathUtils.urlNameSubstring(a_objName);
        // An empty name means the url has no file part; it is reported as a "service" 404 before
        // any request is made.
        if (TextUtils.isEmpty(objName)) {
            throw new RuntimeException("service", new MyServerObjectException("404", "DRAWABLE_INVALID"));
        }
        BLog.i(TAG, "tempObjName: " + objName);

        Request.Builder builder;
        // Riak urls are moved onto the current host when their host differs, keeping the path.
        // Only message files send a Range header from the partial length, so 4096 bytes on disk
        // gives "bytes=4096-"; other files reset range to 0.
        if (a_objName.contains("/riak/")) {
            String fetchUrlHost;
            if (OssFileFrom.MSG_FILE == a_fileFrom) {
                builder = new Request.Builder().addHeader("Range", "bytes=" + range + "-");
                fetchUrlHost = HostManager.getInstance().getNewFileHost();
            } else {
                builder = new Request.Builder();
                fetchUrlHost = HostManager.getInstance().getFileHost();
                range = 0L;
            }
            if (!PathUtils.fetchUrlHost(a_objName).equals(fetchUrlHost)) {
                builder.url(fetchUrlHost + PathUtils.exceptHost(a_objName));
            } else {
                builder.url(a_objName);
            }
        } else {
            if (OssFileFrom.MSG_FILE == a_fileFrom) {
                builder = new Request.Builder().addHeader("Range", "bytes=" + range + "-");
                builder.url(a_objName);
            } else {
                builder = new Request.Builder();
                builder.url(a_objName);
                range = 0L;
            }
            builder.url(a_objName);
        }
        Request request = builder.build();

        // Blocking call; the body stream stays open until saving finishes or cancelDownload closes
        // it.
        okhttp3.Response response = RetrofitConfig.getDownloadOssFileClient().newCall(request).execute();
        int code = response.code();
        if (code >= 200 && code < 300) {
            ResponseBody body = response.body();
            if (null != body) {

                InputStream in = body.byteStream();

                // contentLength is -1 when unknown, and for a ranged request it counts only the
                // remaining bytes. This is the total reported with operation code 4 at the start
                // and with code 3 on each progress update.
                long countLength = body.contentLength();
                final long tempLength = countLength;
                if (mListener != null) {
                    mListener.onProgressChange(0, countLength, 4);
                }

                try {
                    // Registering the stream lets cancelDownload close it while this thread is
                    // still reading.
                    downloadInputStreamMap.put(a_objName, in);

                    BLog.i(TAG, "download savePath: " + savePath + ", ins data size: " + in.available());

                    // The AES key bytes are turned into a key only when present; the
                    // already-downloaded length is passed as range together with savePath.
                    boolean isSSuccess = FileUtils.saveBigFileFromIns(in, isMsgFile, TextUtils.isEmpty(aesKey) ? null : AesUtils.generateAESKey(aesKey.getBytes()), savePath, range, currentLength -> {
                        if (mListener != null) {
                            mListener.onProgressChange(currentLength, tempLength, 3);
                        }
                    });
                    BLog.i(TAG, "download save is success: " + isSSuccess);
                    if (!isSSuccess) {
                        // 保存失败时抛出异常，让调用方感知
                        throw new RuntimeException("client", new NullPointerException());
                    }
                    if (!TextUtils.isEmpty(renameFile)) {
                        // For generic files the temp file is renamed. An empty result deletes the
                        // temp file and fails; otherwise the renamed path is returned instead of
                        // savePath.
                        String file = FileUtils.renameFile(savePath, renameFile);
                        if (TextUtils.isEmpty(file)) {
                            deleteCorruptedFile(savePath);
                            throw new RuntimeException("client", new NullPointerException());
                        }
                        return file;
                    }
                    return savePath;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Every failure inside, including the two thrown just above, is wrapped again,
                    // so those arrive as "client" errors whose cause is the inner
                    // RuntimeException.
                    throw new RuntimeException("client", e);
                }
            } else {
                // A 2xx response without a body throws MyServerObjectException directly, not
                // wrapped in a RuntimeException.
                throw new MyServerObjectException("404", "DRAWABLE_INVALID");
            }
        } else if (code == 404) {
            throw new RuntimeException("service", new MyServerObjectException("404", "DRAWABLE_INVALID"));
        } else {
            // Status codes other than 2xx and 404 return null instead of throwing, so callers must
            // check for a null path.
            return null;
        }
    }

    /**
     * Keeps only the last path segment after turning backslashes into slashes, so
     * "dir\sub/report.pdf" gives "report.pdf". Empty, "." and ".." give null, and for "a/.." the
     * last segment is "..", so that also gives null.
     */
    @Nullable
    private static String baseFileName(@NonNull String name) {
        String base = new File(name.replace('\\', '/')).getName();
        if (TextUtils.isEmpty(base) || ".".equals(base) || "..".equals(base)) {
            return null;
        }
        return base;
    }

    @Override
    public void cancelDownload(String fullPath) {
        // Closes the stream registered under the full object name and forgets it; if close throws,
        // the entry stays in the map.
        if (downloadInputStreamMap.containsKey(fullPath)) {
            InputStream inputStream = downloadInputStreamMap.get(fullPath);
            if (inputStream != null) {
                try {
                    inputStream.close();
                    downloadInputStreamMap.remove(fullPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public synchronized void cancel() {
    }

    @Override
    public <S> void asyncUpload(@NonNull OssFileSizeType a_fileSizeType, @NonNull OssFileFrom a_fileFrom, @NonNull String a_objName, @NonNull S a_fileData, @Nullable Map<String, String> a_metadataMap, @NonNull OnOssOperateCallback<String> a_callback) {

    }

    @Override
    public void asyncDownload(boolean a_is_outDir, @Nullable OssFileSizeType a_fileSizeType, @Nullable OssFileFrom a_fileFrom, @NonNull String a_objName, @Nullable Map<String, String> a_metadataMap, @NonNull OnOssOperateCallback<String> a_callback) {

    }

}

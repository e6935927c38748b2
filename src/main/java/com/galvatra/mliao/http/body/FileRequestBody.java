/*
 * An OkHttp request body that reads a whole file into memory when it is built, AES-encrypts it
 * through AesUtils when a key is given, and later writes the held bytes to the sink in 4096-byte
 * chunks. contentLength reports the size of that same array, so the declared length matches
 * exactly what writeTo sends. A ProgressListener set before the upload is told the offset of each
 * full chunk as it is written.
 */
package com.galvatra.mliao.http.body;

import android.text.TextUtils;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.util.encrypt.AesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class FileRequestBody extends RequestBody {
    private static final String TAG = FileRequestBody.class.getSimpleName();
    private MediaType contentType;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Optional; while null, the chunk loop sends no progress callbacks.
     */
    private ProgressListener mListener;
    /**
     * 加密key
     */
    private String aesKey;

    /**
     * Bytes sent on upload, plain or encrypted; stays null if reading or encrypting threw in the
     * constructor.
     */
    private byte[] writeContent;


    public FileRequestBody(String contentType, File file, String key) {
        if (file == null) {
            throw new NullPointerException("content == null");
        } else {
            this.contentType = MediaType.parse(contentType);
            this.aesKey = key;
            byte[] bytes = new byte[(int)file.length()];
            try (FileInputStream fis = new FileInputStream(file)) {
                fis.read(bytes);
                // A null or empty key sends the file bytes unchanged; any other key encrypts them
                // with a key derived from its bytes.
                if (TextUtils.isEmpty(key)) {
                    writeContent = new SoftReference<byte[]>(bytes).get();
                } else {
                    byte[] res = AesUtils.encryptAES(bytes, AesUtils.generateAESKey(key.getBytes()));
                    writeContent = new SoftReference<byte[]>(res).get();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setListener(ProgressListener listener) {
        this.mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return this.contentType;
    }

    @Override
    public long contentLength() {
        return writeContent != null ? writeContent.length : 0L;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // When a Robust patch reports the call as supported, the patch handles it and the original
        // body below is skipped.
        if (PatchProxy.proxy(new Object[]{sink}, this, changeQuickRedirect, false, 3256, new Class[]{BufferedSink.class}, Void.TYPE).isSupported) {
            return;
        }

        try {
            encryptWrite(sink, aesKey);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a null writeContent left by the constructor, reaches OkHttp
            // as an IOException.
            throw new IOException("encrypt err");
        }
    }

    private void encryptWrite(BufferedSink sink, String key) throws Exception {
        // The bytes were already encrypted, if at all, in the constructor; this step only writes
        // them out in chunks.
        if (PatchProxy.proxy(new Object[]{sink, key}, this, changeQuickRedirect, false, 3257, new Class[]{BufferedSink.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        /*分块写入*/
        int index = 0;
        int remaining = writeContent.length;
        int eachLen = 4096;
        BLog.i(TAG, "加密文件大小："+remaining);
        // For 10000 bytes: chunks at 0 and 4096 with progress 0 and 4096, then the last 1808 bytes
        // at 8192; exactly 4096 bytes skips the loop and goes out in the single tail write.
        while (remaining > eachLen) {
            if(mListener != null) {
                // Reports bytes already written before this chunk; the final tail write triggers
                // no report.
                mListener.onProgress(index);
            }
            sink.write(writeContent, index, eachLen);
            remaining -= eachLen;
            index += eachLen;
        }

        BLog.i(TAG, "index："+ index);
        BLog.i(TAG, "剩余大小："+ remaining);
        sink.write(writeContent, index, remaining);
    }

    public interface ProgressListener {
        void onProgress(long uploadBytes);
    }

}

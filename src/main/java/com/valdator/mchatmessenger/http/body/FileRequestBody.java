/*
 * Wraps a file as an OkHttp request body whose bytes are read in full in the constructor, and
 * AES-encrypted there when a key is given. contentLength reports the size of those prepared bytes,
 * and writeTo streams the same bytes into the sink in 4096-byte chunks through encryptWrite,
 * calling the optional ProgressListener before each full chunk. Interruptions while writing
 * surface as IOException "Interrupted", and any other failure as "encrypt err".
 */
package com.valdator.mchatmessenger.http.body;

import android.text.TextUtils;

import com.valdator.mchatmessenger.util.encrypt.AesUtils;
import com.teltano.bxlib.log.BLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.SoftReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class FileRequestBody extends RequestBody {
    private static final String TAG = FileRequestBody.class.getSimpleName();
    private MediaType contentType;
    private byte[] writeContent;
    /**
     * Optional and replaceable later through setListener; when null, no progress is reported.
     */
    private ProgressListener mListener;
    /**
     * A null or empty key sends the file bytes unchanged.
     */
    private String aesKey;

    public interface ProgressListener{

        /**
         * index is the offset about to be written and residue the bytes left from there; a
         * 10000-byte body gives (0, 10000) then (4096, 5904), and the last 1808 bytes get no call.
         */
        void onProgress(long index, long residue);

    }
    public FileRequestBody(String contentType, File content, String aesKey) {
        this(contentType, content, aesKey, null);
    }

    public FileRequestBody(String contentType, File content, String aesKey, ProgressListener listener) {
        if (content == null) {
            throw new NullPointerException("content == null");
        }
        this.contentType = MediaType.parse(contentType);
        this.aesKey = aesKey;
        mListener = listener;
        // The whole file is buffered in memory, sized from File.length().
        byte[] content2 = new byte[(int) content.length()];
        try (FileInputStream fis = new FileInputStream(content)) {
            fis.read(content2);
            if (!TextUtils.isEmpty(aesKey)) {
                // The key bytes come from String.getBytes() with the platform default charset; the
                // ciphertext length can differ from the file length, so contentLength reflects the
                // encrypted size.
                SoftReference softReference = new SoftReference(AesUtils.encryptAES(content2, AesUtils.generateAESKey(aesKey.getBytes())));
                // writeContent keeps the strong reference to the array; the SoftReference itself
                // is not stored.
                writeContent = (byte[]) softReference.get();
            } else {
                SoftReference softReference = new SoftReference(content2);
                writeContent = (byte[]) softReference.get();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(ProgressListener listener) {
        this.mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        // Must equal the number of bytes writeTo emits, since OkHttp uses it as the
        // Content-Length.
        return writeContent != null ? writeContent.length : 0;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try {
            encryptWrite(sink, aesKey);
        } catch (InterruptedIOException e) {
            throw new IOException("Interrupted");
        } catch (InterruptedException e) {
            throw new IOException("Interrupted");
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException("encrypt err");
        }
    }

    /**
     * Writes writeContent as already prepared by the constructor; no encryption happens during the
     * write itself.
     */
    private void encryptWrite(BufferedSink sink, String aesKey) throws Exception {
        byte[] buffer = writeContent;
        int len = buffer.length;
        BLog.i(TAG, "加密文件大小：" + len);
        int index = 0;
        // Write in 4096-byte chunks, reporting the current offset and the remaining size
        while (len > 4096) {
            if (mListener != null) {
                mListener.onProgress(index, len);
            }
            sink.write(buffer, index, 4096);
            index += 4096;
            len = len - 4096;
        }
        BLog.i(TAG, "index：" + index);
        BLog.i(TAG, "剩余大小：" + len);
        // Writes the final remainder of 1 to 4096 bytes, or 0 bytes for an empty body.
        sink.write(buffer, index, len);
    }
}

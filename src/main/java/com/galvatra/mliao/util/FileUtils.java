/*
 * Moves file contents between disk, Base64 text and byte arrays, and saves images and decrypted
 * payloads to paths on external storage. Base64 round trips go through two methods: encodeFile
 * reads the whole file via fileToByte, and decodeFile replaces the target file with the decoded
 * bytes. The two saveFile overloads form a chain: the keyed one decrypts with AesUtils and then
 * hands the plain bytes to the unkeyed one, which deletes and recreates the target before writing.
 * Every writer here replaces an existing file rather than appending to it.
 */
package com.galvatra.mliao.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.model.sql.UpFileSql;
import com.galvatra.mliao.util.encrypt.AesUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * Resolved once when the class loads; saveBitmap writes its timestamped JPEGs directly into
     * this directory.
     */
    private final static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Decodes the whole Base64 string into memory first, so malformed input throws
     * IllegalArgumentException from Base64.decode before the target file is touched. Returns false
     * when the file can't be created or an IOException occurs while writing.
     */
    public static boolean decodeFile(String file, String fileUrl) {
        byte[] bytes = Base64.decode(file, Base64.DEFAULT);
        File tmpFile = new File(fileUrl);
        // An existing file is deleted so that createNewFile below can succeed; if the delete
        // fails, createNewFile returns false and the method reports failure.
        if (tmpFile.exists()) {
            Log.i(TAG, "文件存在：" + fileUrl);
            tmpFile.delete();
        }
        try {
            if (!tmpFile.createNewFile()) {
                Log.i(TAG, "创建文件失败");
                return false;
            }
            FileOutputStream outputStream = new FileOutputStream(tmpFile);
            outputStream.write(bytes);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        Log.i(TAG, "解密文件成功:" + fileUrl);
        return true;
    }

    /**
     * Returns an empty string, not null, both when the file is missing and when reading fails, so
     * callers can't tell these cases apart from an empty file, whose encoding is also empty.
     */
    public static String encodeFile(String fileUrl) {
        Log.i(TAG, "加密文件地址：" + fileUrl);
        File file = new File(fileUrl);
        if (!file.exists()) {
            Log.i(TAG, "文件不存在");
            return "";
        }
        byte[] bytes = fileToByte(file);
        if (bytes == null) {
            Log.i(TAG, "文件转换成二进制失败");
            return "";
        }
        // Base64.DEFAULT inserts line breaks into long output; decodeFile decodes with the same
        // flag, so the two round-trip.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Reads the file in 2048-byte chunks into a growing buffer and returns the whole content, or
     * null if any exception occurs.
     */
    private static byte[] fileToByte(File file) {
        byte[] buffer = null;
        try {
            InputStream inputStream = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[2048];
            int len = 0;
            while ((len = inputStream.read(b)) != -1) {
                bos.write(b, 0, len);
            }
            buffer = bos.toByteArray();
            inputStream.close();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer;
    }

    // True while the stored upload record belongs to this user and is younger than 114 minutes.
    public static boolean isTokenExpired(String userJid) {
        if (UpFileSql.queryUserJid(userJid)) {
            long nowTime = System.currentTimeMillis();
            long time = UpFileSql.query().getTime();
            // The window is 1000 * 60 * 114 = 6,840,000 ms, so a record stored 6,839,999 ms ago
            // still gives true. When queryUserJid rejects the user, the result is false and the
            // stored time is never read.
            return (nowTime - time) < 1000 * 60 * 114;
        }
        return false;
    }

    public static String getMimeType(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "*/*";
        }
        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex < 0) {
            return "*/*";
        }
        // The substring keeps the leading dot, which is why every case label starts with one.
        String typeStr = fileName.substring(dotIndex);
        switch (typeStr) {
            case ".txt":
                return "text/plain";
            case ".mp3":
                return "audio/x-mpeg";
            case ".wav":
                return "audio/wav";
            case ".mp4":
                return "video/mpeg4";
            case ".wmv":
                return "video/x-ms-wmv";
            case ".gif":
                return "image/gif";
            case ".jpeg":
            case ".jpg":
                return "image/jpeg";
            case ".png":
                return "image/png";
            case ".bmp":
                return "application/x-bmp";
            case ".doc":
            case ".docx":
                return "application/msword";
            case ".ppt":
            case ".pptx":
                return "application/vnd.ms-powerpoint";
            case ".xls":
            case ".xlsx":
                return "application/vnd.ms-excel";
            case ".pdf":
                return "application/pdf";
            case ".apk":
                return "application/vnd.android.package-archive";
            case ".htm":
            case ".html":
                return "text/html";
            default:
                return "*/*";
        }
    }


    /**
     * Returns false only for an empty path or null bytes. Failures creating or opening the file
     * propagate as exceptions, while a failing close is logged and the method still returns true.
     */
    public static boolean saveFile(String filePath, byte[] imgBytes) throws Exception {

        if (TextUtils.isEmpty(filePath) || imgBytes == null) {
            return false;
        }
        BLog.i(TAG, "文件内容大小：" + imgBytes.length);
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        FileOutputStream outputStream = new FileOutputStream(file);
        outputStream.write(imgBytes);
        try {
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * An empty key means the bytes are already plain and are saved as they are. Otherwise the key
     * string's bytes feed AesUtils.generateAESKey, and the decrypted result is saved through the
     * two-argument overload. imgBytes must be non-null here, since its length is logged before any
     * check.
     */
    public static boolean saveFile(String filePath, String fileKey, byte[] imgBytes) throws Exception {
        if (TextUtils.isEmpty(fileKey)) {
            return saveFile(filePath, imgBytes);
        }
        BLog.i(TAG, "加密文件大小：" + imgBytes.length);
        byte[] desBytes = new SoftReference<>(AesUtils.decryptAES(imgBytes,
                AesUtils.generateAESKey(fileKey.getBytes()))).get();
        return saveFile(filePath, desBytes);
    }

    /**
     * Writes a full-quality JPEG named after the current second into the storage root. Two calls
     * within the same second target the same name, and the later one replaces the earlier. IO
     * errors are only logged.
     */
    public static void saveBitmap(Bitmap bitmap) {
        String jpegName = rootPath + "/" + getTime() + ".jpg";
        try {
            FileOutputStream fout = new FileOutputStream(jpegName);
            BufferedOutputStream bos = new BufferedOutputStream(fout);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String getTime() {
        // The pattern yyyyMMdd_HHmmss gives names with one-second resolution.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
        return df.format(new Date(System.currentTimeMillis()));
    }

    /* Checks if external storage is available for read and write */
    public static boolean isExternalStorageWritable() {
        // Only MEDIA_MOUNTED counts; a read-only mount (MEDIA_MOUNTED_READ_ONLY) returns false.
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }
}

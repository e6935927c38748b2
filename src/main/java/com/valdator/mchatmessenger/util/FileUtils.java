/*
 * Static file helpers for downloads, uploads and local storage. They convert files to and from
 * Base64 text and write raw or AES-decrypted bytes, with byte-offset resume and progress callbacks
 * for streams. They also map extensions to MIME types, split and rename paths without overwriting,
 * and check a per-user token record through UpFileSql. The streaming download path runs
 * saveBigFileFromIns, which hands off to either AesUtils or saveFile. Most helpers report failure
 * through a false, empty or null result rather than an exception, but the saveFile overloads and
 * saveBigFileFromIns declare and propagate exceptions.
 */
package com.valdator.mchatmessenger.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.valdator.mchatmessenger.listener.DownloadProgressListener;
import com.valdator.mchatmessenger.model.sql.UpFileSql;
import com.valdator.mchatmessenger.util.encrypt.AesUtils;
import com.teltano.bxlib.log.BLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.SecretKey;

public class FileUtils {
    private final static String TAG = "FileUtils";

    /**
     * 解密文件
     *
     * @param stringData 字符串内容
     * @param targetPath 解密后文件地址
     */
    public static boolean decodeFile(String stringData, String targetPath) {
        // Decoding happens before the target is touched, so malformed Base64 fails before any
        // existing file is deleted.
        byte[] buffer = Base64.decode(stringData, Base64.DEFAULT);
        File targetFile = new File(targetPath);

        if (targetFile.exists()) {
            Log.i(TAG, "文件存在：" + targetPath);
            // Any existing file is removed first so that createNewFile below succeeds and the file
            // holds only the new bytes.
            targetFile.delete();
        }
        try {
            boolean result = targetFile.createNewFile();
            if (!result) {
                Log.i(TAG, "创建文件失败");
                return false;
            }
            FileOutputStream outputStream = new FileOutputStream(targetFile);
            outputStream.write(buffer);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        Log.i(TAG, "解密文件成功:" + targetPath);
        return true;
    }

    /**
     * 根据文件地址，加密文件
     *
     * @param sourceFilePath 加密文件路径
     * @return 加密后的字符串
     */
    public static String encodeFile(String sourceFilePath) {
        Log.i(TAG, "加密文件地址：" + sourceFilePath);
        File file = new File(sourceFilePath);
        if (!file.exists()) {
            Log.i(TAG, "文件不存在");
            // An empty string, not null, signals both a missing file and a read failure, so
            // callers cannot tell the two apart.
            return "";
        }
        byte[] buffer = fileToByte(file);
        if (buffer == null) {
            Log.i(TAG, "文件转换成二进制失败");
            return "";
        }
        // Base64.DEFAULT inserts line breaks into long output, and decodeFile uses the same flag,
        // so the two round-trip.
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    /**
     * @param file 文件
     * @return 文件转换后的二进制
     */
    private static byte[] fileToByte(File file) {
        byte[] buffer = null;
        try {
            FileInputStream inputStream = new FileInputStream(file);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Reading in 2048-byte chunks into a growing in-memory buffer means the whole file
            // ends up in memory at once.
            byte[] byteBuffer = new byte[2048];
            int len;
            while ((len = inputStream.read(byteBuffer)) != -1) {
                outputStream.write(byteBuffer, 0, len);
            }
            buffer = outputStream.toByteArray();
            inputStream.close();
            outputStream.close();
        } catch (Exception e) {
            // On any exception the method returns null, which encodeFile turns into an empty
            // string.
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * 文件token记录检查
     *
     * @return true: 已有该用户的记录, 且记录时间距今不足 6840000 毫秒
     */
    public static boolean isTokenExpired(String jid) {

        if (UpFileSql.queryUserJid(jid)) {
            // Any record for this jid makes the age check run on UpFileSql.query().getTime(). The
            // long difference is promoted to double for the comparison with 6.84E06 ms, which is
            // 114 minutes. For example, a record 100 minutes old gives 6,000,000 < 6,840,000, so
            // the result is true.
            return System.currentTimeMillis() - UpFileSql.query().getTime() < 6.84E06;
        } else {
            return false;
        }
    }

    /**
     * 获取文件后缀名，返回类型
     *
     * @param name 文件名
     * @return 文件类型
     */
    public static String getMimeType(String name) {
        if (TextUtils.isEmpty(name)) {
            return "*/*";
        }
        if (name.lastIndexOf(".") == -1) {
            return "*/*";
        }
        // The extension keeps its leading dot and matching is case-sensitive. For example,
        // "report.final.docx" gives ".docx" and so "application/msword", while "SCAN.PDF" gives
        // ".PDF" and falls to the default.
        String end = name.substring(name.lastIndexOf("."));
        switch (end) {
            case ".pdf":
                return "application/pdf";
            case ".doc":
            case ".docx":
                return "application/msword";
            case ".ppt":
            case ".pptx":
                return "application/vnd.ms-powerpoint";
            case ".xls":
            case ".xlsx":
                return "application/vnd.ms-excel";
            case ".jpg":
            case ".jpeg":
                return "image/jpeg";
            case ".png":
                return "image/png";
            case ".gif":
                return "image/gif";
            case ".mp4":
                return "video/mpeg4";
            case ".wmv":
                return "video/x-ms-wmv";
            case ".htm":
            case ".html":
                return "text/html";
            case ".txt":
                return "text/plain";
            case ".bmp":
                return "application/x-bmp";
            case ".wav":
                return "audio/wav";
            case ".mp3":
                return "audio/x-mpeg";
            case ".apk":
                return "application/vnd.android.package-archive";
            default:
                return "*/*";
        }
    }

    /**
     * This writes a download stream to path, and a positive begin means resume by appending. begin
     * is also the starting value of the cumulative count passed to the listener. For example,
     * begin=1000 followed by one 10240-byte read reports 11240. An empty path returns false before
     * the stream is read or closed.
     */
    public static boolean saveFile(String path, InputStream inputStream, long begin, DownloadProgressListener listener) throws Exception {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // available() is only the stream's estimate of bytes readable without blocking, so the
        // logged size may be smaller than the real content.
        BLog.i(TAG, "文件内容大小：" + inputStream.available());
        File file = new File(path);

        boolean append;
        if (begin > 0) {
            append = true;
        } else {
            append = false;
        }
        // For a fresh download any stale file is deleted so old bytes cannot remain past the new
        // end. When resuming, the file is only created if it is missing.
        if (!append) {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } else {
            if (!file.exists()){
                file.createNewFile();
            }
        }

        OutputStream outputStream = new FileOutputStream(file, append);
        int bufferSize = 10 * 1024;//10KB
        byte[] buffer = new byte[bufferSize];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
            begin += len;
            if (listener != null) {
                listener.onProgressChange(begin);
            }
        }
        outputStream.flush();
        try {
            outputStream.close();
            // Both streams are closed here, so the caller must not reuse inputStream after this
            // call.
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * This overwrites path with bytes in one write. It returns false for an empty path or null
     * bytes, and I/O errors before the close propagate to the caller.
     */
    public static boolean saveFile(String path, byte[] bytes) throws Exception {
        if (TextUtils.isEmpty(path) || bytes == null) {
            return false;
        }
        BLog.i(TAG, "文件内容大小：" + bytes.length);
        File file = new File(path);
        if (file.exists()) file.delete();
        file.createNewFile();

        FileOutputStream fos = new FileOutputStream(file);
        fos.write(bytes);
        fos.flush();
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 保存加密文件
     *
     * @param path   保存路径
     * @param aesKey aes解密key
     * @param bytes  文件字节流
     */
    public static boolean saveFile(String path, String aesKey, byte[] bytes) throws Exception {
        // An empty aesKey means the bytes are already plain, so they are written unchanged.
        if (TextUtils.isEmpty(aesKey)) {
            return saveFile(path, bytes);
        }
        BLog.i(TAG, "加密文件大小：" + bytes.length);
        // The key is derived from the platform-default encoding of the aesKey string, so the
        // sender must derive it from the same bytes.
        SecretKey secretKey = AesUtils.generateAESKey(aesKey.getBytes());
        byte[] decryptBytes = new SoftReference<>(AesUtils.decryptAES(bytes, secretKey))
                .get();
        // If decryption yields null, the two-argument overload returns false instead of writing.
        return saveFile(path, decryptBytes);
    }

    private static String getTime() {
        // The result is an eight-digit date, an underscore and a six-digit 24-hour time, taken
        // from the current clock in the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        return format.format(new Date(System.currentTimeMillis()));
    }

    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // A read-only mount reports MEDIA_MOUNTED_READ_ONLY, which does not match, so it counts as
        // not writable.
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    public static String getFileSuffix(String path) {
        if (TextUtils.isEmpty(path)) return "";

        // The directory part is stripped first so a dot in a folder name is not taken as the
        // suffix. For example, "/a.b/file" gives "" and "/x/photo.jpg" gives ".jpg".
        if (path.contains("/")) {
            path = path.substring(path.lastIndexOf("/") + 1);
        }
        return path.lastIndexOf(".") != -1
                ? path.substring(path.lastIndexOf("."))
                : "";
    }

    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // This returns the text after the last slash, so a path ending in "/" yields an empty
        // name.
        return path.contains("/")
                ? path.substring(path.lastIndexOf("/") + 1)
                : path;
    }

    public static boolean deleteFile(String path) {
        // An empty path counts as nothing to delete and returns true. Otherwise the result is
        // File.delete's, which is false for a missing file, and an exception also gives false.
        if (!TextUtils.isEmpty(path)) {
            try {
                return new File(path).delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return true;
        }
        return false;
    }

    public static boolean saveBigFileFromIns(InputStream inputStream, boolean isAes, SecretKey secretKey,
                                             String saveFilePath, long start) throws Exception {
        // This overload streams without progress reporting.
        return saveBigFileFromIns(inputStream, isAes, secretKey, saveFilePath, start, null);
    }

    /**
     * 保存大文件
     *
     * @param inputStream    输入流
     * @param isAes          是否是加密文件
     * @param secretKey      密钥
     * @param saveFilePath   保存文件地址
     * @param downloadLength 断点续传时已下载的长度
     * @return 结果
     * @throws Exception 异常
     */
    public static boolean saveBigFileFromIns(InputStream inputStream, boolean isAes, SecretKey secretKey,
                                             String saveFilePath, long downloadLength, DownloadProgressListener listener) throws Exception {
        // Decryption is used only when both the flag is set and a key is present. An AES-marked
        // stream with a null key is written as raw bytes through saveFile.
        if (isAes && (secretKey != null)) {
            return AesUtils.decryptAESAndSaveFile(inputStream, secretKey, saveFilePath, downloadLength, listener);
        } else {
            return saveFile(saveFilePath, inputStream, downloadLength, listener);
        }
    }

    public static String hasEncryptCacheFile(String dir, File file) {
        String encryptFileName = getFileName(file.getAbsolutePath());
        // The cache entry has the same file name as file but lives in dir. Applying getFileName a
        // second time changes nothing, since the name no longer contains a slash.
        File encryptFile = new File(dir, getFileName(encryptFileName));
        if (encryptFile.exists()) {
            // The cached copy counts only if it is more than 5 bytes longer than file, and
            // File.length() is 0 for a missing file. For example, with a 100-byte file a 106-byte
            // cache entry is returned, while a 105-byte one gives null.
            if (encryptFile.length() > file.length() + 5) {
                return encryptFile.getAbsolutePath();
            }
        }
        return null;
    }

    public static boolean hasFile(String dataPath) {
        boolean result = false;
        try {
            File file = new File(dataPath);
            // Directories do not count. A null dataPath makes the File constructor throw, which
            // the catch turns into false.
            if (file.exists() && file.isFile()) {
                result = true;
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * 文件重命名, 如果已有文件, 添加序号, 并重命名
     *
     * @param oldPath 源文件
     * @param newPath 新文件
     * @return 实际文件绝对路径
     */
    public static String renameFile(String oldPath, String newPath) {
        if (TextUtils.isEmpty(oldPath) || TextUtils.isEmpty(newPath)) {
            return "";
        }
        File origin = new File(oldPath);

        // Missing sources and directories are refused up front, and callers get "" for every
        // failure.
        if (!origin.exists() || origin.isDirectory()) return "";

        BLog.i(TAG, "oldPath: " + oldPath + ", newPath: " + newPath);
        File dest = new File(newPath);
        if (!dest.exists()) {
            boolean result = origin.renameTo(dest);
            if (result) {
                return dest.getAbsolutePath();
            } else {
                return "";
            }
        } else {
            try {
                // dir keeps the trailing slash. The base name ends at the last dot only when that
                // dot comes after the last slash, so a dot in a folder name is not treated as an
                // extension.
                String dir = newPath.substring(0, newPath.lastIndexOf("/") + 1);
                int end = newPath.lastIndexOf(".") > newPath.lastIndexOf("/") ? newPath.lastIndexOf(".") : -1;
                String name = newPath.substring(newPath.lastIndexOf("/") + 1,
                        end == -1 ? newPath.length() : end);
                String suffix = getFileSuffix(newPath);
                BLog.i(TAG, "dir: " + dir + ", name: " + name + ", suffix: "
                        + suffix + ", fileName: " + newPath.substring(newPath.lastIndexOf("/") + 1));
                int i = 1;
                // Numbered names are tried in order until one is free. For example, if "/d/a.txt"
                // and "/d/a(1).txt" both exist, the file becomes "/d/a(2).txt". MessageFormat
                // groups large numbers, so the thousandth attempt reads "a(1,000).txt".
                while (dest.exists()) {
                    String newName;
                    if (TextUtils.isEmpty(suffix)) {
                        newName = MessageFormat.format("{0}({1})", name, i++);
                    } else {
                        newName = MessageFormat.format("{0}({1}){2}", name, i++, suffix);
                    }
                    // i has already been incremented here, so the logged number is one ahead of
                    // the one in newName.
                    BLog.i(TAG, "i>>>>>>" + i + ", newFileName: " + newName);

                    dest = new File(dir, newName);
                }
                BLog.i(TAG, "END>>>>>>> " + dest.getAbsolutePath());
                boolean result = origin.renameTo(dest);
                if (result) {
                    return dest.getAbsolutePath();
                }
            } catch (Exception e) {
            }
        }
        // This is reached when the numbered rename fails or any exception is swallowed in the loop
        // above.
        return "";
    }

    @Deprecated
    public static void saveBitmap(Bitmap bitmap) {
    }

}

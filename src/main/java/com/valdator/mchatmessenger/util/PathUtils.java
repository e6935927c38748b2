/*
 * Builds local file names and paths for chat media, and slices file names and prefixes out of URLs
 * and paths. Image and voice paths take the URL's last segment and place it in directories that
 * PathNewUtils resolves and creates. createName builds a name from the current second plus a
 * random five-digit number. The string helpers differ in edge cases: which "?" they cut at, and
 * whether empty input yields null or "".
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.valdator.mchatmessenger.ui.BaseApp;

import java.io.File;

public class PathUtils {

    private static final String CAMERA_TEMP_PICTURE = "cameraTempPicture";
    /**
     * Creates the directory and its parents when missing, and returns the same File.
     */
    private static File mkdirs(File target) {
        if (!target.exists()) target.mkdirs();
        return target;
    }

    public static void init(Context context) {
    }

    /*生成唯一名称：秒级时间戳 + 5位随机数*/
    public static String createName() {
        // Math.random() is in [0, 1), so b lies in [1, 99999) and rounding gives 1 to 99999.
        // "%05d" pads the value, e.g. 42 becomes "00042", so the suffix is always five digits.
        double b = Math.random() * (99999 - 1) + 1; // 最小取值，最大取值
        int i = (int) Math.round(b);
        String num = String.format("%05d", new Object[] { Integer.valueOf(i) });
        StringBuilder builder = new StringBuilder(19);
        // Seconds since the epoch come first, then the five digits. Two calls in the same second
        // differ only in the random part.
        builder.append(System.currentTimeMillis() / 1000);
        builder.append(num);
        return builder.toString();
    }

    public static String createName(boolean isSticker) {
        double b = Math.random() * (99999 - 1) + 1;
        int i = (int) Math.round(b);
        String num = String.format("%05d", new Object[] { Integer.valueOf(i) });
        StringBuilder builder = new StringBuilder(19);
        builder.append(System.currentTimeMillis() / 1000);
        builder.append(num);
        // Same as createName() with ".gif" appended.
        builder.append(".gif");
        return builder.toString();
    }

    /**
     * 获取聊天图片保存路径
     *
     * @param realTime 图片URL
     * @return
     */
    public static String getImgPath(String realTime) {
        if (TextUtils.isEmpty(realTime))
            return "";
        File file = PathNewUtils.getDirPath(PathNewUtils.DirType.IMG);
        mkdirs(file);
        // Keeps the text after the last "/", then drops everything from the last "?" on:
        // ".../a/b.jpg?t=1" gives "b.jpg", stored at <IMG dir>/b.jpg. An empty URL returns ""
        // without touching the disk.
        String strIndex = realTime.substring(realTime.lastIndexOf("/") + 1, realTime.length());
        String str = strIndex;
        //检测问号
        if (str.contains("?")) {
            //过滤问号
            str = str.substring(0, str.lastIndexOf("?"));
        }
        str = PathNewUtils.getDirPath(PathNewUtils.DirType.IMG).getAbsolutePath() + File.separator + str;
        return str;
    }

    /**
     * 获取语音保存路径
     *
     * @param realTime 语音URL
     * @return
     */
    public static String getVoicePath(String realTime) {
        if (TextUtils.isEmpty(realTime))
            return "";
        File file = PathNewUtils.getDirPath(PathNewUtils.DirType.VOICE);
        mkdirs(file);
        // Same trimming as getImgPath, placed in the VOICE directory.
        String strIndex = realTime.substring(realTime.lastIndexOf("/") + 1, realTime.length());
        String str = strIndex;
        //检测问号
        if (str.contains("?")) {
            //过滤问号
            str = str.substring(0, str.lastIndexOf("?"));
        }
        str = PathNewUtils.getDirPath(PathNewUtils.DirType.VOICE).getAbsolutePath() + File.separator + str;
        return str;
    }

    public static String getCameraTempPicture() {
        File file = PathNewUtils.getDirPath(PathNewUtils.DirType.DOWNLOAD);
        // Returns the same fixed name in the DOWNLOAD directory on every call.
        return file.getAbsolutePath() + File.separator + CAMERA_TEMP_PICTURE;
    }

    public static String getFileName(String url) {
        // Empty input gives null, a string without "/" comes back unchanged, and a trailing "/"
        // yields an empty name.
        if (TextUtils.isEmpty(url)) return null;
        if (!url.contains("/")) return url;
        return url.substring(url.lastIndexOf("/") + 1);
    }
    /**
     * <p>截取路径中最后一个斜杠之后的文件名</p>
     *
     * @param localFilePath 本地路径
     * @return 截取后的值
     */
    public static String localPathNameSubstring(String localFilePath) {
        if (TextUtils.isEmpty(localFilePath)) return null;
        if (!localFilePath.contains("/")) return localFilePath;
        return localFilePath.substring(localFilePath.lastIndexOf("/") + 1);
    }

    /**
     * <p>
     * 获取url中文件名称
     * </p>
     *
     * @param url 路径地址
     * @return 截取后的值
     */
    public static String urlNameSubstring(String url) {
        // Unlike getImgPath, this cuts at the first "?" before taking the last segment:
        // "a/b.mp3?t=1" gives "b.mp3". Empty input or an empty result gives "".
        String string = url;
        if (TextUtils.isEmpty(string))
            return "";
        if (string.contains("?"))
        {
            //过滤问号
            string = string.substring(0,string.indexOf("?"));
        }
        if (string.contains("/"))
        {
            //截取最后一个斜杠之后的部分
            string = string.substring(string.lastIndexOf("/") + 1);
        }

        if (TextUtils.isEmpty(string)) {
            return "";
        }
        return string;
    }

    /**
     * <p>获取主机的根路径</p>
     *
     * @param url  url地址
     * @return 主机路径
     */
    public static String fetchUrlHost(String url) {
        if (TextUtils.isEmpty(url)) return "";
        String host = url;
        //检测问号
        if (host.contains("?")) {
            //过滤问号
            host = host.substring(0, host.indexOf("?"));
        }
        // Drops the query, then keeps everything before the last "/": "h/a/b.png?x=1" gives "h/a".
        // A string without "/" is returned with only its query removed.
        if (host.contains("/")) {
            int index = host.lastIndexOf("/");
            host = host.substring(0, index);
        }

        return host;
    }

    /**
     * <p>在网络路径中获取不含主机部分的路径</p>
     *
     * @param url 完整路径
     * @return
     */
    public static String exceptHost(String url) {
        String host = url;
        //检测问号
        if (host.contains("?")) {
            //过滤问号
            host = host.substring(0, host.indexOf("?"));
        }
        int index = host.lastIndexOf("/");
        host = url.substring(index + 1);
        return host;
    }

    /*获取指定目录下的文件夹*/
    private static String getDir(String dirName) {
        StringBuilder builder = new StringBuilder();
        if (!isSdkAfterQ() && isSDCardAvailable()) {
            builder.append(Environment.getExternalStorageDirectory().getAbsolutePath())
                    .append(File.separator)
                    .append("MChat")
                    .append(File.separator);
        } else {
            builder.append(getCachePath());
        }
        String dirPath = builder.append(dirName).toString();
        // Returns null when the directory cannot be created, so callers must handle a null path.
        boolean isSuccess = createDirs(dirPath);
        if (isSuccess) {
            return dirPath;
        }

        return null;
    }


    //创建文件夹
    private static boolean createDirs(String dirPath) {
        File file = new File(dirPath);
        // An existing directory counts as success; otherwise the result of mkdirs decides.
        if (file.exists() && file.isDirectory()) {
            return true;
        }
        return file.mkdirs();
    }

    private static String getCachePath()
    {
        File cacheDir = BaseApp.getInstance().getCacheDir();
        if (cacheDir == null) return null;
        return cacheDir.getAbsolutePath() + "/";
    }

    //是否装在SD卡
    public static boolean isSDCardAvailable()
    {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 用于判断Android是否为Android10以上版本
     *
     * @return
     */
    private static boolean isSdkAfterQ() {
        // 29 is the API level of Android 10, the same bound PathNewUtils checks through
        // VERSION_CODES.Q.
        return Build.VERSION.SDK_INT >= 29;
    }

}

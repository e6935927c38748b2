/*
 * Builds the storage paths the app uses for chat files, images, voice clips, the camera temp file
 * and named working folders, plus helpers to make file names, cut names from paths and delete
 * trees. The static block fixes every path once at class load: Download/ under external storage
 * for images and voice, MChat/ for chat files, and getDir for the named folders, which picks
 * MChat/ on mounted external storage or the app cache dir otherwise. Some folders are made at load
 * time, and getImgPath and getVoicePath make theirs again each time before handing out a path.
 */
package com.galvatra.mliao.util;

import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galvatra.mliao.global.HostManager;
import com.galvatra.mliao.ui.BaseApp;

import java.io.File;

public class PathUtils {
    private static final String CAMERA_TEMP_PICTURE = "cameraTempPicture";
    /*************存储文件的地址*************/
    public static final String VIDEO_SAVE_DIR;//视频文件夹路径
    /**
     * Root for the image, voice and camera temp paths; it is assigned once in the static block
     * before any path is built from it.
     */
    private static String BASE_URL = "";
    private static final String BASE_PATH_IMG_ORIGINAL;//原始图
    private static final String BASE_PATH_VOICE;// 语音
    private static final String BASE_PATH_IMG;// 图片
    private static final String BASE_FILE_DIRS;//聊天文件路径
    public static final String PHOTO_SAVE_DIR;//拍照文件夹路径
    public static final String UPGRADE_SAVE_DIR;//软件更新apk文件夹
    public static final String INTRUSION_SAVE_DIR;//入侵日志文件夹路径
    public static final String OFFINE_MSG_TIME;//离线最后一次获取时间文件夹路径

    static {
        BASE_URL = Environment.getExternalStorageDirectory() + "/Download/";

        BASE_FILE_DIRS = Environment.getExternalStorageDirectory() + "/MChat/";
        File file = new File(BASE_FILE_DIRS);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The original-image folder is created here at load time, and its absolute path gets a
        // trailing slash so names can be appended directly.
        BASE_PATH_IMG_ORIGINAL = mkdirs(new File(BASE_URL, "img/original")).getAbsolutePath() + "/";
        BASE_PATH_VOICE = BASE_URL + "voice/";
        BASE_PATH_IMG = BASE_URL + "img/";


        // Each of these is null if its folder neither exists nor can be created; see getDir.
        VIDEO_SAVE_DIR = getDir("video");
        PHOTO_SAVE_DIR = getDir("photo");
        UPGRADE_SAVE_DIR = getDir("upgrade");
        INTRUSION_SAVE_DIR = getDir("intrusion");
        OFFINE_MSG_TIME = getDir("offine");
    }

    private static File mkdirs(File file) {
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static String createName() {
        // Math.random()*99998+1 lies between 1 and just under 99999, and rounding gives 1 to
        // 99999, so %05d always yields five digits; for example 42 becomes 00042 after the epoch
        // seconds.
        int numder = (int) Math.round(Math.random() * 99998 + 1);
        StringBuilder sb = new StringBuilder(19);
        sb.append(System.currentTimeMillis() / 1000);
        sb.append(String.format("%05d", numder));
        return sb.toString();
    }

    /**
     * Builds the same seconds-plus-five-digit name as createName() and then appends .gif.
     */
    public static String createName(boolean gif) {
        int numder = (int) Math.round(Math.random() * 99998 + 1);
        StringBuilder sb = new StringBuilder(19);
        sb.append(System.currentTimeMillis() / 1000);
        sb.append(String.format("%05d", numder));
        sb.append(".gif");
        return sb.toString();
    }

    public static String getImgPath(String filepath) {
        mkdirs(new File(BASE_PATH_IMG));
        // Keeps only the text after the last '/', so /x/y/a.jpg maps to BASE_PATH_IMG + a.jpg; a
        // name with no '/' is kept whole, since lastIndexOf gives -1 and the start becomes 0.
        String photName = filepath.substring(filepath.lastIndexOf("/") + 1, filepath.length());
        return BASE_PATH_IMG + photName;
    }

    public static String getVoicePath(String filepath) {
        // Null or empty input returns an empty string before any folder is made.
        if (TextUtils.isEmpty(filepath)) {
            return "";
        }

        mkdirs(new File(BASE_PATH_VOICE));
        String photName = filepath.substring(filepath.lastIndexOf("/") + 1, filepath.length());
        return BASE_PATH_VOICE + photName;
    }

    /**
     * 递归删除所有文件，包括文件夹
     */
    public static void delete(File f) {
        if (!f.exists())    //判断是否存在
            return;
        if (f.isFile()) {
            f.delete();
        } else if (f.isDirectory()) {
            // Children are removed before their folder because File.delete fails on a non-empty
            // directory; a null from listFiles is handled like an empty folder.
            File[] f1 = f.listFiles();
            if (f1 == null || f1.length == 0) {
                f.delete();//删除空文件夹
            } else {
                for (int i = 0; i < f1.length; i++) {
                    delete(f1[i]);//递归删除文件夹里面的文件
                }
                f.delete();//删除空文件夹
            }

        }
    }

    /**
     * 临时文件对像保存路径（存放在sd卡 Download中）
     */
    public static String getCameraTempPicture() {
        return BASE_URL + CAMERA_TEMP_PICTURE;
    }


    /**
     * 聊天时，文件存放路径
     */
    public static String getFilePath(String fileName) {
        return BASE_FILE_DIRS + fileName;
    }

    /**
     * 聊天时，获取文件上传地址
     */
    public static String getUpFileUrl(String fileName) {
        // Joins the file host from HostManager and the name with no separator added, so the host
        // must end in the separator it needs.
        return HostManager.getInstance().getFileHost() + fileName;
    }

    /**
     * Null or empty input gives null; otherwise the part after the last '/', or the whole string
     * if there is none.
     */
    public static String getFileName(String fileUrl) {
        if (TextUtils.isEmpty(fileUrl)) {
            return null;
        } else {
            return fileUrl.substring(fileUrl.lastIndexOf("/") + 1, fileUrl.length());
        }
    }

    /**
     * 把本地路径截取文件名称;暂忽略图片名称的一些特殊性
     */
    public static String localPathNameSubstring(@NonNull String pathName) {
        if (TextUtils.isEmpty(pathName)) {
            return null;
        } else {
            return pathName.substring(pathName.lastIndexOf("/") + 1, pathName.length());
        }
    }

    /**
     * 从url中截取文件名称，去掉?之后的参数
     */
    public static String urlNameSubstring(@NonNull String pathName) {
        if (TextUtils.isEmpty(pathName)) {
            return null;
        } else {
            int endIndex = pathName.indexOf("?");
            if (endIndex == -1) {
                endIndex = pathName.length();
            }
            return pathName.substring(pathName.lastIndexOf("/") + 1, endIndex);
        }
    }

    /**
     * The base is MChat/ under external storage when it is mounted, else the cache dir with a
     * trailing slash, and the name is appended directly.
     */
    public static String getDir(String directoryName) {
        StringBuilder sb = new StringBuilder();
        if (isSDCardAvailable()) {
            sb.append(getExternalStoragePath());
        } else {
            sb.append(getCachePath());
        }
        sb.append(directoryName);
        String dir = sb.toString();
        if (createDirs(dir)) {
            return dir;
        } else {
            return null;
        }
    }

    /**
     * True when a directory already exists; if a plain file holds that path, mkdirs returns false.
     */
    public static boolean createDirs(String dirPath) {
        File file = new File(dirPath);
        if (file.exists() && file.isDirectory()) {
            return true;
        } else {
            return file.mkdirs();
        }
    }

    /**
     * 获取sd卡的路径
     * Return the primary external storage directory.
     * 获取该路径记得隐射权限
     *
     * @return The primary external storage directory, MChat/.
     */

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "MChat"
                + File.separator;
    }

    /**
     * 获取应用的缓存目录路径
     */
    public static String getCachePath() {
        // A null cache dir gives null; otherwise a trailing slash is added so getDir can append a
        // folder name.
        File f = BaseApp.getInstance().getCacheDir();
        if (f == null) {
            return null;
        }
        return f.getAbsolutePath() + "/";
    }

    /*
     * 判断SDCARD是否存在
     */
    public static boolean isSDCardAvailable() {
        // Only the fully mounted state counts; a read-only mount reports a different state and
        // falls back to the cache dir.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        } else {
            return false;
        }
    }

}

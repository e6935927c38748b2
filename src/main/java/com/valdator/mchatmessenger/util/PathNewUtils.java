/*
 * Resolves and creates per-category storage directories and file paths, choosing between the app's
 * private files directory and the external storage root. init must run first, because it fills the
 * two base-directory fields that every lookup reads. getDirInternal picks a base from the Android
 * version, the storage permission and the mount state, and getDirPath and getWriteFilePath create
 * the directory and build write paths under it. Readers search both bases: getReadOneFile prefers
 * the private copy, and getReadFilesInDirs merges files from both into one list sorted by
 * modification time.
 */
package com.valdator.mchatmessenger.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.valdator.mchatmessenger.ui.BaseApp;
import com.teltano.bxlib.log.BLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 应用内部目录适配策略
 *
 */
public final class PathNewUtils {

    private static final String TAG = "PathNewUtils";

    /**
     * 应用私有目录
     */
    private static File APP_FILE_DIR;
    /**
     * 外部存储SD卡目录
     */
    private static File EXTERNAL_FILE_DIR;

    private PathNewUtils() {

    }

    public static void init(Context context) {
        // getFilesDir is the app's private files directory, so writing under it needs no storage
        // permission.
        APP_FILE_DIR = context.getFilesDir();
        // The external root is recorded only when storage is mounted at init time. Otherwise
        // EXTERNAL_FILE_DIR stays null, hasExternalSDCard reports false, and writes stay in the
        // private directory.
        if (isSDCardAvailable()) {
            EXTERNAL_FILE_DIR = Environment.getExternalStorageDirectory();
        }
    }

    /**
     * 获取应用目录
     * @param dirType type
     * @return file
     */
    public static File getDirPath(DirType dirType)
    {
        File dirFile = getDirInternal(dirType);
        if (dirFile.exists() == false)
        {
            // mkdirs also creates missing parents, so a nested type such as IMG ("Download/img/")
            // gets both levels in one call.
            dirFile.mkdirs();
        }
        return dirFile;
    }

    /**
     * 获取新的外部内部目录
     * @param fileName name
     * @param suffix  后缀，如.jpg
     * @return path
     */
    public static String getWriteAppFilePath(String fileName, String suffix) {
        return getWriteFilePath(DirType.APP_DIR, fileName, suffix);
    }

    /**
     * 获取新的外部内部目录
     * @param fileName name
     * @param suffix  后缀，如.jpg
     * @return path
     */
    public static String getWriteVideoFilePath(String fileName, String suffix) {
        return getWriteFilePath(DirType.VIDEO, fileName, suffix);
    }

    /**
     * 获取新的外部内部目录
     * @param fileName name
     * @param suffix  后缀，如.jpg
     * @return path
     */
    public static String getWriteVoiceFilePath(String fileName, String suffix) {
        return getWriteFilePath(DirType.VOICE, fileName, suffix);
    }

    /**
     * 获取新的外部内部目录
     * @param fileName name
     * @param suffix  后缀，如.jpg
     * @return path
     */
    public static String getWriteImgFilePath(String fileName, String suffix) {
        return getWriteFilePath(DirType.IMG, fileName, suffix);
    }

    /**
     * 获得写文件的位置
     *
     * @param dirType   类型
     * @param fileName   文件名称
     * @param suffix    后缀
     * @return
     */
    public static String getWriteFilePath(DirType dirType, String fileName, String suffix) {

        String fileFullName = fileName;
        // A name with no dot splits into one part, so the suffix is appended: "photo" with ".jpg"
        // becomes "photo.jpg". A name like "photo.png" is kept as it is and the suffix is ignored.
        // A null or empty suffix appends nothing.
        if (fileName.split("\\.").length <= 1) {
            //没有后缀
            String suffixName = TextUtils.isEmpty(suffix) ? "" : suffix;
            fileFullName = fileName + suffixName;
        }

        // getWriteFileDir goes through getDirPath, so the target directory exists before the path
        // is returned.
        File file = new File(getWriteFileDir(dirType), fileFullName);

        BLog.i(TAG,"getWriteFilePath>>> "+file.getAbsolutePath());

        return file.getAbsolutePath();
    }

    /**
     * 获得一个读文件，优先从app目录获取，如果没有则从external目录获取
     * @param dirType type
     * @param fileFullName full path
     * @return file
     */
    public static File getReadOneFile(DirType dirType, String fileFullName) {
        // Looks in the private directory first. Only if no file exists there does it switch to the
        // same relative path under the external root. That File is returned whether or not it
        // exists, so callers must still check exists().
        File app_dir_path = new File(APP_FILE_DIR + File.separator + dirType.getDir(), fileFullName);
        BLog.i(TAG,"getReadOneFile>>> app_dir_path: "+app_dir_path.getAbsolutePath());
        if (!app_dir_path.exists()) {
            app_dir_path = new File(EXTERNAL_FILE_DIR + File.separator + dirType.getDir(), fileFullName);
            BLog.i(TAG,"getReadOneFile>>> external_dir_path: "+app_dir_path.getAbsolutePath());
        }
        return app_dir_path;
    }

    /**
     * 获得所有路径
     * @param dirType type
     * @return
     */
    public static File[] getReadFileDirs(DirType dirType) {
        // Slot 0 holds the private-directory copy and slot 1 the external one. A slot stays null
        // when that path is missing or is not a directory, so callers must skip nulls.
        File[] fileDirs = new File[2];
        File app_dir_path = new File(APP_FILE_DIR, dirType.getDir());
        if (app_dir_path.exists() && app_dir_path.isDirectory()) {
            fileDirs[0] = app_dir_path;
        }
        File external_dir_path = new File(EXTERNAL_FILE_DIR, dirType.getDir());
        if (external_dir_path.exists() && external_dir_path.isDirectory()) {
            fileDirs[1] = external_dir_path;
        }
        return fileDirs;
    }

    /**
     * 获得目录下所有文件
     * @param dirType type
     * @param isTime true 按修改时间升序 false 按修改时间降序
     * @return list
     */
    public static List<File> getReadFilesInDirs(DirType dirType, boolean isTime) {
        List<File> fileList = new ArrayList<>();
        File[] fileDirs = getReadFileDirs(dirType);
        for (File fileDir : fileDirs) {
            if (fileDir == null) continue;

            // listFiles returns null when the directory cannot be listed; that case and an empty
            // listing both add nothing. Only direct regular files are collected, and
            // subdirectories are not descended into.
            File[] fileNames = fileDir.listFiles();
            //遍历
            if (fileNames != null && fileNames.length != 0) {
                for (File file : fileNames) {
                    if (file.exists() && !file.isDirectory()) {
                        fileList.add(file);
                    }
                }
            }
        }

        //按修改时间排序
        if (!fileList.isEmpty()) {
            Collections.sort(fileList, (f1, f2) -> {
                // diff is positive when f2 is newer. With isTime true, f1 at 100 and f2 at 200
                // give diff 100, compare(0, 100) is negative, and f1 sorts first, so the oldest
                // files lead. With false the sign flips and the newest lead.
                long diff = f2.lastModified() - f1.lastModified();
                if (isTime) {
                    return Long.compare(0, diff);
                } else {
                    return Long.compare(diff, 0);
                }
            });
        }
        return fileList;
    }

    /**
     * 清除指定类型文件
     * @param dirType type
     */
    public static void deleteFileOrDir(DirType dirType) {
        // Empties the private and external copies of the category through deleteFile, then removes
        // each directory itself. getDirPath recreates the directory on the next write.
        File[] fileDirs = getReadFileDirs(dirType);
        for (File fileDir : fileDirs) {
            if (fileDir == null || !fileDir.exists()) continue;
            if (fileDir.isFile()) {

                try { fileDir.delete(); } catch (Exception e) {}

            } else if (fileDir.isDirectory()) {
                File[] listFiles = fileDir.listFiles();
                if (listFiles == null || listFiles.length == 0) {
                    try { fileDir.delete(); } catch (Exception e) {}
                } else {
                    for (File subFile : listFiles) {
                        deleteFile(subFile);
                    }
                    fileDir.delete();
                }
            }
        }
    }

    /**
     * 删除指定文件
     * @param dirFile file
     */
    public static void deleteFile(File dirFile) {
        // A null file is ignored.
        if (dirFile == null) {
        } else {
            if (!dirFile.exists()) return;
            if (dirFile.isFile()) {
                try { dirFile.delete(); } catch (Exception e) {}
            } else if (dirFile.isDirectory()) {
                // Children are removed depth-first before their directory, because File.delete
                // only removes empty directories.
                File[] listFiles = dirFile.listFiles();
                if (listFiles == null || listFiles.length == 0) {
                    try { dirFile.delete(); } catch (Exception e) {}
                } else {
                    for (File subFile : listFiles) {
                        deleteFile(subFile);
                    }
                    dirFile.delete();
                }
            }
        }
    }

    /**
     * 判断sdcard是否已插入
     * @return boolean
     */
    public static boolean isSDCardAvailable(){
        // MEDIA_MOUNTED means external storage is present with read and write access.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 判断是否拥有合法的外部存储目录
     * @return boolean
     */
    public static boolean hasExternalSDCard() {
        // Requires both a card mounted now and a root recorded by init, since the mount state can
        // differ between the two moments.
        if (isSDCardAvailable() && EXTERNAL_FILE_DIR != null) {
            return true;
        }
        return false;
    }

    /**
     * 获得各个类型最适合目录
     * @param dirType type
     * @return
     */
    public static File getDirInternal(DirType dirType) {
        // From Android 10 (API 29) the private directory is used whatever the permissions. Below
        // that, external storage is chosen only when WRITE_EXTERNAL_STORAGE is granted and
        // hasExternalSDCard holds; otherwise the private directory is used. Example: API 28 with
        // the permission and a mounted card gives <external root>/Download/img/ for IMG.
        if (isSdkAfterQ()) {
            //android 10及以上，使用app私有目录
            return new File(APP_FILE_DIR, dirType.getDir());
        } else {
            //10以下有存储权限，先使用公共存储空间
            if (hasStoragePerm() && hasExternalSDCard()) {
                return new File(EXTERNAL_FILE_DIR, dirType.getDir());
            }
            //无权限时，将文件存储app私有目录
            return new File(APP_FILE_DIR, dirType.getDir());
        }
    }

    /**
     * 判断是否有存储权限
     * @return
     */
    private static boolean hasStoragePerm() {
        return BaseApp.getInstance().checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否大于等于 android 10.0
     * @return boolean
     */
    private static boolean isSdkAfterQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * 获得可写文件目录
     * @param dirType type
     * @return
     */
    private static File getWriteFileDir(DirType dirType) {
        File fileDir = getDirPath(dirType);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        return fileDir;
    }

    /**
     * 定义的文件目录类型
     */
    public enum DirType {

        /**
         * 图片目录
         */
        IMG("Download/img/"),

        /**
         * 语音目录
         */
        VOICE("Download/voice/"),

        /**
         * crashlog目录
         */
        CRASH_LOG("Download/crashlog/"),

        /**
         * 上传日志目录
         */
        UPLOAD_LOG("Download/uploadlog/"),

        /**
         * 下载离线资源文件目录
         */
        OFFLINE("MChat/offine/"),

        /**
         * 版本升级文件目录
         */
        UPGRADE("MChat/upgrade/"),

        /**
         * 图片目录
         */
        PHOTO("MChat/photo/"),

        /**
         * 拍照照片目录
         */
        TAKE_PHOTO_DIR("BGAPhotoPickerTakePhoto/"),

        /**
         * 视频目录
         */
        VIDEO("MChat/video/"),

        INTRUSION("MChat/intrusion/"),

        /**
         * cache
         */
        CACHE("MChat/cache/"),

        /**
         * 下载目录
         */
        DOWNLOAD("Download/"),

        /**
         * "存储的根路径"
         */
        APP_DIR("MChat/"),

        /**
         * "根目录"
         */
        ROOT("/");

        /**
         * Path relative to whichever base directory is chosen. Values end with a separator and may
         * nest, e.g. "MChat/video/".
         */
        private final String dir;

        DirType(String dir) {
            this.dir = dir;
        }

        public String getDir() {
            return this.dir;
        }

    }
}

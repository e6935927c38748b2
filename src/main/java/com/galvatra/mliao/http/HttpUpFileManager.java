/*
 * Keeps one UpFileProgressTask per key in a static map, so repeated upload requests for the same
 * key reuse the same task. cancelUp stops a task and forgets it, while remove only forgets it.
 */
package com.galvatra.mliao.http;

import android.os.AsyncTask;

import com.galvatra.mliao.task.UpFileProgressTask;

import java.util.HashMap;

public class HttpUpFileManager {
    private static final HashMap<String, UpFileProgressTask> UP_LIST = new HashMap<>();


    /**
     * 上传文件
     *
     * @param key
     * @param fileToken
     * @param mime_type
     * @param filePath
     * @param fileName
     * @param url
     * @return 上传任务
     */
    public static UpFileProgressTask upFile(String key, String fileToken, String mime_type, String filePath, String fileName, String url) {
        // An existing task is returned as is, even if the new arguments differ. Only a new key
        // starts a task, which runs on AsyncTask's thread pool with url.
        UpFileProgressTask upFileProgressTask = UP_LIST.get(key);
        if (upFileProgressTask == null) {
            upFileProgressTask = new UpFileProgressTask(key, fileToken, mime_type, filePath, fileName);
            UP_LIST.put(key, upFileProgressTask);
            upFileProgressTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        }
        return upFileProgressTask;
    }

    /**
     * 取消上传
     *
     * @param msgId
     */
    public static void cancelUp(String msgId) {
        UpFileProgressTask upFileProgressTask = UP_LIST.remove(msgId);
        if (upFileProgressTask != null) {
            upFileProgressTask.cancel(true);
        }
    }

    public static void remove(String currKey) {
        UP_LIST.remove(currKey);
    }

}

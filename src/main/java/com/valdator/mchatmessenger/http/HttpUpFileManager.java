/*
 * Tracks file transfer tasks so each one runs once and can be cancelled later. upFile dedupes
 * uploads by source path, while addUpFile and addDownloadFile key tasks by message id and cancel
 * any task they replace. Registering a task sets that id's interrupted flag to false, and the
 * cancel methods set it to true when they find a task to cancel.
 */
package com.valdator.mchatmessenger.http;

import android.os.AsyncTask;

import com.valdator.mchatmessenger.task.DownFileTask;
import com.valdator.mchatmessenger.task.UpFileProgressTask;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

/**
 * Description:大文件上传任务管理和下载任务的状态查询
 */
public class HttpUpFileManager {
    //取消任务
    public static final ConcurrentHashMap<Long,Object> TASK_MAP = new ConcurrentHashMap<>();
    private final static HashMap<String,UpFileProgressTask> UP_LIST = new HashMap<>();

    //用于取消下载任务
    private final static ConcurrentHashMap<Long,DownFileTask> TASK_DOWNLOAD_MAP = new ConcurrentHashMap<>();

    //下载任务文件目录
    public final static ConcurrentHashMap<String,String> TASK_DOWN_FILE_PATH = new ConcurrentHashMap<>();
    //用于判断上传或下载任务是否已取消
    public final static ConcurrentHashMap<Long,Boolean> TASK_INTERRUPTED_MAP = new ConcurrentHashMap<>();

    public static UpFileProgressTask upFile(String fileSrc, String fileDesc,
                                            String domain, String key, String jid, String token)
    {
        // A task already registered for this path is returned as is, and no second task is
        // started.
        UpFileProgressTask task = UP_LIST.get(fileSrc);
        if (task == null)
        {
            task = new UpFileProgressTask(fileSrc,fileDesc,domain,key,jid);
            UP_LIST.put(fileSrc,task);
            // The task runs on the shared thread pool, with the token passed as its execute
            // argument.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,token);
        }
        return task;
    }

    public static void addUpFile(long msgPkId,Object task)
    {
        // An earlier task for the same id is cancelled with interruption before it is replaced; an
        // object that is neither a Future nor an AsyncTask is replaced without being cancelled.
        Object previousTask = TASK_MAP.remove(msgPkId);
        if (previousTask != null){
            if (previousTask instanceof Future<?>)
            {
                Future<?> future = (Future<?>)previousTask;
                future.cancel(true);
            } else if (previousTask instanceof AsyncTask<?,?,?>)
            {
                AsyncTask<?,?,?> asyncTask = (AsyncTask<?,?,?>)previousTask;
                asyncTask.cancel(true);
            }
        }
        TASK_MAP.put(msgPkId,task);
        // Reset here so that a true value left by an earlier cancel does not mark the new task as
        // interrupted.
        TASK_INTERRUPTED_MAP.put(msgPkId,false);
    }

    public static void addDownloadFile(long msgPkId,DownFileTask task)
    {
        DownFileTask downFileTask = TASK_DOWNLOAD_MAP.remove(msgPkId);
        if (downFileTask != null)
        {
            downFileTask.cancel(true);
        }
        TASK_DOWNLOAD_MAP.put(msgPkId,task);
        TASK_INTERRUPTED_MAP.put(msgPkId,false);
    }

    public static void cancelUp(String fileSrc)
    {
        UpFileProgressTask remove = UP_LIST.remove(fileSrc);
        if (remove != null)
        {
            remove.cancel(true);
        }
    }

    /**
     * 取消上传任务并标记为已中断，返回取消操作的结果
     */
    public static boolean cancelUpNew(long msgPkId)
    {
        // Returns false when nothing is registered, when the stored object is neither type, or
        // when cancel fails, for example on a finished task; the flag is set only in the two typed
        // branches.
        Object task = TASK_MAP.remove(msgPkId);
        boolean result = false;
        if (task != null){
            if (task instanceof Future<?>) {
                Future<?> future = (Future<?>) task;
                result = future.cancel(true);
                TASK_INTERRUPTED_MAP.put(msgPkId,true);
            } else if (task instanceof AsyncTask<?, ?, ?>) {
                AsyncTask<?, ?, ?> asyncTask = (AsyncTask<?, ?, ?>) task;
                result = asyncTask.cancel(true);
                TASK_INTERRUPTED_MAP.put(msgPkId,true);
            }
        }
        return result;
    }

    //取消下载任务
    public static void cancelDownFile(long msgPkId)
    {
        // An id with no registered download leaves the interrupted flag unchanged.
        DownFileTask downFileTask = TASK_DOWNLOAD_MAP.remove(msgPkId);
        if (downFileTask != null)
        {
            downFileTask.cancel(true);
            TASK_INTERRUPTED_MAP.put(msgPkId,true);
        }
    }

    /**
     * Drops the path without cancelling its task, so a later upFile for the same path starts a
     * fresh task.
     */
    public static void remove(String fileSrc)
    {
        UP_LIST.remove(fileSrc);
    }

}

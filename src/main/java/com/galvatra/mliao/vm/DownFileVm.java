/*
 * Tracks one message file's download for the UI through the observable state and currentSize. The
 * constructor resolves the local path, then initFileState picks the state. A running task for the
 * same URL is reattached; otherwise the file on disk decides between not started, paused and
 * complete. downFile starts a DownMsgFileTask on the thread pool, and the task's listener
 * callbacks move the state to paused, complete or failed.
 */
package com.galvatra.mliao.vm;

import android.databinding.ObservableInt;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galvatra.mliao.R;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.task.DownFileTask;
import com.galvatra.mliao.task.DownMsgFileTask;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.MD5Utils;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.util.ToastUtils;

import java.io.File;

public class DownFileVm extends BaseVm implements DownFileTask.DownFileStateListener {
    public static final int STATE_NO_DOWN = 0;
    public static final int STATE_DOWNING = 1;
    public static final int STATE_PAUSE_DOWN = 2;
    public static final int STATE_COMPLETE_DOWN = 3;
    public static final int STATE_DOWN_FAIL = 4;

    public final String fileName;
    public final ObservableInt currentSize = new ObservableInt(0);
    /**
     * Parsed from the model's size string with Integer.valueOf, so a non-numeric size throws
     * NumberFormatException here.
     */
    public final int fileMaxSize;
    private final String downUrl;
    private String path;
    public final ObservableInt state = new ObservableInt();
    private DownFileTask mTask;
    private MessageModel mModel;

    public DownFileVm(@NonNull MessageModel model) {
        mModel = model;
        fileMaxSize = Integer.valueOf(model.getFileSize());
        fileName = mModel.getFileName();
        downUrl = mModel.getFileUrl();
        if (model.getMsgType() == 1) {
            //自己发送的文件
            path = model.getSavePath();
        } else {
            // Named by the MD5 of the URL, so the same URL always maps to the same local file.
            path = PathUtils.getFilePath(MD5Utils.getMD5(model.getFileUrl()));
        }
        // Covers a sent file whose saved path is empty.
        if (TextUtils.isEmpty(path)) {
            path = PathUtils.getFilePath(MD5Utils.getMD5(model.getFileUrl()));
        }
        // With no path, initFileState is skipped and state keeps ObservableInt's default 0, which
        // is STATE_NO_DOWN.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.toast(LanguageUtils.getString(R.string.toast_utils_file_err));
        } else {
            initFileState();
        }
    }

    /**
     * 获取下载状态
     * 显示文件的下载状态
     */
    private void initFileState() {
        // A non-null task for this URL means a download is already running. Attaching this as its
        // listener lets a new instance receive its progress.
        mTask = DownFileTask.getDownFileTask(downUrl);
        if (mTask != null) {
            //文件下载中
            state.set(STATE_DOWNING);
            //设置状态监听
            mTask.setStateListener(this);
        } else {
            //文件未下载，查看是否下载完毕或者暂停下载中
            File downFile = new File(path);
            if (downFile == null) {
                ToastUtils.toast(LanguageUtils.getString(R.string.toast_utils_file_err));
            } else if (!downFile.exists()) {
                //文件未下载状态
                state.set(STATE_NO_DOWN);
            } else if (downFile.length() < fileMaxSize) {
                //文件已下载大小小于文件大小，则未下载完成，处于暂停下载状态
                state.set(STATE_PAUSE_DOWN);
                //刷新文件下载大小
                currentSize.set((int) downFile.length());
            } else {
                //下载完成状态
                state.set(STATE_COMPLETE_DOWN);
            }
        }
    }

    public String getFilePath() {
        return path;
    }

    /**
     * Persists the path on the model only; the path field read by getFilePath is not changed.
     */
    public void setFilePath(String path) {
        mModel.setSavePath(path);
        mModel.update();
    }

    /**
     * 开始下载文件
     */
    public void downFile() {
        if (mModel == null) {
            return;
        }
        // The limit is 25 MiB, 26,214,400 bytes; larger files only show a message.
        if (fileMaxSize > 25 * 1024 * 1024) {
            ToastUtils.toastLong(BaseApp.getInstance().getString(R.string.tip_file_too_large));
            return;
        }
        // The task gets the URL, the expected size as a long and the model's AES key.
        mTask = new DownMsgFileTask(mModel.getFileUrl(), Long.valueOf(mModel.getFileSize()), mModel.getAesKey());
        mTask.setStateListener(this);
        mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        //UI显示正在下载
        state.set(STATE_DOWNING);
    }

    /**
     * 取消下载
     */
    public void cancel() {
        // Needs mTask to exist, either from downFile or from a reattached running task.
        if (mTask.isCancelled()) {
            return;
        }
        mTask.cancel(true);
    }

    @Override
    public void onProgress(long fileSize) {
        // The int cast holds for sizes under the 25 MiB limit.
        currentSize.set((int) fileSize);
    }

    @Override
    public void onCancel() {
        //下载暂停。UI显示下载暂停状态，继续下载按钮
        state.set(STATE_PAUSE_DOWN);
    }

    @Override
    public void onSuccess(String filePath) {
        ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_download_suc));
        //下载完成，UI显示下载完成，打开文件
        state.set(STATE_COMPLETE_DOWN);
    }

    @Override
    public void onFail() {
        ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_download_fail));
        //下载失败，UI显示下载失败，继续下载按钮
        state.set(STATE_DOWN_FAIL);
    }
}

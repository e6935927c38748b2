/*
 * Tracks the download of one message's file for the UI. The constructor works out the target path
 * and the starting state from three things: the saved path, any DownFileTask already running for
 * the URL, and the size of a partial file. downFile starts an OssDownMsgFileTask registered with
 * HttpUpFileManager. The task's listener callbacks post progress and the final state back to the
 * main thread. On success, the saved path is written to the MessageModel and persisted.
 */
package com.valdator.mchatmessenger.vm;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.databinding.ObservableInt;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.exceutors.AppExecutors;
import com.valdator.mchatmessenger.http.HttpUpFileManager;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.task.DownFileTask;
import com.valdator.mchatmessenger.task.OssDownMsgFileTask;
import com.valdator.mchatmessenger.util.FileUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PathNewUtils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.ToastUtils;

import java.io.File;

public class DownFileVm extends BaseVm implements DownFileTask.DownFileStateListener {
    /**
     * Parsed from the message's file-size text; Integer.valueOf throws on non-numeric text, and
     * the value must fit in an int.
     */
    public final int fileMaxSize;
    public final long msgId;
    public final String fileName;
    /**
     * 当前大小
     */
    public final ObservableInt currentSize = new ObservableInt(0);
    /**
     * 未下载
     */
    public static final int STATE_NO_DOWN = 0;
    /**
     * 下载中
     */
    public static final int STATE_DOWNING = 1;
    /**
     * 下载暂停
     */
    public static final int STATE_PAUSE_DOWN = 2;

    /**
     * 下载完成
     */
    public static final int STATE_COMPLETE_DOWN = 3;

    public static final int STATE_DOWN_FAIL = 4;

    public final ObservableInt state = new ObservableInt();
    private String path;
    private DownFileTask mTask;

    private MessageModel mModel;
    private final String downUrl;

    /**
     * Set by the UI before cancelling, so onCancel can tell a pause from a full cancel.
     */
    private boolean isPause;

    public DownFileVm(MessageModel msgModel) {
        mModel = msgModel;
        fileMaxSize = Integer.valueOf(msgModel.getFileSize());
        fileName = mModel.getFileName();
        downUrl = mModel.getFileUrl();
        msgId = msgModel.getId();
        // This local fileName shadows the field. It comes from the URL and is used only to build
        // the default path.
        String fileName = PathUtils.urlNameSubstring(msgModel.getFileUrl());
        path = msgModel.getSavePath();
        if (TextUtils.isEmpty(path)) {
            path = PathNewUtils.getWriteAppFilePath(fileName, "");
        }
        // If no path can be built, a toast is shown and state keeps its initial 0, which is
        // STATE_NO_DOWN.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.toast(LanguageUtils.getString(R.string.toast_utils_file_err));
            return;
        }

        // A recorded save path counts as complete without checking the file; checkHasFile is what
        // checks that the file still exists.
        if (!TextUtils.isEmpty(msgModel.getSavePath())) {
            state.set(DownFileVm.STATE_COMPLETE_DOWN);
        } else {
            initFileState();
        }
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    private void initFileState() {
        // A task already running for this URL is adopted, so reopening the screen keeps showing
        // its progress.
        mTask = DownFileTask.getDownFileTask(downUrl);
        if (mTask != null) {
            state.set(STATE_DOWNING);
            mTask.setStateListener(this);
        } else {
            File file = new File(path);
            if (!file.exists()) {
                state.set(STATE_NO_DOWN);
            } else if (file.length() < fileMaxSize) {
                state.set(STATE_PAUSE_DOWN);
                currentSize.set((int) file.length());
            } else {
                state.set(STATE_COMPLETE_DOWN);
            }
        }
    }

    public boolean checkHasFile() {
        String savePath = mModel.getSavePath();
        if (TextUtils.isEmpty(savePath)) {
            return false;
        }
        File file = new File(savePath);
        if (file.exists()) {
            return true;
        }
        // A recorded path whose file is gone is cleared and saved, so later checks and new
        // instances see the file as not downloaded.
        mModel.setSavePath("");
        mModel.update();
        return false;
    }

    public String getFilePath() {
        String savePath = mModel.getSavePath();
        if (!TextUtils.isEmpty(savePath)) {
            return savePath;
        }
        return this.path;
    }

    public void setFilePath(String path) {
        mModel.setSavePath(path);
        mModel.update();
    }

    public void downFile(boolean resume) {
        if (mModel == null) {
            return;
        }
        // Each call makes a new task, using the message's AES key and full size. Registering it
        // under the message id is what lets cancel(msgId) stop it.
        mTask = new OssDownMsgFileTask(mModel.getId(), mModel.getAesKey(), "file", mModel.getFileUrl(), Long.parseLong(mModel.getFileSize()), mModel.getFileName(), resume);
        mTask.setStateListener(this);
        mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        HttpUpFileManager.addDownloadFile(mModel.getId(), mTask);
        state.set(STATE_DOWNING);
    }

    public void cancel(long msgId) {
        isPause = false;
        currentSize.set(0);
        state.set(DownFileVm.STATE_NO_DOWN);
        // Removes this URL's partial-file path from the shared map and deletes that file, so a
        // later download starts from nothing.
        String path = HttpUpFileManager.TASK_DOWN_FILE_PATH.remove(mModel.getFileUrl());
        if (!TextUtils.isEmpty(path) && FileUtils.hasFile(path)) {
            FileUtils.deleteFile(path);
        }
        HttpUpFileManager.cancelDownFile(msgId);
    }

    @Override
    public void onProgress(long progress) {
        // Task callbacks can arrive off the main thread, so each ObservableInt update is posted to
        // it. Progress is cast to int, like fileMaxSize.
        new AppExecutors().getMainThread().execute(() -> currentSize.set((int) progress));
    }

    @Override
    public void onCancel() {
        new AppExecutors().getMainThread().execute(() -> {
            // isPause decides whether a cancel leaves a state that can be resumed or returns to
            // not downloaded.
            if (isPause) {
                state.set(DownFileVm.STATE_PAUSE_DOWN);
            } else {
                state.set(DownFileVm.STATE_NO_DOWN);
            }
        });
    }

    @Override
    public void onSuccess(String path) {
        new AppExecutors().getMainThread().execute(() -> {
            ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_download_suc));
            state.set(STATE_COMPLETE_DOWN);
            this.path = path;
            mModel.setSavePath(path);
            mModel.update();
        });
    }

    @Override
    public void onFail(String msg) {
        new AppExecutors().getMainThread().execute(() ->
        {
            // A "404" message from the task means the remote file is gone, and it gets its own
            // toast text.
            if ("404".equals(msg)) {
                ToastUtils.toast(LanguageUtils.getString(R.string.toast_utils_file_invalid));
            } else {
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_download_fail));
            }
            state.set(STATE_DOWN_FAIL);
        });
    }
}

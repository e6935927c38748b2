package com.valdator.mchatmessenger.listener;

/**
 * 下载进度监听
 */
public interface DownloadProgressListener {
    /**
     * @param progress 进度
     */
    void onProgressChange(long progress);
}

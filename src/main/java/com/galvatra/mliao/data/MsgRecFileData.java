/*
 * Received file content that also tracks its download URL and whether the file is already on disk.
 */
package com.galvatra.mliao.data;

import android.databinding.Bindable;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.util.MD5Utils;
import com.galvatra.mliao.util.PathUtils;

import java.io.File;

/**
 * Description: MsgRecFileData
 * 接收的文件类型消息
 *
 */
public class MsgRecFileData extends MsgFileData {
    private String fileUrl;
    public final String aesKey;
    private boolean down;
    private int progress;

    public MsgRecFileData(long size, String name, String suffixName, String aesKey, String fileUrl) {
        super(size, name, suffixName, aesKey);
        this.fileUrl = fileUrl;
        // localPath is derived from the URL through MD5Utils.getMD5 and PathUtils.getFilePath, and
        // down is true only if that file exists with exactly size bytes, so a 1000-byte file for a
        // 1024-byte message counts as not downloaded.
        localPath = PathUtils.getFilePath(MD5Utils.getMD5(fileUrl));
        this.aesKey = aesKey;
        File file = new File(localPath);
        down = file.exists() && file.length() == size;
    }

    /**
     * This class keeps its own progress field, so getProgress and setProgress are overridden
     * together to read and write the same one.
     */
    @Override
    @Bindable
    public int getProgress() {
        return progress;
    }

    @Override
    public void setProgress(long current) {
        if (size <= 0) {
            progress = 0;
        } else {
            progress = (int) ((double) current / size * 100);
            BLog.i("progress", "size:" + size);
            BLog.i("progress", "progress:" + current);
            BLog.i("progress", "current:" + progress);
            notifyPropertyChanged(90);
        }
    }

    @Bindable
    public String getFileUrl() {
        return fileUrl;
    }

    /**
     * localPath and down are not recomputed here; they keep the values derived from the URL given
     * to the constructor.
     */
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
        notifyPropertyChanged(40);
    }

    @Bindable
    public boolean getDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
        notifyPropertyChanged(34);
    }
}

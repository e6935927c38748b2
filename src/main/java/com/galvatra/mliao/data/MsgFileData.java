/*
 * Base for file message content: size, name, suffix and aesKey are fixed at creation, localPath is
 * filled in by subclasses, and doing and progress are observable state.
 */
package com.galvatra.mliao.data;

import android.databinding.Bindable;

import com.galvatra.bxlib.log.BLog;

/**
 * Description: MsgFileData
 *
 */
public class MsgFileData extends MsgContentData {
    public final long size;
    public final String name;
    public final String suffixName;
    public final String aesKey;
    protected String localPath;
    private boolean doing;
    /**
     * 进度
     */
    private int progress;

    public MsgFileData(long size, String name, String suffixName, String aesKey) {
        this.size = size;
        this.name = name;
        this.suffixName = suffixName;
        this.aesKey = aesKey;
    }

    @Bindable
    public int getProgress() {
        return progress;
    }

    /**
     * Turns a byte count into a whole percent by truncation: size 200 and current 50 give 25, and
     * 199 of 200 gives 99. With size 0 or less, progress becomes 0 without notifying observers, so
     * a bound view keeps its old value until it reads again.
     */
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

    public String getLocalPath() {
        return localPath;
    }

    @Bindable
    public boolean getDoing() {
        return doing;
    }

    public void setDoing(boolean doing) {
        this.doing = doing;
        notifyPropertyChanged(33);
    }

    public long getSize() {
        return size;
    }
}

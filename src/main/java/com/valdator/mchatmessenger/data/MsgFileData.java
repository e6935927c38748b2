/*
 * Holds a file attachment's fixed size, name, suffix and key, plus transfer state that changes
 * while it moves: the local path, a doing flag, a doing type and a whole-percent progress. Bound
 * views read the bindable getters, and the setters for doing, doingType and progress notify
 * observers.
 */
package com.valdator.mchatmessenger.data;

import androidx.databinding.Bindable;

public class MsgFileData extends MsgContentData {


    public final long size;
    public final String name;
    public final String suffixName;
    public final String aesKey;

    protected String localPath;
    private boolean doing;//if is downing or uploading
    private int doingType;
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
     * Turns bytes read into a whole percent: with size 2000 and readLen 500, 500 / 2000.0 * 100
     * gives 25. The cast truncates, so 1999 of 2000 gives 99. A size of 0 or less sets 0 without
     * notifying and skips the division.
     */
    public void setProgress(long readLen) {
        if (size <= 0) {
            this.progress = 0;
        } else {
            this.progress = (int) ((readLen / (double) size) * 100);
            notifyPropertyChanged(100);
        }
    }

    @Bindable
    public int getDoingType() {
        return doingType;
    }

    public void setDoingType(int doingType) {
        this.doingType = doingType;
        notifyPropertyChanged(36);
    }

    public String getLocalPath() {
        return localPath;
    }

    /**
     * Sends no change notice, unlike the bindable setters.
     */
    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    @Bindable
    public boolean getDoing() {
        return doing;
    }

    public void setDoing(boolean doing) {
        this.doing = doing;
        notifyPropertyChanged(35);
    }

    public long getSize() { return size; }
}

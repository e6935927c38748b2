/*
 * Holds one file entry: name, link, local path, size and modified time, with bindable text forms
 * and a check state. Instances sort newest first by modified time.
 */
package com.valdator.mchatmessenger.vm;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.StringUtils;
import com.valdator.mchatmessenger.util.TimeUtils;

public class ItemFileVm extends BaseVm implements Comparable<ItemFileVm> {

    private boolean isCheck;
    private String mFileName;       // 文件名称
    private String mFileUrl;        // 文件链接
    private String mFilePath;
    private long mSize;             // 文件大小
    private long mModifyTime;       // 修改时间

    public ItemFileVm(String fileName, String fileUrl,String filePath, long size, long modifyTime) {
        mFileName = fileName;
        mFilePath = filePath;
        mFileUrl = fileUrl;
        mSize = size;
        mModifyTime = modifyTime;
    }

    @Bindable
    public String getFileName() {
        return mFileName;
    }

    public String getFilePath() {return mFilePath; }
    public String getFileUrl() { return mFileUrl; }

    @Bindable
    public String getSizeString() {
        // A size of 0 is treated as unknown and shows the localized unknown text instead of a
        // formatted size; getModifyTime applies the same rule to a zero timestamp.
        return mSize == 0 ? LanguageUtils.getString(R.string.itemFileVm_unknown) : StringUtils.getFileSize(mSize);
    }

    public long getSize() {
        return mSize;
    }

    @Bindable
    public String getModifyTime() {
        return mModifyTime == 0 ? LanguageUtils.getString(R.string.itemFileVm_unknown) : TimeUtils.getStampToTime(mModifyTime);
    }

    public long getModifyTimestamp() {
        return mModifyTime;
    }

    @Bindable
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
        // Changing the field alone does not update bound views; this notification makes the
        // binding reread.
        notifyPropertyChanged(20);
    }

    @Override
    public boolean equals(Object obj) {
        return mFileUrl.equals(obj) || super.equals(obj);
    }

    @Override
    public int compareTo(@NonNull ItemFileVm o) {
        // Subtracts this time from the other's to reverse the order: this at 200 against o at 100
        // gives 100 - 200 = -100, compare returns -1, so the newer file comes first.
        return Long.compare(o.mModifyTime - this.mModifyTime, 0L);
    }

    @NonNull
    @Override
    public String toString() {
        return "ItemFileVm{" +
                "mFileName='" + mFileName + '\'' +
                ", mFileUrl='" + mFileUrl + '\'' +
                ", mFilePath='" + mFilePath + '\'' +
                ", mSize=" + mSize +
                ", mModifyTime=" + mModifyTime +
                '}';
    }
}

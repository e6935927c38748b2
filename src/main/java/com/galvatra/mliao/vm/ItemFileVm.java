/*
 * A bindable view model for one file row, holding its name, URL, local path, size and modification
 * time. The size and time strings fall back to the itemFileVm_unknown resource when the stored
 * value is 0. Equality is decided by file URL, and the natural order puts the most recently
 * modified files first. setCheck updates the checked state and notifies the binding.
 */
package com.galvatra.mliao.vm;

import android.databinding.Bindable;
import android.support.annotation.NonNull;

import com.galvatra.mliao.R;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.StringUtils;
import com.galvatra.mliao.util.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemFileVm extends BaseVm implements Comparable<ItemFileVm> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mFileName;
    private String mFileUrl;
    private String mFilePath;
    private long mSize;
    private long mModifyTime;

    private boolean isCheck;

    public ItemFileVm(String fileName, String fileUrl, String filePath, long size, long modifyTime) {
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

    public String getFilePath() {
        return mFilePath;
    }

    public String getFileUrl() {
        return mFileUrl;
    }

    @Bindable
    public String getSizeString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8099, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A size of 0 is treated as unknown and shown as the resource string rather than being
        // formatted by StringUtils.getFileSize.
        return mSize == 0L ? LanguageUtils.getString(R.string.itemFileVm_unknown) : StringUtils.getFileSize(mSize);
    }

    public long getSize() {
        return mSize;
    }

    @Bindable
    public String getModifyTime() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8100, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A modification time of 0 likewise shows the unknown string instead of a formatted
        // timestamp.
        return mModifyTime == 0L ? LanguageUtils.getString(R.string.itemFileVm_unknown) : TimeUtils.getStampToTime(mModifyTime);
    }

    @Bindable
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        if (PatchProxy.proxy(new Object[]{new Byte(check ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8101, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The field is set before the notification so that bindings which re-read isCheck() see
        // the new value.
        isCheck = check;
        // generated binding id of the "check" property
        notifyPropertyChanged(18);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 8102, new Class[]{Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Two items with the same URL are equal even if their other fields differ. A null mFileUrl
        // on this item throws NullPointerException. When the URLs differ the superclass equals
        // decides.
        boolean result = obj instanceof ItemFileVm && mFileUrl.equals(((ItemFileVm) obj).mFileUrl);
        if (result) {
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public int compareTo(@NonNull ItemFileVm another) {
        // The arguments are swapped to give descending time. For example, with this item at 200
        // and another at 100, Long.compare(100, 200) returns -1, so the newer item sorts first.
        return Long.compare(another.mModifyTime, mModifyTime);
    }
}

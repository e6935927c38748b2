/*
 * Received file content that works out at construction whether the file is already on disk. It
 * maps the file URL to a name, looks that name up in the app directory, and marks the file as
 * downloaded only when it exists with exactly the expected byte size. Progress, the URL and the
 * downloaded flag are bindable and notify observers when set.
 */
package com.valdator.mchatmessenger.data;

import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.valdator.mchatmessenger.util.AppUtils;
import com.valdator.mchatmessenger.util.PathNewUtils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.teltano.bxlib.log.BLog;

import java.io.File;

public class MsgRecFileData extends MsgFileData {


    public final String aesKey;

    private String fileUrl;
    private boolean down;//if is download finish
    private int progress;

    public MsgRecFileData(long size, String name, String suffixName, String aesKey, String fileUrl) {
        super(size, name, suffixName,aesKey);

        this.fileUrl = fileUrl;
        if (!TextUtils.isEmpty(name)) {
            AppUtils.getFileSuffix(name);
        }

        this.aesKey = aesKey;
        // If any step of the lookup throws, the exception is printed, down stays false and the
        // object is still built.
        try {
            String picPath = PathUtils.urlNameSubstring(fileUrl);
            File fileTemp = PathNewUtils.getReadOneFile(PathNewUtils.DirType.APP_DIR, picPath);
            localPath = fileTemp.getAbsolutePath();
            File file = new File(localPath);
            BLog.i("MsgRecFileData", "fileUrl is exists: "+file.exists()+ "fileUrl size: " + file.length() + ", module size: "+size);
            // Byte size is the only completion check: a 1000-byte file on disk with size 1000
            // counts as downloaded, while a partial 400-byte file does not.
            if (file.exists() && file.length() == size) {//have download
                down = true;
            } else {
                down = false;
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    @Override
    @Bindable
    public int getProgress() {
        return progress;
    }

    @Override
    public void setProgress(long readLen) {
        if (size <= 0) {
            this.progress = 0;
        } else {
            this.progress = (int) ((readLen / (double) size) * 100);
            notifyPropertyChanged(100);
        }
    }

    @Bindable
    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
        notifyPropertyChanged(43);
    }

    @Bindable
    public boolean getDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
        notifyPropertyChanged(37);
    }

}

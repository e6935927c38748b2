/*
 * Adds a decryption step to the ranged download. After the parent's doInBackground returns a file
 * path, the whole file is read into memory and AES-decrypted with a key built from mAesKey's
 * bytes. The result is then written back over the same path. Listener callbacks and the
 * running-task map are inherited unchanged.
 */
package com.galvatra.mliao.task;

import android.text.TextUtils;

import com.galvatra.mliao.util.encrypt.AesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class DownMsgFileTask extends DownFileTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String mAesKey;

    public DownMsgFileTask(String fileUrl, long fileSize, String aesKey) {
        super(fileUrl, fileSize);
        this.mAesKey = aesKey;
    }

    @Override
    public String doInBackground(Void... params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 4563, new Class[]{Void[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String filePath = super.doInBackground(params);
        // A failed download, or no key, passes the parent's result through untouched, so keyless
        // downloads behave like a plain DownFileTask.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(mAesKey)) {
            return filePath;
        }

        try {
            File mFile = new File(filePath);
            FileInputStream fis = new FileInputStream(mFile);
            // The whole file is buffered in one array sized by its length and filled by a single
            // read.
            byte[] bytDest = new byte[(int) mFile.length()];
            fis.read(bytDest);
            fis.close();

            byte[] mEncrypt = AesUtils.decryptAES(bytDest, AesUtils.generateAESKey(mAesKey.getBytes()));
            // Rewritten in place, so the returned path now holds the decrypted bytes.
            mFile.delete();
            mFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(mFile);
            fos.write(mEncrypt);
            fos.close();

            return filePath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

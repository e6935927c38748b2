/*
 * Download task for message attachments that decrypts the file in place with AES after the base
 * class has stored it, using the key given at construction. Without a key the file is returned as
 * downloaded. A failed decryption turns the result into null, which onPostExecute reports as a
 * failure.
 */
package com.valdator.mchatmessenger.task;

import android.text.TextUtils;

import com.valdator.mchatmessenger.util.encrypt.AesUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class DownMsgFileTask extends DownFileTask {

    //AES 密钥
    private String mAesKey;

    public DownMsgFileTask(String url, long size, String keyAes, String name) {
        super(url, size, name);
        mAesKey = keyAes;
    }

    @Override
    protected String doInBackground(Void... voids) {
        String filePath = super.doInBackground(voids);
        if (TextUtils.isEmpty(filePath)) {
            return filePath;
        }
        if (TextUtils.isEmpty(mAesKey)) {
            return filePath;
        }
        try {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);
            // Reads the whole file into memory, so its length must fit in an int.
            byte[] src = new byte[(int) file.length()];
            fis.read(src);
            fis.close();
            // The AES key comes from the key string's bytes in the platform default charset.
            byte[] dst = AesUtils.decryptAES(src, AesUtils.generateAESKey(mAesKey.getBytes()));
            // The plaintext overwrites the downloaded file at the same path, so the returned path
            // now names the decrypted content.
            file.delete();
            file.createNewFile();
            OutputStream os = new FileOutputStream(file);
            os.write(dst);
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
            filePath = null;
        }
        return filePath;
    }

}

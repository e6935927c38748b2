/*
 * Uploads crash log files to the server on a background thread. It needs an upload token cached as
 * JSON in the current user's shared preferences. When none is cached, it asks for one over XMPP
 * and stops without uploading. Otherwise it sends up to five files from the crash log directory,
 * and each file that uploads is then registered by a second request whose callback receives that
 * file.
 */
package com.valdator.mchatmessenger.vm;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.bean.UploadLogBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.HttpManager;
import com.valdator.mchatmessenger.http.callback.HttpCallBack;
import com.valdator.mchatmessenger.http.callback.UploadLogCallBack;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.CrashHandler;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.teltano.bxlib.log.BLog;

import java.io.File;

public class UploadLogVm extends BaseVm implements Runnable {
    private static final String TAG = "UploadLogVm";

    public void upload() {
        // run() executes on a new thread, so the preference, file and network work does not block
        // the caller.
        new Thread(this).start();
    }

    @Override
    public void run() {
        String token = "";
        try {
            SharedPreferences sp = SpUtils.get(BaseApp.getInstance(), SpUtils.getStorageName(Variables.getInstance().getJid()));
            String json = sp.getString("upload_file_token", "");
            if (TextUtils.isEmpty(json)) {
                XmppManager.getInstance().getUpFileAuthorizationToken();
                return;
            }
            // A malformed token string or a null bean throws, and the outer catch ends the run.
            ObtainTokenBean bean = JSON.parseObject(json, ObtainTokenBean.class);
            token = bean.getToken();
            File file = new File(CrashHandler.getInstance().getPath());
            if (!file.exists()) {
                BLog.i(TAG, "没有异常log");
                return;
            }
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }

            // At most five files go per run, taken in listFiles order, which the platform does not
            // sort; with 8 files, the first 5 listed are sent.
            long max = files.length > 5 ? 5 : files.length;
            for (int i = 0; i < max; i++) {
                File logFile = files[i];
                HttpManager.newUpFile(token, logFile.getName(), logFile.getAbsolutePath(), "text/plain", new HttpCallBack<String>() {
                    @Override
                    public void success(String t) {
                        BLog.i(TAG, "上传log到服务器成功");
                        // The string returned by the file upload and the file's name make up the
                        // second request, and the File is handed to UploadLogCallBack.
                        HttpManager.uploadLog(new UploadLogBean(t, logFile.getName()), new UploadLogCallBack(logFile));
                    }

                    @Override
                    public void fail(String msg) {
                        BLog.i(TAG, "上传log失败：" + msg);

                    }
                }, "test_token", null);
            }

        } catch (Exception e) {
            // Any failure, such as a missing log path or a bad token, ends the run with only a
            // stack trace.
            e.printStackTrace();
        }
    }
}

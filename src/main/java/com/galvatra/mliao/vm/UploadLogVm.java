/*
 * Sends crash log files from CrashHandler's directory to the server on a background thread. upload
 * starts a new Thread that uses this object as its Runnable. run lists the directory and, for up
 * to five files, uploads each file as text/plain. When an upload succeeds, it registers the file
 * by posting an UploadLogBean built from the upload response and the file name, with an
 * UploadLogCallBack that holds that file. A missing directory, failed uploads and exceptions are
 * only logged.
 */
package com.galvatra.mliao.vm;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.bean.UploadLogBean;
import com.galvatra.mliao.http.HttpManager;
import com.galvatra.mliao.http.callback.HttpCallBack;
import com.galvatra.mliao.http.callback.UploadLogCallBack;
import com.galvatra.mliao.util.CrashHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class UploadLogVm extends BaseVm implements Runnable {
    private static final String TAG = "UploadLogVm";
    public static ChangeQuickRedirect changeQuickRedirect;

    public void upload() {
        // Each call starts a new thread that runs run(), which keeps the file listing and upload
        // calls off the caller's thread.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8448, new Class[0], Void.TYPE).isSupported) {
            (new Thread(this)).start();
        }
    }

    public void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8449, new Class[0], Void.TYPE).isSupported) {
            try {
                File root = new File(CrashHandler.getInstance().getPath());
                if (!root.exists()) {
                    BLog.i("UploadLogVm", "没有异常log");
                    return;
                }

                // listFiles returns null when the path is not a directory or cannot be read. Its
                // order is unspecified, so no name or age rule picks which five files are sent.
                File[] files = root.listFiles();
                if (files != null) {
                    // upload at most five log files
                    long length = files.length > 5 ? 5L : (long) files.length;

                    for (int i = 0; (long) i < length; ++i) {
                        // logFile is final so the anonymous callback can still use this file after
                        // the loop moves on.
                        final File logFile = files[i];
                        HttpManager.newUpFile(logFile.getName(), logFile.getAbsolutePath(), "text/plain", new HttpCallBack<String>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void success(String s) {
                                if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 8450, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    BLog.i("UploadLogVm", "上传log到服务器成功");
                                    // The string returned by the file upload is paired with the
                                    // file name and reported through uploadLog. What happens to
                                    // the File is handled inside UploadLogCallBack.
                                    UploadLogBean bean = new UploadLogBean(s, logFile.getName());
                                    HttpManager.uploadLog(bean, new UploadLogCallBack(logFile));
                                }
                            }

                            public void fail(String msg) {
                                if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 8451, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    // A failed upload is only logged; no retry is made here.
                                    BLog.i("UploadLogVm", "上传log失败：" + msg);
                                }
                            }
                        }, "test_token", null);
                    }
                }
            } catch (Exception e) {
                // Any exception while listing files or starting uploads ends the loop and is
                // printed. Uploads already started still finish through their callbacks.
                e.printStackTrace();
            }

        }
    }
}

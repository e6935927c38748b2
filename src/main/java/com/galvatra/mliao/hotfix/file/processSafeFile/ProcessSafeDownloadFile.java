/*
 * Downloads a patch file from a URL into a local file through OkHttpUtils, as an operation of the
 * ProcessSafeOperateAbstract base. The constructor stores the client, target file and URL; operate
 * runs the download, and getLockPath reports the target file's absolute path as the lock path.
 * Each method first asks the Robust patch proxy whether a patched version is active and returns
 * that result if so.
 */
package com.galvatra.mliao.hotfix.file.processSafeFile;

import android.util.Log;

import com.galvatra.mliao.hotfix.PatchManipulateImp;
import com.galvatra.mliao.hotfix.file.OkHttpUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * 本类用于安全的补丁文件下载
 */
public class ProcessSafeDownloadFile extends ProcessSafeOperateAbstract<Boolean> {
    /**
     * Redirect hook passed to every PatchProxy.proxy call in this class; when the proxy reports
     * the call as supported, the patched result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private OkHttpClient okHttpClient;
    private File file;
    private String url;

    public ProcessSafeDownloadFile(OkHttpClient okHttpClient, File file, String url) {
        this.okHttpClient = okHttpClient;
        this.url = url;
        this.file = file;
    }

    @Override
    public Boolean operate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3200, new Class[0],
                Boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean isDownloaded = false;
        try {
            // Any exception from the download is printed and leaves the result false, so download
            // errors do not propagate and true means only that the helper reported success.
            isDownloaded = OkHttpUtils.simpleDownload(okHttpClient, url, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDownloaded;
    }

    @Override
    public String getLockPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3201, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Wrapping the path in a new File gives the same absolute path as the target file, which
        // is logged under the hotfix tag and returned.
        File localFiile = new File(file.getAbsolutePath());
        Log.d(PatchManipulateImp.TAG, "补丁文件的本地路径是：" + localFiile);
        return localFiile.getAbsolutePath();
    }
}

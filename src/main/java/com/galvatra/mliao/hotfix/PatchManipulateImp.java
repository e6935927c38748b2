/*
 * Supplies the Robust patch loader with its patch list and patch files, and verifies each patch.
 * fetchPatchList starts from the locally stored list for the current APK hash. When the server
 * returns a list that differs by name, that list replaces the local one. It then fills in paths
 * and returns the accumulated patches field. The loader afterwards calls ensurePatchExist to
 * download each file into the app's patch directory, and verifyPatch to check it and copy it to
 * its temp path. Progress and errors go through the static realCallBack, which the constructor
 * also hands to the crash handler.
 */
package com.galvatra.mliao.hotfix;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.galvatra.mliao.global.HostManager;
import com.galvatra.mliao.hotfix.file.OkHttpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchManipulate;
import com.meituan.robust.RobustApkHashUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.OkHttpClient;

/**
 * 远程补丁列表获取与本地补丁列表获取的具体实现类
 */
public class PatchManipulateImp extends PatchManipulate {
    /**
     * Set to true whenever an instance is constructed, and cleared only when verifyPatch fails to
     * copy a patch; it is shared across all instances and threads.
     */
    public static volatile boolean isFixing;
    public static String TAG = "robust";
    /**
     * Created lazily and never cleared here, so it accumulates across fetchPatchList calls on the
     * same instance.
     */
    private ArrayList<Patch> patches;
    /**
     * 需要请求服务器接口，自行设置属性值
     */

    private String robustApkHash = "c2e752bed76cd270d218c6ad9de4d6f9";//设置一个默认的初始值
    private OkHttpClient okHttpClient;
    /**
     * Static, so every instance reports to the callback of the most recent instance that assigned
     * it; the no-argument constructor leaves it unchanged.
     */
    static RobustCallBackImp realCallBack;
    private String appVersion;
    private String us;

    /**
     * Leaves okHttpClient null and registers no crash handler.
     */
    public PatchManipulateImp() {
        isFixing = true;
    }

    public PatchManipulateImp(Context context, RobustCallBackImp callback, String appVersion, String us) {
        isFixing = true;
        // Assigned before initCrashHandler runs, because that method reads this static field to
        // pass the callback on.
        realCallBack = callback;
        robustApkHash = RobustApkHashUtils.readRobustApkHash(context);
        // Falls back to the fixed default when no hash can be read from the APK, so the server
        // query and the local lookup always have a key.
        if (TextUtils.isEmpty(robustApkHash)) {
            robustApkHash = "c2e752bed76cd270d218c6ad9de4d6f9";
        }
        Log.e("PatchManipulateImp", "robustApkHash:" + robustApkHash);
        okHttpClient = new OkHttpClient();
        this.appVersion = appVersion;
        this.us = us;

        initCrashHandler(context);// 初始化CrashHandler

        Log.i(TAG, "robustApkHash = " + robustApkHash);
    }

    /**
     * 修正hash，仅在debug构建类型下生效
     */
    public void setAppHash(String appHash) {
        if ("release".equals("debug")) {
            robustApkHash = appHash;
        }
    }

    /**
     * 注册崩溃处理器
     */
    private void initCrashHandler(Context context) {
        RobustCrashHandler robustCrashHandler = new RobustCrashHandler(context, realCallBack);
        robustCrashHandler.setDefaultUncaughtExceptionHandlerSelf();
    }

    private String getUrl() {
        // getIp already ends in '?', so appending app_hash=<hash> produces a single query
        // parameter.
        StringBuffer stringBuffer = new StringBuffer(getIp());
        stringBuffer.append("app_hash=").append(robustApkHash);
        return stringBuffer.toString();
    }

    /**
     * 获取本地补丁列表，联网时用服务器的补丁列表更新本地列表，
     * 最后汇总为可用的补丁列表patches返回
     */
    @Override
    public ArrayList<Patch> fetchPatchList(final Context context) {
        if (patches == null) {
            patches = new ArrayList<Patch>();
        }
        if (TextUtils.isEmpty(robustApkHash)) {
            throw new NullPointerException("当前模式是debug模式，请先初始化一个appHash. 调用方法setAppHash");
        }
        PatchHelper.getInstance(context);
        //获取本地的补丁列表
        ArrayList<PathModel> localCacheSize = PatchHelper.getLocalValidPatchList(robustApkHash);
        if (localCacheSize == null) localCacheSize = new ArrayList<PathModel>();
        Log.d(TAG, "localCacheSize.size() = " + localCacheSize.size());

        //通知客户端第一次从本地拿到补丁列表
        onPatchListFetched(true, true);
        try {
            //获取服务器的补丁列表
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appHash", robustApkHash);
            String responsePatches = OkHttpUtils.simpleGet(okHttpClient, getUrl());
            ArrayList<PathModel> serverPatch;
            // An empty response, or one without data entries, leaves the local list untouched.
            if (!TextUtils.isEmpty(responsePatches)) {

                Gson gs = new Gson();
                PatchBean patchBean = gs.fromJson(responsePatches, new TypeToken<PatchBean>() {
                }.getType());
                if (patchBean != null && patchBean.getData() != null && patchBean.getData().size() > 0) {
                    serverPatch = patchBean.getData();
                    Log.d(TAG, "serverList.size() = " + serverPatch.size());
                    Iterator<PathModel> iterator = serverPatch.iterator();
                    while (iterator.hasNext()) {
                        Patch patch = iterator.next();
                        PathModel pathModel = (PathModel) patch;
                        if (pathModel != null) {
                            pathModel.setAppHash(pathModel.getAppHash());
                        }
                        // Server entries whose names resolve outside the patch directory are
                        // dropped before the comparison, so they never reach local storage.
                        if (!isInPatchDir(getPatchDirPath(context), patch.getName())) {
                            Log.d(TAG, "invalid patch name: " + patch.getName());
                            iterator.remove();
                            continue;
                        }
                        patch.setLocalPath(getPatchDirPath(context) + patch.getName());
                    }
                    // If every entry was dropped above, the now-empty server list still replaces a
                    // non-empty local list, because the two no longer contain each other.
                    verificationPaths(context, localCacheSize, serverPatch);
                } else {
                    Log.d(TAG, "serverList = is null");
                }
            }
        } catch (IOException e) {
            exceptionNotify(e, "class:PatchManipulateImpl method:fetchPatchList");
            onPatchListFetched(false, OkHttpUtils.isNetworkConnected(context));
        }

        // Runs whether or not the request succeeded, and merges whichever list localCacheSize
        // holds at this point.
        setInfoAndMergePatches(context, localCacheSize);
        Log.d(TAG, "可使用的补丁个数" + patches.size());
        return patches;
    }

    /**
     * Compares the lists in both directions with containsAll, which uses PathModel.equals and so
     * matches by name only. For example, local {a, b} and server {a} differ, so the local list
     * becomes {a} and the server list is queued for saving. The same names in any order cause no
     * write.
     */
    private void verificationPaths(Context context, ArrayList<PathModel> localCacheSize,
                                   ArrayList<PathModel> serverPatch) {

        if (!localCacheSize.containsAll(serverPatch) || !serverPatch.containsAll(localCacheSize)) {
            //保存
            localCacheSize.clear();
            localCacheSize.addAll(serverPatch);
            PatchHelper.getInstance(context).updateLocalPatchListDelay(serverPatch, robustApkHash);
        }
    }

    /**
     * 设置一些额外的信息，比如补丁文件的路径，并汇总到patches
     */
    private void setInfoAndMergePatches(Context context, ArrayList<PathModel> localCacheSize) {

        if (localCacheSize == null || localCacheSize.isEmpty()) {
            return;
        }

        for (PathModel localPatch : localCacheSize) {

            // Stored entries whose names escape the patch directory are skipped, not removed from
            // the list.
            if (!isInPatchDir(getPatchDirPath(context), localPatch.getName())) {
                continue;
            }
            localPatch.setLocalPath(getPatchDirPath(context) + localPatch.getName());
            // verifyPatch copies the file to this temp path; for example, files/patch/p1 is copied
            // to files/patch/p1_temp.
            localPatch.setTempPath(getPatchDirPath(context) + localPatch.getName() + "_temp");
            localPatch.setUrl(getPatchIp() + localPatch.getUrl());
            localPatch.setAppHash(robustApkHash);
            // A missing or empty info class name falls back to the app's fixed PatchesInfoImpl.
            if (localPatch.getPatchesInfoImplClassFullName() == null || "".equals(localPatch.getPatchesInfoImplClassFullName())) {
                localPatch.setPatchesInfoImplClassFullName("com.galvatra.mliao.robust.PatchesInfoImpl");
            }
            // Entries are matched by local path, so calling fetchPatchList again on the same
            // instance does not add the same file twice.
            if (!isPatchesContains(localPatch)) {
                patches.add(localPatch);
            }
        }
    }


    /**
     * 校验补丁，并将补丁文件复制到临时路径，复制失败则视为不可用
     */
    @Override
    public boolean verifyPatch(Context context, Patch patch) {
        //校验补丁
        boolean success = VerifyUtils.verifyPatch(patch, context);
        Log.i("PatchManipulateImp", "verifyPatch :" + context.getCacheDir() + File.separator + "robust" + File.separator + "patch");
        // The copy runs even when verification failed. A copy failure, including a missing source,
        // returns false in place of the verification result and clears isFixing.
        try {
            copy(patch.getLocalPath(), patch.getTempPath());
        } catch (Exception e) {
            e.printStackTrace();
            isFixing = false;
            return false;
        }
        return success;
    }

    private void copy(String src, String dst) throws IOException {
        File srcFile = new File(src);
        if (!srcFile.exists()) {
            // Thrown as a RuntimeException rather than an IOException; verifyPatch catches both
            // through its Exception handler.
            throw new RuntimeException("source patch does not exist ");
        }
        File dstFile = new File(dst);
        // Creates every missing parent directory, unlike ensureDirExist, which creates only one
        // level.
        if (!dstFile.getParentFile().exists()) {
            dstFile.getParentFile().mkdirs();
        }
        InputStream in = new FileInputStream(srcFile);
        try {
            OutputStream out = new FileOutputStream(dstFile);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // Stops when read returns -1 at end of stream; the finally blocks close both
                // streams, in reverse order, even if writing fails.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * 从服务器下载补丁到本地路径
     */
    @Override
    public boolean ensurePatchExist(Patch patch) {
        File file = new File(patch.getLocalPath());
        boolean success = false;
        try {
            // Any exception is logged and treated as a failed download.
            success = OkHttpUtils.simpleDownload(okHttpClient, patch.getUrl(), file);
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
        // Always reported with isNet set to true, whether or not the download succeeded.
        onPatchFetched(success, true, patch);
        return success;
    }

    public static String getPatchDirPath(Context context) {
        // Ends with a separator so callers can append a patch name directly; the directory is
        // created on each call if it is missing.
        String ret = context.getFilesDir() + File.separator
                + "patch" + File.separator;
        ensureDirExist(ret);
        return ret;
    }

    /**
     * 根据PatchList中是否含有某一个Patch来判定当前补丁是否存在PatchList中
     */
    private boolean isPatchesContains(Patch patch) {
        for (Patch oldPatch : patches) {
            if (TextUtils.equals(patch.getLocalPath(), oldPatch.getLocalPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resolves both paths canonically and then checks the prefix, so a name like ../x, or one that
     * follows a link out of the directory, returns false; any resolution error also returns false.
     */
    private static boolean isInPatchDir(String dirPath, String name) {
        try {
            String dir = new File(dirPath).getCanonicalPath() + File.separator;
            String path = new File(dirPath + name).getCanonicalPath();
            return path.startsWith(dir);
        } catch (IOException e) {
            return false;
        }
    }

    private static void ensureDirExist(String src) {
        File dir = new File(src);
        if (!dir.exists()) {
            dir.mkdir();
        }
    }

    /**
     * Throwables from the callback are logged and swallowed, so a failing notification never
     * interrupts fetching.
     */
    private void onPatchListFetched(boolean result, boolean isOnline) {
        try {
            if (realCallBack != null) {
                realCallBack.onPatchListFetched(result, isOnline, null);
            }
        } catch (Throwable t) {
            Log.e(TAG, t.getMessage());
        }
    }

    private void exceptionNotify(Throwable t, String where) {
        try {
            if (realCallBack != null) {
                realCallBack.exceptionNotify(t, where);

            }
        } catch (Throwable t2) {
            Log.e(TAG, t2.getMessage());
        }
    }

    /**
     * Unlike the other notifiers, this one lets exceptions from the callback propagate to the
     * caller of ensurePatchExist.
     */
    private void onPatchFetched(boolean result, boolean isNet, Patch patch) {
        if (realCallBack != null) {
            realCallBack.onPatchFetched(result, isNet, patch);
        }
    }

    private String getIp() {
        return HostManager.getInstance().getLogHost() + "backend_manager_server/get_hot_update_patch?";
    }

    private String getPatchIp() {
        return "";
    }
}

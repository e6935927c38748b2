/*
 * Collects exception details and appends them to a single log file in the upload-log directory,
 * and uploads qualifying log files from that directory. handleException fills a sorted map with
 * time, URL, app version, device and IP, then appends those entries and the stack traces of the
 * exception chain. saveToken2File appends raw text to the same file. The constructor starts a
 * background public-IP lookup, so reports written before it finishes carry an empty IP. upload()
 * runs on a new thread: it needs the cached upload token and filters candidate files by name, size
 * and age. It uploads each remaining file, reports the resulting URL, and deletes the file.
 */
package com.valdator.mchatmessenger.global;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.bean.UploadLogBean;
import com.valdator.mchatmessenger.http.HttpManager;
import com.valdator.mchatmessenger.http.callback.HttpCallBack;
import com.valdator.mchatmessenger.http.callback.UploadLogCallBack;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.PathNewUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.teltano.bxlib.log.BLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadLogManager {
    public static final String TAG = "UploadLogManager";
    private static UploadLogManager instance;
    /**
     * Both writers append to this one file name inside path.
     */
    public static final String LOG_NAME = "upload_mchat_time.log";

    /**
     * Sorted keys mean the file lists entries alphabetically. The map persists across calls and
     * keys are overwritten, so a key not set in a later call, such as versionName when the package
     * lookup fails, keeps its earlier value.
     */
    private TreeMap<String, String> infos;

    private DateFormat formatter;

    private String path;

    private Context mContext;
    /**
     * Written by the GetNetIp thread and read by collectDeviceInfo. It stays empty until the
     * lookup succeeds.
     */
    public String ip_addr;

    private UploadLogManager() {
        infos = new TreeMap<>();
        formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        ip_addr = "";
        // Resolved once at construction, and used by both writers and the uploader.
        path = PathNewUtils.getDirPath(PathNewUtils.DirType.UPLOAD_LOG).getAbsolutePath();
        mContext = BaseApp.getInstance();
        GetNetIp();
    }

    public static UploadLogManager getInstance() {
        if (instance == null) {
            instance = new UploadLogManager();
        }
        return instance;
    }

    /**
     * Replaces the context that handleException passes to collectDeviceInfo.
     */
    public void init(Context context) {
        mContext = context;
    }

    /**
     * Returns false only for a null throwable. A failed file write still returns true, because the
     * result of saveCatchInfo2File is ignored.
     */
    public boolean handleException(Throwable e, String url) {
        if (e == null) {
            return false;
        }
        collectDeviceInfo(mContext, url);
        saveCatchInfo2File(e);
        return true;
    }

    /**
     * 收集软件相关信息，如版本号，手机型号等信息
     *
     * @param ctx 上下文
     */

    public void collectDeviceInfo(Context ctx, String url) {
        // 保存， 崩溃的时间
        infos.put("time", new Date().toString());
        // A null URL is stored as an empty string.
        if (url == null) {
            url = "";
        }
        // 崩溃时的URL 地址
        infos.put("URL", url);
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A null versionName is stored as the text "null".
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "an error occured when collect package info", e);
        }

        infos.put("MODEL", Build.MODEL);
        // Replaces the value put just above, so the entry becomes "manufacturer:model".
        infos.put("MODEL", android.os.Build.MANUFACTURER + ":" + android.os.Build.MODEL);
        infos.put("SDK_INT", Build.VERSION.SDK_INT + "");
        infos.put("IP", ip_addr);

    }

    /**
     * token错误信息写入日志文件
     */
    public String saveToken2File(String tokenErr){
        // Appends the text exactly as given, with no newline or timestamp. Returns LOG_NAME on
        // success or null on any failure.
        String token = tokenErr;
        try {
            formatter.format(new Date());
            String path = this.path;
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File logFile = new File(path, LOG_NAME);
            BLog.i("LOG_FILE_PATH",  "save Log file path: " + logFile.getAbsolutePath());
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            // The second argument opens the file in append mode, so earlier content is kept.
            FileOutputStream fos = new FileOutputStream(logFile, true);
            fos.write(token.getBytes());
            fos.close();
            return LOG_NAME;
        } catch (Exception e) {
            Log.e(TAG, "an error occured while writing file...", e);
        }
        return null;
    }

    public boolean deleteLogFile(){
        // Returns false when the file is absent or cannot be deleted.
        File logFile = new File(getLogPath());
        if (logFile.exists()){
            return logFile.delete();
        }
        return false;
    }

    /**
     * 保存错误信息到文件中
     *
     * @return 返回文件名称, 便于将文件传送到服务器
     */
    private String saveCatchInfo2File(Throwable ex) {

        // Writes one "key=value" line per entry in key order, such as "IP=" followed by
        // "MODEL=...", before the stack traces.
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        ex.printStackTrace(pw);
        // Walks the getCause chain and prints each cause's trace after the top-level one.
        Throwable cause = ex.getCause();
        // 循环着把所有的异常信息写入writer中
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();// 记得关闭
        String res = writer.toString();
        sb.append(res).append("\n");
        try {
            System.currentTimeMillis();
            formatter.format(new Date());
            String path = this.path;
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File logFile = new File(path, LOG_NAME);
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            // Append mode lets repeated exceptions accumulate in the same file.
            FileOutputStream fos = new FileOutputStream(logFile, true);
            fos.write(sb.toString().getBytes());
            fos.close();
            return LOG_NAME;
        } catch (Exception e) {
            Log.e(TAG, "an error occured while writing file...", e);
        }
        return null;
    }

    public String getPath() {
        return path;
    }

    public String getLogPath() {
        return new File(path, LOG_NAME).getAbsolutePath();
    }

    public void upload() {
        // Each call starts a separate thread.
        new UploadThread().upload();
    }

    public class UploadThread implements Runnable {
        private static final String TAG = "UploadThread";

        public void upload() {
            new Thread(this).start();
        }

        @Override
        public void run() {
            try {
                //  上传token
                String upToken = SpUtils.get(BaseApp.getInstance(), SpUtils.getStorageName(Variables.getInstance().getJid()))
                        .getString("upload_file_token", "");
                // With no cached token, the run only requests one and stops. A later run can use
                // it once the token reply has been stored under this preference key.
                if (TextUtils.isEmpty(upToken)) {
                    // 重新获取 token
                    XmppManager.getInstance().getUpFileAuthorizationToken();
                    return;
                }
                ObtainTokenBean tokenBean = JSON.parseObject(upToken, ObtainTokenBean.class);
                String uploadToken = tokenBean.getToken();

                File dir = new File(getPath());
                if (!dir.exists()) {
                    BLog.i(TAG, "没有异常log");
                    return;
                }

                // listFiles returns null when path is not a readable directory.
                File[] files = dir.listFiles();
                if (files == null) {
                    return;
                }
                // At most the first five entries from listFiles are examined, in the order
                // listFiles returns them, which is unspecified. Example: with 8 files where only
                // the last 3 match the name filter, this run uploads nothing.
                long len = (files.length > 5) ? 5 : files.length;
                for (int i = 0; i < len; i++) {
                    File logFile = files[i];
                    if (!logFile.exists() || TextUtils.isEmpty(logFile.getName())) {
                        continue;
                    }
                    // Only file names containing the fixed marker string are uploaded.
                    if (!logFile.getName().contains("jsmith")){
                        continue;
                    }
                    try {
                        BLog.d(TAG, "logFileName: " + logFile.getName() + ", length: " + logFile.length() + ", lastModified: " + logFile.lastModified() + ", currentTime: " + System.currentTimeMillis() + ", --: " + (System.currentTimeMillis() - logFile.lastModified()));
                        // 文件较小且未超过12小时的暂不上传
                        if (logFile.length() < 3 * 1024 && System.currentTimeMillis() - logFile.lastModified() < 12 * 60 * 60 * 1000) {
                            continue;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // The upload is asynchronous, so results arrive in the callback after this
                    // loop may have moved on.
                    HttpManager.newUpFile(uploadToken, logFile.getName(), logFile.getAbsolutePath(), "text/plain", new HttpCallBack<String>() {
                        @Override
                        public void success(String url) {
                            BLog.i(TAG, "上传log到服务器成功");
                            // The URL is reported to the server, then the local file is deleted
                            // without waiting for that report's result.
                            HttpManager.uploadLog(new UploadLogBean(url, logFile.getName()), new UploadLogCallBack(logFile));
                            File file = new File(logFile.getAbsolutePath());
                            if (file.exists()) {
                                file.delete();
                                BLog.i(TAG, "上传log到服务器成功  删除文件" + logFile.getName());
                            }

                        }

                        @Override
                        public void fail(String err) {
                            // After a failed upload the file stays in place for a later run.
                            BLog.i(TAG, "上传log失败：" + err);
                        }
                    }, "test_token", null);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Prefers the IP carried by the upgrade bean. Otherwise it queries a public IP lookup service
     * and reads the "cip" field. A non-200 response, no braces in the reply, or an IOException
     * leaves ip_addr unchanged.
     */
    public void GetNetIp() {
        new Thread() {
            @Override
            public void run() {
                try {
                    String ip = "";

                    //获取ip
                    if (Variables.getInstance().getBean() != null) {
                        ip = Variables.getInstance().getBean().getIp();
                        if (!ip.isEmpty()) {
                            ip_addr = ip;
                            return;
                        }
                    }

                    //  获取返回IP
                    URL infoUrl = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
                    HttpURLConnection httpConnection = (HttpURLConnection) infoUrl.openConnection();
                    InputStream inputStream;
                    int responseCode = httpConnection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        inputStream = httpConnection.getInputStream();
                    } else {
                        return;
                    }
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
                    StringBuilder builder = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        builder.append(line + "\n");
                    }
                    inputStream.close();

                    // The reply wraps a JSON object in script text. The slice runs from the first
                    // "{" to the first "}" inclusive, which suits only a flat object.
                    int indexBegin = builder.indexOf("{");
                    int indexEnd = builder.indexOf("}");
                    if (indexBegin == -1 || indexEnd == -1) {
                        return;
                    }
                    String json = builder.substring(indexBegin, indexEnd + 1);
                    if (json != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // optString returns "" when "cip" is absent, which sets ip_addr to
                            // empty.
                            ip = jsonObject.optString("cip");
                            ip_addr = ip;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    return;

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }
}

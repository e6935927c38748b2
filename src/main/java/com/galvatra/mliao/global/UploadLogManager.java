/*
 * Records crash reports as local log files and later uploads them in the background.
 * handleException fills the shared infos map with app and device details, then writes those lines
 * plus the throwable's stack traces to a timestamped file under the app's files directory. upload
 * starts a thread that looks at up to five files in that directory and sends each one that is
 * large or old enough, in two HTTP steps through HttpManager. The singleton's constructor starts
 * an asynchronous IP lookup, so ip_addr may still be empty when the first report is written. infos
 * keeps its entries between calls, and each key is overwritten on reuse.
 */
package com.galvatra.mliao.global;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import android.util.Log;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.bean.UploadLogBean;
import com.galvatra.mliao.http.HttpManager;
import com.galvatra.mliao.http.callback.HttpCallBack;
import com.galvatra.mliao.http.callback.UploadLogCallBack;
import com.galvatra.mliao.ui.BaseApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadLogManager {
    /**
     * Created lazily by the first getInstance call and shared after that.
     */
    private static UploadLogManager instance;
    /**
     * Sorted by String order, so uppercase keys come first: IP, MODEL, SDK_INT, URL, time,
     * versionCode, versionName.
     */
    private TreeMap<String,String> infos=new TreeMap<>();
    private  Context mContext;
    /**
     * T and Z are quoted literals. The value is the device's local time to the millisecond, and it
     * names each log file, so two reports within the same millisecond share one file.
     */
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    /**
     * Filled in by the background thread from GetNetIp. It stays empty if that lookup has not
     * finished or has failed.
     */
    public String ip_addr = "";
    private String path;
    private UploadLogManager(){
        mContext= BaseApp.getInstance();
        // Ends with a separator, so file names can be appended to it directly.
        path = new File(mContext.getFilesDir(), "uploadlog").getAbsolutePath() + "/";
        GetNetIp();
    }

    public static UploadLogManager getInstance() {
        if(instance == null){
            instance = new UploadLogManager();
        }
        return instance;
    }

    /**
     * Replaces the context taken from BaseApp in the constructor. handleException passes this
     * context to collectDeviceInfo.
     */
    public void init(Context context){
        mContext = context;
    }

    /**
     * 收集设备信息并将异常保存到日志文件
     * @param ex
     * @return
     */
    public boolean handleException(Throwable ex, String url) {
        // A null throwable writes nothing and returns false.
        if (ex == null) {
            return false;
        }
        //收集设备参数信息
        collectDeviceInfo(mContext, url);
        //保存日志文件
        saveCatchInfo2File(ex);
        return true;
    }

    /**
     * 收集设备参数信息
     * @param ctx
     */
    public void collectDeviceInfo(Context ctx,String url){
        infos.put("time",new Date().toString());
        infos.put("URL",url == null ? "" : url);
        try {
            PackageManager pm=ctx.getPackageManager();
            PackageInfo pi=pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if(pi !=null){
                // A missing versionName is stored as the text "null".
                String versionName=pi.versionName==null?"null":pi.versionName;
                String versionCode=pi.versionCode + "";
                infos.put("versionName",versionName);
                infos.put("versionCode",versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On failure, the version entries from an earlier call stay in infos.
            Log.e(TAG, "an error occured when collect package info", e);
        }
        infos.put("MODEL",Build.MODEL);
        // Overwrites the value put on the line above, so MODEL ends up as MANUFACTURER:MODEL.
        infos.put("MODEL",Build.MANUFACTURER+":"+Build.MODEL);
        infos.put("SDK_INT",Build.VERSION.SDK_INT+"");
        // Takes whatever the IP lookup has stored so far, possibly an empty string.
        infos.put("IP",ip_addr);
    }

    public static final String TAG = "UploadLogManager";

    /**
     * 保存错误日志到文件中
     * @param ex
     * @return 返回文件名
     */
    private String saveCatchInfo2File(Throwable ex) {

        // Each entry becomes one "key=value" line, in the map's sorted key order.
        StringBuffer sb=new StringBuffer();
        for (Map.Entry<String,String> entry:infos.entrySet()) {
            String key=entry.getKey();
            String value=entry.getValue();
            sb.append(key+"="+value+"\n");
        }

        Writer writer=new StringWriter();
        PrintWriter pw=new PrintWriter(writer);
        // After the full trace, the loop prints each cause's own trace in turn, down to the root
        // cause.
        ex.printStackTrace(pw);
        Throwable cause=ex.getCause();
        while(cause!=null){
            cause.printStackTrace(pw);
            cause=cause.getCause();
        }
        pw.close();
        String result=writer.toString();
        sb.append(result);

        try{
            long timestamp=System.currentTimeMillis();
            String time=formatter.format(new Date());
            String fileName="upload_"+time + ".log";
            String file_path = path;
            File dir = new File(file_path);
            if(!dir.exists()){
                dir.mkdirs();
            }
            File file = new File(file_path + fileName);
            if(!file.exists()){
                file.createNewFile();
            }
            // Opens in append mode, so a file name that already exists gets this report added at
            // its end.
            FileOutputStream fos = new FileOutputStream(file,true);
            fos.write(sb.toString().getBytes());
            fos.close();
            // Returns only the file name, not the full path. Any exception while writing leads to
            // null instead.
            return fileName;
        }catch(Exception e){
            Log.e(TAG, "an error occured while writing file...", e);
        }
        return null;

    }

    public String getPath(){
        return path;
    }

    /**
     * Each call starts a new thread.
     */
    public void upload(){
        new UploadThread().upload();
    }
    /**
     * A non-static inner class, so it reads the directory through the outer instance's getPath.
     */
    public class UploadThread implements Runnable {
        private static final String TAG = "UploadThread";
        public void upload(){
            new Thread(this).start();
        }
        @Override
        public void run() {
            try {
                File rootFile = new File(getPath());
                if (!rootFile.exists()) {
                    BLog.i(TAG, "没有异常log");
                    return;
                }
                // listFiles returns null if the path is not a directory or cannot be read, and it
                // promises no order.
                File logFiles[] = rootFile.listFiles();
                if (logFiles == null ){
                    return;
                }
                // Caps the work at five files per run: with 8 files, only the first 5 returned are
                // checked, and the rest wait for a later upload call.
                long length = logFiles.length > 5 ? 5 : logFiles.length;
                for (int i = 0; i < length; i++) {
                    File logFile = logFiles[i];
                    if(!logFile.exists()){
                        continue;
                    }
                    // A file qualifies if it is at least 3072 bytes or was last modified
                    // 43,200,000 ms (12 hours) ago or earlier. Smaller, newer files are left for a
                    // later run.
                    if (logFile.length() >= 3 * 1024
                            || (System.currentTimeMillis()
                            - logFile.lastModified()) >= 12 * 3600 * 1000) {// 12小时,
                        // First step: upload the file content. On success, the returned data and
                        // the file name go to a second request that records the log.
                        HttpManager.newUpFile(logFile.getName(), logFile.getAbsolutePath(), "text/plain",
                                new HttpCallBack<String>() {
                                    @Override
                                    public void success(String data) {
                                        BLog.i(TAG, "上传log到服务器成功");
                                        UploadLogBean bean = new UploadLogBean(data,
                                                logFile.getName());
                                        // UploadLogCallBack receives the File object itself, so it
                                        // handles the outcome for this exact file.
                                        HttpManager.uploadLog(bean, new UploadLogCallBack(logFile));
                                    }

                                    @Override
                                    public void fail(String failMsg) {
                                        // On failure the file stays in the directory, so the next
                                        // run checks it again.
                                        BLog.i(TAG, "上传log失败：" + failMsg);
                                    }
                                }, "test_token", null);
                    }
                }
            }catch (Exception e){
                // Any exception ends this run, and the files not yet reached wait for the next
                // call.
                e.printStackTrace();
            }
        }
    }



    /**
     * 获得当前IP地址
     */
    public void GetNetIp() {
        // Runs on its own thread, and the result appears in ip_addr whenever the lookup finishes.
        new Thread(){

            public void run() {
                HttpURLConnection connection = null;

                URL infoUrl = null;
                InputStream inStream = null;
                try {

                    infoUrl = new URL("http://pv.sohu.com/cityjson?ie=utf-8");

                    URLConnection connection2 = infoUrl.openConnection();
                    connection = (HttpURLConnection) connection2;

                    int responseCode = connection.getResponseCode();
                    // Any other response code leaves ip_addr unchanged.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        inStream = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "utf-8"));
                        StringBuilder strber = new StringBuilder();
                        String line = null;
                        while ((line = reader.readLine()) != null)
                            strber.append(line + "\n");
                        inStream.close();
                        // Cuts from the first { to the first }: text like prefix {"cip":"a"};
                        // gives {"cip":"a"}. A nested object would be cut short.
                        int start = strber.indexOf("{");
                        int end = strber.indexOf("}");
                        if (start != -1 && end != -1) {
                            String jsonString = strber.substring(start, end + 1);
                            if (jsonString != null) {

                                try {
                                    JSONObject jsonObject = new JSONObject(jsonString);
                                    // optString gives an empty string when cip is missing.
                                    ip_addr = jsonObject.optString("cip");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    return;
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }



}

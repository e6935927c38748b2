/*
 * Builds a call status record and uploads it through a Retrofit service. The constructor starts a
 * thread that fetches the device's public IP into ip_addr and saves it through AgoraEntiy;
 * update() falls back to AgoraEntiy.getIp() when that field is still empty, sets version and
 * platform, fills the sender or receiver side, and enqueues this object as the request. ip_addr is
 * written on that thread and read on the caller's, so the value sent depends on whether the fetch
 * has finished.
 */
package com.galvatra.mliao.agora.floatWindow;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.agora.AgoraEntiy;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.Logger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description:上传状态
 */

public class AgoraUpdate {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public fields form the request given to upAgora; type, start_time, end_time and channel_id
     * are never set here and go out as the caller left them.
     */
    public String ip_addr;
    public String sender_ip;
    public String receiver_ip;
    public String sender_jid;
    public String receiver_jid;
    public String platform;
    public String type;
    public String version;
    public String end_time;
    public String start_time;
    public String channel_id;
    public static final String TAG = "AgoraUpdate";

    public AgoraUpdate() {
        //必须在子线程中执行
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 157, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // GetNetIp blocks on network I/O, which Android refuses on the main thread.
                GetNetIp();
            }
        }).start();

    }

    public void update(boolean isSender) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSender ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 154, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(ip_addr)) {
            ip_addr = AgoraEntiy.getIp();
        }
        // getLocalVersion returns "" when the package is not found.
        version = getLocalVersion() + "";
        platform = "android";

        // Only the side named by isSender gets this IP; its jid is filled from the current user
        // only when empty, and the other side is untouched.
        if (isSender) {
            sender_ip = ip_addr;
            if (TextUtils.isEmpty(sender_jid)) {
                sender_jid = Variables.getInstance().getJid();
            }
        } else {
            receiver_ip = ip_addr;
            if (TextUtils.isEmpty(receiver_jid)) {
                receiver_jid = Variables.getInstance().getJid();
            }
        }
        BLog.i("AgoraUpdate--------", "ip ==============" + ip_addr);
        Call call = RetrofitConfig.upAgoraDate().upAgora(this);
        // Both callbacks only log; the result is not passed back and a failed request is not
        // retried.
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 158, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                BLog.e("-------------", "code ==" + response.code());
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (PatchProxy.proxy(new Object[]{call, t}, this, changeQuickRedirect, false, 159, new Class[]{Call.class, Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                BLog.e("-------------", "code ==" + call);
            }
        });
    }


    /** * 获取版本号 * @return 当前应用的版本号 */
    public String getLocalVersion() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 155, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        String version = "";
        try {
            PackageInfo info = BaseApp.getInstance().getPackageManager().getPackageInfo(BaseApp.getInstance().getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    public void GetNetIp() {
        // 此处必须开启线程处理
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 156, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        URL infoUrl = null;
        InputStream inStream = null;
        String line = "";
        try {
            //获取本地公网IP
            infoUrl = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
            // A non-200 response, an IOException or bad JSON returns quietly and leaves ip_addr as
            // it was.
            URLConnection connection = infoUrl.openConnection();
            HttpURLConnection httpConnection = (HttpURLConnection) connection;
            int responseCode = httpConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inStream = httpConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "utf-8"));
                StringBuilder strber = new StringBuilder();
                while ((line = reader.readLine()) != null)
                    strber.append(line + "\n");
                inStream.close();
                // 从反馈的结果中提取出IP地址
                int start = strber.indexOf("{");
                int end = strber.indexOf("}");
                // Returns when either brace is missing or the first } comes before the first {.
                if (start < 0 || end < start) {
                    return;
                }
                String json = strber.substring(start, end + 1);
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // optString gives "" when cip is absent, which still overwrites ip_addr;
                        // only a non-empty IP is saved.
                        ip_addr = jsonObject.optString("cip");
                        if (!TextUtils.isEmpty(ip_addr)) {
                            AgoraEntiy.saveIp(ip_addr);
                        }
                        Logger.i(TAG, "GetNetIp  ：" + ip_addr);
                        return;
                    } catch (JSONException e) {

                    }
                }
            }
        } catch (IOException e1) {
        }
    }

}

/*
 * Collects details about one call, such as client IP, app version, platform and which side the
 * device was on, and posts the object itself through a Retrofit service. Creating an instance
 * starts a background thread that looks for the device's public IP, saves it through AgoraEntiy
 * and may also store it in ip_addr. update fills the remaining fields and queues the request. If
 * the thread has not set ip_addr by then, the value saved in AgoraEntiy is used instead.
 */
package com.valdator.mchatmessenger.agora.floatWindow;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.valdator.mchatmessenger.agora.AgoraEntiy;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.Logger;
import com.teltano.bxlib.log.BLog;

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

public class AgoraUpdate {

    public static final String TAG = "AgoraUpdate";
    /**
     * Sent as the request body; channel_id, start_time, end_time and type are never set in this
     * class, so callers fill them.
     */
    public String ip_addr, version, platform, sender_jid, sender_ip, receiver_jid, receiver_ip, is_sender, channel_id, start_time, end_time, type;

    public AgoraUpdate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                GetNetIp();
            }
        }).start();
    }

    // 上传数据
    public void update(String mToken, boolean isMime) {
        if (TextUtils.isEmpty(ip_addr)) {
            ip_addr = AgoraEntiy.getIp();
        }
        version = "" + getLocalVersion();
        platform = "android";
        // isMime picks the side: true fills the sender IP and jid and sets is_sender to "1", false
        // fills the receiver side with "0". A jid the caller already set is kept.
        if (isMime) {
            sender_ip = ip_addr;
            is_sender = "1";
            if (TextUtils.isEmpty(sender_jid)) {
                sender_jid = Variables.getInstance().getJid();
            }
        } else {
            receiver_ip = ip_addr;
            is_sender = "0";
            if (TextUtils.isEmpty(receiver_jid)) {
                receiver_jid = Variables.getInstance().getJid();
            }
        }
        BLog.i("AgoraUpdate--------", "ip ==============" + ip_addr);
        // Runs asynchronously; both callbacks only log, so a failed upload is neither retried nor
        // reported.
        RetrofitConfig.upAgoraDate().upAgora(mToken, this).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                BLog.e("-------------", "code ==" + response.code());
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                BLog.e("-------------", "code ==" + call);
            }
        });
    }

    public String getLocalVersion() {
        // Stays empty when the package info cannot be read.
        String versionName = "";
        try {
            PackageInfo packageInfo = BaseApp.getInstance().getPackageManager().getPackageInfo(BaseApp.getInstance().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    // 获取自己手机外网ip
    public void GetNetIp() {
        try {
            // An IP already in the profile bean wins and is saved without a network call. This
            // path leaves ip_addr unset, so update reads the IP back from AgoraEntiy.
            if (Variables.getInstance().getBean() != null) {
                String ip = Variables.getInstance().getBean().getIp();
                if (!ip.isEmpty()) {
                    AgoraEntiy.saveIp(ip);
                    return;
                }
            }
            URL infoUrl = null;
            InputStream inStream = null;
            String line = "";
            // Fallback: fetch a response from an external HTTP service and pull the IP out of it.
            infoUrl = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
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
                //从反馈的结果中提取出IP地址
                int start = strber.indexOf("{");
                int end = strber.indexOf("}");
                String json = (start >= 0 && end > start) ? strber.substring(start, end + 1) : null;
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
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
        } catch (IOException e) {
        }
    }
}

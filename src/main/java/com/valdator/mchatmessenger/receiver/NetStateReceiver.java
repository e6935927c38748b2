/*
 * Tracks whether the device has an active network. register subscribes a new receiver to
 * connectivity and Wi-Fi broadcasts, and each broadcast stores the result in Variables and posts a
 * NetworkRespone on the default EventBus.
 */
package com.valdator.mchatmessenger.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.xmpp.response.NetworkRespone;
import com.teltano.bxlib.log.BLog;

import org.greenrobot.eventbus.EventBus;

public class NetStateReceiver extends BroadcastReceiver {
    private static final String TAG = "NetStateReceiver";

    /**
     * 注册网络状态广播
     */
    public static void register(Context context) {
        // Each call creates and registers another receiver instance, so calling it twice delivers
        // every change twice.
        NetStateReceiver netStateReceiver = new NetStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        context.registerReceiver(netStateReceiver, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action and extras are ignored; any non-null active network counts as
        // online, without checking whether it is actually connected.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo == null) {
            BLog.i(TAG, "当前网络状态:" + false);
            Variables.getInstance().setNetWork(false);
            EventBus.getDefault().post(new NetworkRespone("network", false));
        } else {
            BLog.i(TAG, "当前网络状态:" + true);
            Variables.getInstance().setNetWork(true);
            EventBus.getDefault().post(new NetworkRespone("network", true));
        }
    }
}

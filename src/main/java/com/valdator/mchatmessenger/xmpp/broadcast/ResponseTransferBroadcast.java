package com.valdator.mchatmessenger.xmpp.broadcast;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.xmpp.response.BaseResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * 数据包 转发器
 */
public class ResponseTransferBroadcast extends BroadcastReceiver {

    private static final String TAG = "ResponseTransferBroadcast";

    /**
     * Each call registers a new receiver. Calling twice delivers every response twice.
     */
    public static void register(Context context) {
        ResponseTransferBroadcast mRespTransBroadcast = new ResponseTransferBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ResponseTransferBroadcast");
        context.registerReceiver(mRespTransBroadcast, filter);
    }

    /**
     * 通过广播发送数据包对象
     *
     * @param baseResp 待透传的数据包
     */
    public static void sendBroadcast(BaseResponse baseResp) {
        // The action string must match the filter in register. The extra is read back with
        // getSerializableExtra under the same key. Only this app receives it, and the "Sender"
        // extra, which only this app can create, lets the receiver drop intents from other apps.
        Intent intent = new Intent("ResponseTransferBroadcast");
        intent.setPackage(BaseApp.getInstance().getPackageName());
        intent.putExtra("Sender", PendingIntent.getBroadcast(BaseApp.getInstance(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        intent.putExtra("BaseResponse", baseResp);
        BaseApp.getInstance().sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Re-posts the response on the default EventBus. An intent without the extra, or not sent
        // by this app, is ignored.
        PendingIntent sender = intent.getParcelableExtra("Sender");
        if (sender == null || !context.getPackageName().equals(sender.getCreatorPackage())) {
            return;
        }
        BaseResponse baseResp = (BaseResponse) intent.getSerializableExtra("BaseResponse");
        if (baseResp != null) {
            EventBus.getDefault().post(baseResp);
        }
    }

}

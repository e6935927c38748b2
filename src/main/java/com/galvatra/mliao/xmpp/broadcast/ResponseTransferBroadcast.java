/*
 * Relays a BaseResponse through a broadcast inside the app onto the default EventBus. register
 * installs a receiver for the "ResponseTransferBroadcast" action. sendBroadcast packs the response
 * together with an immutable PendingIntent that serves as a sender token, and addresses the intent
 * to the app's own package. onReceive ignores intents whose token is missing or was created by
 * another package, then posts the response.
 */
package com.galvatra.mliao.xmpp.broadcast;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.xmpp.response.BaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * 服务器Response 传输广播
 */
public class ResponseTransferBroadcast extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "ResponseTransferBroadcast";

    /**
     * 注册广播
     */
    public static void register(Context context) {
        if (PatchProxy.proxy(new Object[]{context},null,changeQuickRedirect,true,8942,new Class[]{Context.class},void.class).isSupported) {
            return;
        }
        // Each call registers a separate receiver, so after two calls every broadcast reaches both
        // receivers and the response is posted twice.
        ResponseTransferBroadcast body = new ResponseTransferBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ResponseTransferBroadcast");
        context.registerReceiver(body, intentFilter);
    }

    /**
     * 发送广播
     */
    public static void sendBroadcast(BaseResponse baseResponse) {
        if (PatchProxy.proxy(new Object[]{baseResponse},null,changeQuickRedirect,true,8943,new Class[]{BaseResponse.class},void.class).isSupported) {
            return;
        }
        Intent intent = new Intent("ResponseTransferBroadcast");
        // Restricting the intent to this package keeps the broadcast from being delivered to other
        // apps.
        intent.setPackage(BaseApp.getInstance().getPackageName());
        // The PendingIntent only serves as an identity token; onReceive compares its creator
        // package with its own package. FLAG_IMMUTABLE stops receivers from filling in its wrapped
        // intent.
        intent.putExtra("Sender", PendingIntent.getBroadcast(BaseApp.getInstance(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        // This goes in as a Serializable extra, so the response and everything it holds must
        // serialize.
        intent.putExtra("BaseResponse", baseResponse);
        BaseApp.getInstance().sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent},this,changeQuickRedirect,false,8944,new Class[]{Context.class,Intent.class},void.class).isSupported) {
            return;
        }
        PendingIntent sender = intent.getParcelableExtra("Sender");
        // Intents without the token, or with a token created by a different package, are dropped
        // before the extra is read.
        if (sender == null || !context.getPackageName().equals(sender.getCreatorPackage())) {
            return;
        }
        BaseResponse baseResponse = (BaseResponse) intent.getSerializableExtra("BaseResponse");
        if (baseResponse != null) {
            // Posted on the default EventBus, where subscribers registered for the response's type
            // receive it.
            EventBus.getDefault().post(baseResponse);
        }
    }
}

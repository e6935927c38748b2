/*
 * Reacts to the system phone-state broadcast by posting an OnPhoneStateChangeEvent on the default
 * EventBus whenever the state extra reports OFFHOOK, that is, a call is dialing or in progress.
 * The inner MyPhoneListener maps TelephonyManager call states onto the CALL_TYPE constants and
 * records them in the outer currentState field.
 */
package com.valdator.mchatmessenger.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.valdator.mchatmessenger.event.OnPhoneStateChangeEvent;
import com.valdator.mchatmessenger.util.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * 电话监听广播
 */
public class MyPhoneBroadcastListener extends BroadcastReceiver {

    private static final String TAG = "MyPhoneBroadcastListener";
    /**
     * 系统广播电话状态改变时，两次出发广播，现在是老的状态
     */
    private int oldState = TelephonyManager.CALL_STATE_IDLE;
    /**
     * Holds one of the CALL_TYPE values; it starts at CALL_STATE_IDLE, which is 0 and so equals
     * CALL_TYPE_IDEL.
     */
    private int currentState = TelephonyManager.CALL_STATE_IDLE;
    private boolean isIncoming = false;
    public static final int CALL_TYPE_IDEL =0;
    public static final int CALL_TYPE_CALLING =1;
    public static final int CALL_TYPE_RING =2;
    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without extras are skipped, since the call state is read from the extras
        // bundle.
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            if (intent.getAction().equals("android.intent.action.PHONE_STATE")) {
                String phone_state = bundle.getString("state");
                // The comparison ignores case and accepts a null state; RINGING and IDLE
                // broadcasts post nothing.
                if ("OFFHOOK".equalsIgnoreCase(phone_state)){
                    Logger.e(TAG, "-----------------电话接通当中");
                    EventBus.getDefault().post(new OnPhoneStateChangeEvent());
                }
            }
        }
    }

    //实现PhoneStateListener抽象类
    private class MyPhoneListener extends PhoneStateListener {
        private Context context;

        public MyPhoneListener(Context context) {
            this.context = context;
        }


        //在电话状态改变的时候，系统调用此函数
        //参数incomingNumber表示电话的号码
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Any other state value leaves currentState as it was.
            switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK:   //电话摘机/拨出
                    Logger.e(TAG, "-----------------CALL_STATE_OFFHOOK");
                    currentState = CALL_TYPE_CALLING;
                    break;
                case TelephonyManager.CALL_STATE_RINGING:   //电话响铃
                    currentState = CALL_TYPE_RING;
                    break;
                case TelephonyManager.CALL_STATE_IDLE:      //电话空闲、挂机
                    currentState = CALL_TYPE_IDEL;
                    break;
            }

        }
    }
}

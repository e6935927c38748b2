/*
 * Separates single clicks from double clicks. The first click schedules a message 400 ms later on
 * the main looper, and further clicks only raise the count. The handler then calls onOnceClick for
 * one click or onDoubleClick for two or more, and resets the count to 0.
 */
package com.valdator.mchatmessenger.listener;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

public abstract class OnDoubleClickListener implements View.OnClickListener {

    private static final int TIME_INTERVAL = 400;
    private int mClickCount = 0;
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // This is the view from the first click of the window, even if later clicks landed on
            // other views.
            View mView = (View) msg.obj;
            if (mClickCount == 1) {
                onOnceClick(mView);
            } else {
                onDoubleClick(mView);
            }
            mClickCount = 0;
        }
    };

    @Override
    public void onClick(View v) {
        mClickCount++;
        // 第一次点击，延迟400毫秒发送消息
        if (mClickCount == 1) {
            Message message = new Message();
            message.obj = v;
            mHandler.sendMessageDelayed(message, TIME_INTERVAL);
        }
    }

    /**
     * 单击事件
     */
    public abstract void onOnceClick(View v);

    /**
     * 双击事件
     */
    public abstract void onDoubleClick(View v);

}

/*
 * Counts clicks during a 400 ms window opened by the first click. It then calls onOnceClick for
 * exactly one click, or onDoubleClick for two or more, and resets the count.
 */
package com.galvatra.mliao.listener;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

public abstract class OnDoubleClickListener implements View.OnClickListener {

    private final static int TIME_INTERVAL = 400;
    private int mClickCount = 0;

    @Override
    public void onClick(View v) {
        // Only the first click of a window posts the delayed message, which carries that first
        // view. Three quick clicks still give a single onDoubleClick.
        mClickCount++;
        if (mClickCount == 1) {
            Message message = new Message();
            message.obj = v;
            mHandler.sendMessageDelayed(message, TIME_INTERVAL);
        }
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            View view_one = (View) msg.obj;
            if (mClickCount == 1) {
                onOnceClick(view_one);
            } else {
                onDoubleClick(view_one);
            }
            mClickCount = 0;
        }
    };

    /**
     * 单击事件
     */
    public abstract void onOnceClick(View view_one);

    /**
     * 双击事件
     */
    public abstract void onDoubleClick(View view);
}

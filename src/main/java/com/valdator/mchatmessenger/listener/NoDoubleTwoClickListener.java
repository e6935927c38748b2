/*
 * Same rule with a 2000 ms window: clicks on one id at 0 ms and 1999 ms give one call, and a click
 * at 2000 ms gives a second.
 */
package com.valdator.mchatmessenger.listener;

import android.view.View;

/**
 * 2000毫秒内同一个控件点击无效
 */
public abstract class NoDoubleTwoClickListener implements View.OnClickListener {
    private long mLastTime;
    private int mLastId;

    @Override
    public void onClick(View v) {
        //当前系统时间
        int id = v.getId();
        long currentTime = System.currentTimeMillis();
        if (id != mLastId || currentTime - mLastTime >= 2000) {
            mLastTime = currentTime;
            mLastId = id;
            realOnClick(v);
        }
    }

    public abstract void realOnClick(View v);
}

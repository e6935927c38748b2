/*
 * Forwards a click to realOnClick unless it has the same view id as the last forwarded click and
 * comes less than 500 ms after it. A different id passes at once and restarts the window.
 */
package com.valdator.mchatmessenger.listener;

import android.view.View;

/**
 * 防止在某时间段内重复点击View
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private long mLastTime;
    private int mLastId;

    @Override
    public void onClick(View v) {
        //当前系统时间
        int id = v.getId();
        long currentTime = System.currentTimeMillis();
        if (id != mLastId || currentTime - mLastTime >= 500) {
            mLastTime = currentTime;
            mLastId = id;
            realOnClick(v);
        }
    }

    public abstract void realOnClick(View v);
}

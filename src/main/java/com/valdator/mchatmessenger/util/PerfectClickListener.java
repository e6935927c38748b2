/*
 * Drops repeated clicks: a click reaches onNoDoubleClick only when it comes from a different view
 * id than the last accepted click, or more than 1000 ms after it.
 */
package com.valdator.mchatmessenger.util;

import android.view.View;

import java.util.Calendar;

/**
 * 防多次点击
 */
public abstract class PerfectClickListener implements View.OnClickListener {

    /**
     * 每次点击间隔的时间 ms
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * 上一次点击的时间
     */
    private long lastClickTime = 0;

    private int id = -1;

    @Override
    public void onClick(View v)
    {
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis();
        int id = v.getId();
        // A new view id always passes and resets the timer, so alternating between two views is
        // never throttled.
        if (this.id != id)
        {
            this.id = id;
            lastClickTime = currentTime;
            onNoDoubleClick(v);
            return;
        }
        // Rejected clicks leave lastClickTime unchanged: clicks at 0, 600 and 1200 ms on one view
        // run the handler at 0 and 1200.
        if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME)
        {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    /**
     * 当无重复点击的时候时间
     * @param v view
     */
    protected abstract void onNoDoubleClick(final View v);
}

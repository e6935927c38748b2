/*
 * Passes a click on when its view id differs from the last accepted one, or when more than 1000 ms
 * of Calendar time have passed since that click.
 */
package com.galvatra.mliao.listener;

import android.view.View;

import java.util.Calendar;

/**
 * 一个安全的OnClickListener，具有防止多次点击的功能，点击间隔为1000ms
 */
public abstract class PerfectClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;
    private int id = -1;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        int viewid = v.getId();
        // Switching views always passes, so only repeat clicks on one id are throttled. Because
        // lastClickTime starts at 0, the very first click passes as well.
        if (id != viewid) {
            id = viewid;
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        } else if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}

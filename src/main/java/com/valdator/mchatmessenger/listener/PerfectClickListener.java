/*
 * Forwards a click to onNoDoubleClick unless it has the same id as the last forwarded click and
 * the gap is not more than MIN_CLICK_DELAY_TIME. A second click exactly 1000 ms later is dropped,
 * and one at 1001 ms passes. A click with a different id always passes.
 */
package com.valdator.mchatmessenger.listener;

import android.view.View;

import java.util.Calendar;

/**
 * 防止多次点击
 */
public abstract class PerfectClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;
    private int id = -1;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        int id = v.getId();
        if (this.id != id) {
            this.id = id;
            lastClickTime = currentTime;
            onNoDoubleClick(v);
            return;
        }
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}

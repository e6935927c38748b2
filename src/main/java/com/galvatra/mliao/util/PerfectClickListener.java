/*
 * Filters repeated taps: a click on a view whose id differs from the last one passes at once,
 * while the same id passes only after more than MIN_CLICK_DELAY_TIME ms.
 */
package com.galvatra.mliao.util;

import android.view.View;

import java.util.Calendar;

/**
 * Description:点击事件处理
 */
public abstract class PerfectClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;
    private int id = -1;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        int mId = v.getId();
        if (id != mId) {
            id = mId;
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        } else {
            // Dropped clicks leave lastClickTime unchanged, so taps at 0, 600 and 1200 ms fire at
            // 0 and 1200.
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                onNoDoubleClick(v);
            }
        }
    }

    public abstract void onNoDoubleClick(View v);
}

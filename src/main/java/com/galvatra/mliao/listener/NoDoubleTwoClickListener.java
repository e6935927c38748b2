/*
 * Drops a repeat click on the same view id that comes within 2000 ms of the last accepted click.
 */
package com.galvatra.mliao.listener;

import android.view.View;

public abstract class NoDoubleTwoClickListener implements View.OnClickListener {
    // 上次点击的时间
    private long mLastTime;
    // 上次点击的ID
    private int mLastId;

    @Override
    public void onClick(View v) {
        // Only the last accepted id is kept, so clicks that alternate between two views all pass.
        long currentTime = System.currentTimeMillis();
        // 判断本次点击事件与上次点击事件的时间间隔，是否少于2000毫秒,并且id是否相同
        if (v.getId() != mLastId || (currentTime - mLastTime) >= 2000) {
            // 更新最后一次点击时间和ID
            mLastTime = currentTime;
            mLastId = v.getId();
            realOnClick(v);
        }

    }

    /**
     * 真正的点击事件
     * 
     * @param v
     */
    public abstract void realOnClick(View v);

}

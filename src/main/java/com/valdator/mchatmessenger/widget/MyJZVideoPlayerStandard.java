/*
 * Video player built on JZVideoPlayerStandard that uses its own layout and closes the hosting
 * Activity on a downward swipe. onTouch records the first touch position and time, then checks up
 * to six move events that arrive at least 16 ms after that start. moveUpAndDown finishes the
 * Activity when the finger has moved mostly vertically and more than 20 px down. Up or cancel
 * clears the start state. The remaining overrides only delegate to the base class.
 */
package com.valdator.mchatmessenger.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.JZVideoPlayerStandard;

import com.valdator.mchatmessenger.R;

public class MyJZVideoPlayerStandard extends JZVideoPlayerStandard {

    public MyJZVideoPlayerStandard(Context context) {
        super(context);
    }

    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.fullscreen) {
            if (currentScreen == 2) {
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_standard;
    }

    private int mTouchMoveCount = 0;
    /**
     * Zero marks an unset value, so a touch starting exactly at 0 is recaptured on the next event.
     */
    private float mStartY = 0, mStartX = 0;
    private long mStartEventTime = 0;
    /**
     * Milliseconds, compared against MotionEvent.getEventTime values, which are also in
     * milliseconds.
     */
    private final int MIN_FRAME_TIME = 16;
    private final int MAX_MOVE_COUNT = 6;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Log.e("JiaoZiVideoPlayer", "onTouch:" + event.getAction());
        if (mStartY == 0) mStartY = event.getY();
        if (mStartX == 0) mStartX = event.getX();
        if (mStartEventTime == 0) mStartEventTime = event.getEventTime();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                long currentMoveTime = event.getEventTime();
                // Moves within 16 ms of the start are skipped and do not count toward
                // MAX_MOVE_COUNT.
                if (currentMoveTime - mStartEventTime < MIN_FRAME_TIME)
                    break;
                mTouchMoveCount++;
                // After the sixth counted move, further moves are ignored until up or cancel, so a
                // slow drag cannot close the page after that.
                if (mTouchMoveCount > MAX_MOVE_COUNT)
                    break;
                moveUpAndDown(v, event);

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mStartY = 0;
                mStartX = 0;
                mStartEventTime = 0;
                mTouchMoveCount = 0;
                break;
        }
        // Returns false without calling the base onTouch, so the event is not consumed here.
        return false;
    }

    // 向下滑动时关闭当前页面
    private void moveUpAndDown(View v, MotionEvent event) {
        float currentY = event.getY();
        float currentX = event.getX();
        // Example: a start at (100,200) and a move to (110,240) give deltaY 40 against deltaX 10,
        // and 40 exceeds 20, so the Activity finishes.
        int deltaY = (int) (currentY - mStartY);
        int deltaX = (int) (currentX - mStartX);
        if (Math.abs(deltaY) > Math.abs(deltaX)) {
            if (deltaY > 20) {
                ((Activity) getContext()).finish();
            }
        }
    }

    @Override
    public void startVideo() {
        super.startVideo();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
    }

    @Override
    public void startWindowTiny() {
        super.startWindowTiny();
    }

}

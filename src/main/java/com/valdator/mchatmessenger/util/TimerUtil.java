/*
 * Drives a 60-second countdown on a TextView. startCountDown starts it and disables the view, and
 * each tick shows the seconds left. When it finishes, the view is enabled again with a re-fetch
 * label. stopTimer cancels a running countdown and saves the remaining milliseconds and the stop
 * time in Hawk, and reStartTimer later reads them back to resume with whatever time is still left.
 * The code value picks one of two separate sets of Hawk keys, so each setting keeps its own
 * pending countdown.
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.orhanobut.hawk.Hawk;

public class TimerUtil {
    private CountDownTimer timer;
    private TextView textView;
    private Context context;
    private boolean isStart = false;
    //code为1或2，2表示忘记密码环境，两者分别保存计时状态
    private int code;

    /**
     * Countdown length in ms used by the next initTimer; startCountDown sets it back to 60000 and
     * reStartTimer may shorten it.
     */
    private long time = 60000;
    /**
     * Wall-clock ms when the current countdown started or resumed; stopTimer subtracts it from now
     * to get the elapsed time.
     */
    private long currentTime = 0;
    private long saveTime = 0;
    private long leftTime = 0;

    public TimerUtil(Context context, TextView textView, int code) {
        this.context = context;
        this.textView = textView;
        this.code = code;
    }

    public void initTimer() {
        // Ticks every 1000 ms, and onTick shows whole seconds by integer division: 59999 ms left
        // displays 59.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished / 1000) + context.getString(R.string.after_second));
            }

            @Override
            public void onFinish() {
                isStart = false;
                textView.setEnabled(true);
                textView.setText(R.string.re_fetch_verify_code);
            }
        };
    }

    // 倒计时使用
    public void startCountDown() {
        isStart = true;
        currentTime = System.currentTimeMillis();
        // Resets the length in case an earlier reStartTimer shortened it.
        time = 60000;
        timer = null;
        initTimer();
        timer.start();
        textView.setEnabled(false);
    }

    // 恢复上次未结束的倒计时
    public void reStartTimer() {
        //获取剩余时间
        switch (code) {
            case 1:
                leftTime = Hawk.get("LEFT_TIME", 0L);
                break;
            case 2:
                leftTime = Hawk.get("FORGET_LEFT_TIME", 0L);
                break;
        }
        if (leftTime != 0) {
            //获取上次退出时的时间戳
            switch (code) {
                case 1:
                    saveTime = Hawk.get("SAVE_TIME", 0L);
                    break;
                case 2:
                    saveTime = Hawk.get("FORGET_SAVE_TIME", 0L);
                    break;
            }
            currentTime = System.currentTimeMillis();
            time = leftTime;
            // Resumes only if less time has passed than was left: 40000 ms left, saved 15000 ms
            // ago, gives time = 25000; if 40000 ms or more have passed, nothing starts.
            if (currentTime - saveTime < time) {
                time = leftTime - (currentTime - saveTime);
                initTimer();
                isStart = true;
                timer.start();
                textView.setEnabled(false);
            }

            // Clears the saved pair whether or not the countdown resumed, so the same saved state
            // is not restored a second time.
            switch (code) {
                case 1:
                    Hawk.put("LEFT_TIME", 0L);
                    Hawk.put("SAVE_TIME", 0L);
                    break;
                case 2:
                    Hawk.put("FORGET_LEFT_TIME", 0L);
                    Hawk.put("FORGET_SAVE_TIME", 0L);
                    break;
            }
        }
    }

    /**
     * 停止计时器方法
     */
    public void stopTimer() {
        if (isStart && timer != null) {
            isStart = false;
            textView.setEnabled(true);
            textView.setText(R.string.verify_code);
            timer.cancel();

            switch (code) {
                case 1:
                    // Remaining ms = length minus elapsed: a 60000 ms countdown stopped 20000 ms
                    // after it started stores 40000.
                    Hawk.put("LEFT_TIME", time - (System.currentTimeMillis() - currentTime));
                    Hawk.put("SAVE_TIME", System.currentTimeMillis());
                    break;
                case 2:
                    Hawk.put("FORGET_LEFT_TIME", time - (System.currentTimeMillis() - currentTime));
                    Hawk.put("FORGET_SAVE_TIME", System.currentTimeMillis());
                    break;
            }
        }
    }
}

/*
 * Runs a 60-second verification-code countdown on a TextView, disabling it while running and
 * re-enabling it with a refetch label when done. When a countdown is stopped early, stopTimer
 * saves the remaining milliseconds and the stop moment in Hawk. reStartTimer reads them back later
 * and resumes, minus the wall-clock time that has passed. code picks which pair of keys is used: 1
 * or 2, while other values neither read nor write anything.
 */
package com.galvatra.mliao.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.orhanobut.hawk.Hawk;

/**
 * 获取验证码倒计时
 *  code 1、2 分别使用不同的存储键（2：忘记密码）
 */
public class TimerUtil {
    private boolean isStart = false;

    private CountDownTimer timer;
    /**
     * Length of the next countdown in ms; startCountDown resets it to 60000, and reStartTimer
     * replaces it with the leftover.
     */
    private long time = 60*1000;
    private TextView textView;
    private Context context;
    /**
     * Wall-clock ms when the current countdown started; stopTimer subtracts it from now to get the
     * elapsed time.
     */
    private long currentTime = 0;
    private long saveTime = 0;
    private long leftTime = 0;
    private int code;

    public TimerUtil(Context context, TextView textView, int code){
        this.context = context;
        this.textView = textView;
        this.code = code;
    }

    public void initTimer(){
        // Ticks each second; onTick shows whole seconds left, so 59999 ms shows 59.
        timer = new CountDownTimer(time,1000) {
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

    public void startCountDown(){
        isStart = true;
        currentTime = System.currentTimeMillis();
        time = 60 * 1000;
        timer = null;
        initTimer();
        timer.start();
        textView.setEnabled(false);
    }

    public void reStartTimer(){
        switch (code){
            case 1:
                leftTime = Hawk.get("LEFT_TIME", 0L);
                break;
            case 2:
                leftTime = Hawk.get("FORGET_LEFT_TIME", 0L);
                break;
        }
        // Zero means no stopped countdown was saved.
        if (leftTime != 0) {
            switch (code){
                case 1:
                    saveTime = Hawk.get("SAVE_TIME", 0L);
                    break;
                case 2:
                    saveTime = Hawk.get("FORGET_SAVE_TIME", 0L);
                    break;
            }
            currentTime = System.currentTimeMillis();
            time = leftTime;
            // Example: 40000 ms were left and the stop was 15000 ms ago, so a 25000 ms countdown
            // starts; if 40000 ms or more have passed, nothing starts.
            if (currentTime - saveTime < time) {
                //还未倒计时完
                time =  time - (currentTime - saveTime);
                initTimer();
                isStart = true;
                timer.start();
                textView.setEnabled(false);
            }
            //清空sp中的时间差
            switch (code){
                // Clears the keys whether or not the countdown resumed, so a saved value is used
                // at most once.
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
     * 结束倒计时
     */
    public void  stopTimer(){
        // Saves state only for a countdown that is still running.
        if (isStart && timer!=null) {
            isStart = false;
            textView.setEnabled(true);
            textView.setText(R.string.verify_code);
            timer.cancel();
            //存入sp(1.最后一次点击的时间 2.剩余的倒计时时间)
            switch (code){
                case 1:
                    // Remaining time is the countdown length minus the time elapsed since
                    // currentTime.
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

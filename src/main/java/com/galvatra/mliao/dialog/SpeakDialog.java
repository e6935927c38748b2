/*
 * Records a voice clip while shown, with a level meter and a countdown for the final seconds, then
 * reports the result through OnRadioListener. startSpeak shows the dialog, starts MediaManager and
 * schedules a 100 ms timer task. The task posts messages to a main-thread handler, which redraws
 * the level image and finally calls stopSpeak. Every dismissal ends in onDismiss, which hands the
 * listener the AudioBean, or null when the take was cancelled, silent or never stopped.
 */
package com.galvatra.mliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AudioBean;
import com.galvatra.mliao.util.MediaManager;

import java.util.Timer;
import java.util.TimerTask;

public class SpeakDialog extends Dialog implements DialogInterface.OnDismissListener {
    private static final String TAG = "SpeakDialog";
    /**
     * Recording limit in seconds; the timer task counts it down in milliseconds.
     */
    private static final int SOUND_RECORDING_MAX_TIME = 60;
    /** 是否取消 true：是*/
    private boolean isCancel = true;
    /** 背景 */
    private ImageView mBackground;
    /** 计时 */
    private TextView mCountDownTime;
    /** 计时器 */
    private Timer timer;
    /** 监听 */
    private OnRadioListener mListener;
    /** 分贝图片 */
    private ImageView mDecibelImg;
    /** 录音工具类*/
    private MediaManager mMediaManager;
    /** 音频bean */
    private AudioBean mAudioBean;
    /** 平均振幅 */
    private int amp;

    private SpeakDialog(Context context, int themeResId) {
        super(context, themeResId);
        mMediaManager = new MediaManager();
        init();
    }

    public SpeakDialog(Context context) {
        this(context, R.style.TransparentDialog);
    }

    /**
     * 初始化
     */
    private void init() {
        setContentView(R.layout.dialog_speak);
        mBackground = findViewById(R.id.dialog_speak_background);
        mCountDownTime = findViewById(R.id.dialog_speak_time);
        mDecibelImg = findViewById(R.id.dialog_speak_decibel);
        setOnDismissListener(this);
    }

    /**
     * 设置录音状态 true：取消
     * @param isCancel
     */
    public void setSpeakState(boolean isCancel){
        this.isCancel = isCancel;
        if (isCancel) {
            mBackground.setImageResource(R.drawable.bg_cancel_send);
        } else {
            mBackground.setImageResource(R.drawable.ic_speak);
        }
    }

    /**
     * 开始录音，开启计时任务
     */
    public void startSpeak() {
        // Each start clears the previous result, the level average and the cancel flag. It also
        // replaces any earlier timer, so only one task ticks at a time.
        super.show();
        amp = 0;
        isCancel = false;
        mAudioBean = null;
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        mMediaManager.radioStart();
        // The first tick runs at once and then every 100 ms, so 60000 ms runs out after 600 steps.
        timer.schedule(new CountDownTimerTask(), 0, 100);
    }

    /**
     * 停止录音 并且获取音频bean
     */
    public void stopSpeak() {
        if (isShowing()){
            // Nulling the timer here tells onDismiss that the recorder is already stopped, so it
            // is not stopped a second time.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            mAudioBean = mMediaManager.radioStop();
            BLog.i(TAG, "完成录音时间：" + System.currentTimeMillis());
            BLog.i(TAG, "完成录音amp：" + amp);
            // A cancelled take, or one whose running amplitude average is still 0, is reported as
            // null.
            if (isCancel) {
                //取消状态下 音频不可用
                mAudioBean = null;
            } else {
                if (amp == 0) {
                    // 振幅始终为0时 音频不可用
                    mAudioBean = null;
                }
            }
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A non-null timer means the dialog closed without going through stopSpeak. The recorder
        // is stopped here and its result dropped, so the listener gets the null that startSpeak
        // set.
        if (timer != null) {
            timer.cancel();
            timer = null;
            mMediaManager.radioStop();
        }
        if (mListener != null) {
            mListener.onFinish(mAudioBean);
        }
    }

    public void setOnRadioListener(OnRadioListener listener) {
        this.mListener = listener;
    }

    /**
     * 监听
     */
    public interface OnRadioListener {
        public void onFinish(AudioBean audioBean);
    }

    /**
     * Timer tasks run on a background thread, so view updates are posted to the main looper. what
     * 0 refreshes the level image, 1 shows the remaining seconds and 2 ends the recording.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                mDecibelImg.setImageResource(getSoundVolumeImg(mMediaManager.getMaxAmplitude()));
            } else if (msg.what == 1) {
                // obj carries the remaining milliseconds, so 10000 displays "10" and 0 displays
                // "0".
                mCountDownTime.setText("" + (int) msg.obj / 1000);
            } else if (msg.what == 2) {
                stopSpeak();
            }
        }
    };

    /**
     *
     * @param maxAmplitude
     * @return 分贝图片资源
     */
    private int getSoundVolumeImg(double maxAmplitude) {
        // Converts amplitude to decibels and picks an image per 10 dB band. An amplitude of 1000
        // gives 20 × 3 = 60 dB, band 6, tt_sound_volume_05. Amplitudes of 1 or less stay at 0 dB
        // and get the lowest image.
        double volume = 0;
        if (maxAmplitude > 1) {
            // 振幅换算为分贝
            volume = 20 * Math.log10(maxAmplitude);
        }
        BLog.i(TAG, "音量大小：" + volume / 10.0);
        // Also feeds the running average that stopSpeak uses to reject silent takes.
        getAmplitude((int) maxAmplitude);
        switch ((int) (volume / 10.0)) {
            case 0:
            case 1:
            case 2:
                return R.mipmap.tt_sound_volume_01;
            case 3:
                return R.mipmap.tt_sound_volume_02;
            case 4:
                return R.mipmap.tt_sound_volume_03;
            case 5:
                return R.mipmap.tt_sound_volume_04;
            case 6:
                return R.mipmap.tt_sound_volume_05;
            case 7:
                return R.mipmap.tt_sound_volume_06;
            default:
                return R.mipmap.tt_sound_volume_07;
        }
    }

    /**
     * 获取振幅平均值
     * @param amplitude
     */
    private void getAmplitude(int amplitude) {
        // Moves halfway toward each new sample rather than averaging all samples. Starting at 0,
        // samples of 100 then 200 give 50 and then 125.
        amp = (amp + amplitude) / 2;
    }


    /**
     *计时
     */
    private class CountDownTimerTask extends TimerTask {
        private int countDown = SOUND_RECORDING_MAX_TIME * 1000;

        public CountDownTimerTask() {
            mCountDownTime.setText("");
        }

        @Override
        public void run() {
            handler.sendEmptyMessage(0);
            // The seconds text appears only in the last ten seconds, once per whole second.
            if (countDown <= 10000 && countDown % 1000 == 0) {
                Message msgTime = handler.obtainMessage();
                msgTime.what = 1;
                msgTime.obj = countDown;
                handler.sendMessage(msgTime);
            }
            if (countDown == 0) {
                handler.sendEmptyMessage(2);
            }
            countDown-=100;
        }
    }
}

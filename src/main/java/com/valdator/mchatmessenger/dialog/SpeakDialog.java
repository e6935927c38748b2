/*
 * Shows a voice-recording overlay. startSpeak opens the dialog, starts recording through
 * MediaManager and schedules a 100 ms timer task. The timer posts to a main-thread handler, which
 * refreshes the volume image, shows a countdown during the last ten seconds and stops at 60
 * seconds. stopSpeak keeps the recording unless it was cancelled or silent. onDismiss hands the
 * result, or null, to the listener.
 */
package com.valdator.mchatmessenger.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AudioBean;
import com.valdator.mchatmessenger.util.MediaManager;
import com.teltano.bxlib.log.BLog;

import java.util.Timer;
import java.util.TimerTask;

public class SpeakDialog extends Dialog implements DialogInterface.OnDismissListener {
    private final static String TAG = "SpeakDialog";
    /**
     * In seconds; CountDownTimerTask turns it into milliseconds.
     */
    private static final int SOUND_RECORDING_MAX_TIME = 60;//语音最大录音时间
    private AudioBean mAudioBean;
    private ImageView mBackground, mDecibelImg;
    private TextView mCountDownTime;
    private OnRadioListener mListener;
    private MediaManager mMediaManager;
    /**
     * When true at stop time, the recording is discarded; startSpeak resets it to false.
     */
    private boolean isCancel = true;
    private Timer timer;
    /**
     * Running average of sampled amplitudes; a value of 0 at stop time counts as silence.
     */
    private int amp;//振幅

    private SpeakDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mMediaManager = new MediaManager();
        init();
    }

    public SpeakDialog(@NonNull Context context) {
        this(context, R.style.TransparentDialog);
    }

    private void init() {
        setContentView(R.layout.dialog_speak);
        mBackground = (ImageView) findViewById(R.id.dialog_speak_background);
        mCountDownTime = (TextView) findViewById(R.id.dialog_speak_time);
        mDecibelImg = (ImageView) findViewById(R.id.dialog_speak_decibel);

        this.setOnDismissListener(this);
    }

    /**
     * Changes the background image and whether stopSpeak keeps the recording.
     */
    public void setSpeakState(boolean isCancel) {
        this.isCancel = isCancel;
        if (isCancel) {
            mBackground.setImageResource(R.drawable.bg_cancel_send);
        } else {
            mBackground.setImageResource(R.drawable.ic_speak);
        }
    }

    public void startSpeak() {
        super.show();

        // Clears the state left by the previous recording so old amplitude or audio cannot leak
        // into this one.
        amp = 0;
        isCancel = false;
        mAudioBean = null;
        // Cancels any earlier timer so two countdown tasks never run at once.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();

        mMediaManager.radioStart();
        // Timer runs the task on its own thread, which is why the task only posts messages to the
        // main-looper handler.
        timer.schedule(new CountDownTimerTask(), 0, 100);
    }

    public void stopSpeak() {
        // Makes repeat calls harmless, for example when the 60-second stop message arrives after a
        // manual stop already dismissed the dialog.
        if (!this.isShowing())
            return;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        mAudioBean = mMediaManager.radioStop();
        BLog.i(TAG, "完成录音时间：" + System.currentTimeMillis());
        BLog.i(TAG, "完成录音amp：" + amp);
        // A cancelled recording or one whose averaged amplitude truncated to 0 yields null.
        if (isCancel)
            mAudioBean = null;
        else if (amp == 0)
            mAudioBean = null;

        this.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The timer is still set only when the dialog was dismissed without stopSpeak; recording
        // is stopped here and mAudioBean stays null from startSpeak.
        if (timer != null) {
            timer.cancel();
            timer = null;
            mMediaManager.radioStop();
        }
        if (mListener != null) {
            // The listener receives null for cancelled, silent or interrupted recordings.
            mListener.onFinish(mAudioBean);
        }
    }

    public void setOnRadioListener(OnRadioListener listener) {
        mListener = listener;
    }

    public interface OnRadioListener {
        void onFinish(AudioBean bean);
    }

    private class CountDownTimerTask extends TimerTask {
        /**
         * Remaining time in milliseconds; each run subtracts 100, so it reaches 0 on the 601st
         * run, about 60 s after start.
         */
        private int countDown = SOUND_RECORDING_MAX_TIME * 1000;

        public CountDownTimerTask() {
            // Runs on the caller's thread inside startSpeak, clearing any countdown left from a
            // previous recording.
            mCountDownTime.setText("");
        }

        @Override
        public void run() {
            handler.sendEmptyMessage(0);
            // Sends what=1 at 10000, 9000 … 0 ms, so the label shows 10 down to 0.
            if (countDown <= 10 * 1000 && (countDown % 1000) == 0) {
                Message message = handler.obtainMessage();
                message.what = 1;
                //单位 毫秒
                message.obj = countDown;
                handler.sendMessage(message);
            }
            if (countDown == 0) {
                handler.sendEmptyMessage(2);
            }
            // The task keeps running past 0 until stopSpeak cancels the timer on the main thread.
            countDown -= 100;
        }
    }

    /**
     * Uses the main looper so view updates and stopSpeak run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                mDecibelImg.setImageResource(getSoundVolumeImg(mMediaManager.getMaxAmplitude()));
            } else if (msg.what == 1) {
                mCountDownTime.setText((int) msg.obj / 1000 + "");
            } else if (msg.what == 2) {
                stopSpeak();
            }
        }
    };

    /**
     * Converts amplitude to decibels and then to steps of 10 dB: value = 2·log10(A). For A = 1000
     * this gives 60 dB, so value 6 selects volume_05. A ≤ 1 selects volume_01, and A ≥ 10000
     * selects volume_07.
     */
    private int getSoundVolumeImg(double Amplitude) {

        double ratio = 0;
        if (Amplitude > 1) {
            ratio = 20 * Math.log10(Amplitude);
        }
        double value = ratio / 10;
        BLog.i(TAG, "音量大小：" + value);
        getAmplitude((int) Amplitude);//获取当前振幅
        int img;
        switch ((int) value) {
            case 0:
            case 1:
            case 2:
                img = R.mipmap.tt_sound_volume_01;
                break;
            case 3:
                img = R.mipmap.tt_sound_volume_02;
                break;
            case 4:
                img = R.mipmap.tt_sound_volume_03;
                break;
            case 5:
                img = R.mipmap.tt_sound_volume_04;
                break;
            case 6:
                img = R.mipmap.tt_sound_volume_05;
                break;
            case 7:
                img = R.mipmap.tt_sound_volume_06;
                break;

            default:
                img = R.mipmap.tt_sound_volume_07;
                break;
        }
        return img;
    }

    //获取振幅
    private void getAmplitude(int amp) {
        // Integer average with equal weight on the old value and the new sample: from 0, a sample
        // of 1000 gives 500, then a sample of 0 gives 250; a lone sample of 1 after 0 stays 0.
        this.amp = (this.amp + amp) / 2;
    }
}

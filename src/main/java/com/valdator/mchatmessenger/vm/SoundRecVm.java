/*
 * Drives a voice-message recorder through three states (ready, recording, complete) and plays back
 * the finished clip. clickSend moves one state forward per call and, once complete, hands the clip
 * to the subclass's sendVoice. While recording, a one-second Timer writes the elapsed count to
 * recTime. A separate thread polls the recorder level every 100 ms into scale, and both run only
 * while the state is recording. Playback reuses one MediaPlayer with its own Timer writing to
 * playTime, and cancelPlayVoice stops both and restores the label.
 */
package com.valdator.mchatmessenger.vm;

import android.media.MediaPlayer;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AudioBean;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.MediaManager;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.teltano.bxlib.log.BLog;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public abstract class SoundRecVm extends BaseVm {

    public static final int REC_STATE_READY = 0;
    public static final int REC_STATE_START = 1;
    public static final int REC_STATE_COMPLETE = 2;
    private static final String TAG = "SoundRecVm";
    public final ObservableField<String> recTime = new ObservableField<>();
    public final ObservableFloat scale = new ObservableFloat();//平均分贝占满分贝的比例
    private MediaManager mMediaManager;
    private AudioBean mAudioBean;


    private int mRecState = REC_STATE_READY;
    private Timer mRecTimer;
    private Timer mPlayTimer;
    public final ObservableField<String> playTime;
    private MediaPlayer mPlayer;
    /**
     * The measured level is clamped between MIN_DECIBEL and MAX_DECIBEL and then divided by
     * DEFAULT_DECIBEL, so scale runs from 38/65 ≈ 0.585 to 75/65 ≈ 1.154.
     */
    private static final double MAX_DECIBEL = 75;
    private static final double MIN_DECIBEL = 38;
    private static final double DEFAULT_DECIBEL = 65;
    /**
     * Number of RecTimeTask ticks after which recording stops by itself; RecTimeTask shows how
     * this maps to the displayed seconds.
     */
    private int mSoundRecTimeLimit = 60;





    public SoundRecVm() {
        mMediaManager = new MediaManager();
        mPlayer = new MediaPlayer();
        // When playback reaches its end, the play timer is cancelled and the label is reset, the
        // same as a manual stop.
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                cancelPlayVoice();
            }
        });
        playTime = new ObservableField<>(LanguageUtils.getString(R.string.audition));
    }

    @Bindable
    public int getRecState() {
        return mRecState;
    }

    public void setRecStateReady() {
        // Dropping the clip leaves playVoice and the complete-state send with nothing to use until
        // a new recording ends.
        mAudioBean = null;
        mRecState = REC_STATE_READY;
        cancelPlayVoice();
        notifyPropertyChanged(104);
        if (mRecTimer!=null){
            mRecTimer.cancel();
        }

    }

    public void setRecStateIng() {
        mRecState = REC_STATE_START;
        // If the recorder does not start, the state goes back to ready, a toast is shown (only
        // when an activity is current), and neither the decibel thread nor the timer is started.
        if (!mMediaManager.radioStart()) {
            mRecState = REC_STATE_READY;
            if (BaseApp.getInstance().getCurrentActivity() != null) {
                ToastUtil.showShort(BaseApp.getInstance().getCurrentActivity(), BaseApp.getInstance().getCurrentActivity().getString(R.string.tip_recording_failed));
            }
            return;
        }
        // The decibel thread loops on mRecState, so the state must already be START here or the
        // thread would exit at once.
        new Thread(mRefreshDecibel).start();

        mRecTimer = new Timer();
        // The first tick fires with no delay, so recTime shows 00" as soon as recording starts.
        mRecTimer.schedule(new RecTimeTask(), 0, 1000);
        notifyPropertyChanged(104);

    }

    public void setRecStateComplete() {
        // The guard makes a repeat call, for example from the timer and then from clear(), stop
        // the recorder only once.
        if (mRecState == REC_STATE_COMPLETE)
            return;

        mRecState = REC_STATE_COMPLETE;
        // The AudioBean returned by radioStop becomes the clip that playVoice and sendVoice use.
        mAudioBean = mMediaManager.radioStop();
        notifyPropertyChanged(104);
        if (mRecTimer != null) {
            mRecTimer.cancel();
            mRecTimer = null;
        }

    }

    public void playVoice() {
        if (mAudioBean == null) {
            BLog.i(TAG, "mAudioBean == null");
            return;
        }
        // Stops any current playback and its timer first, so two play timers never update playTime
        // together.
        cancelPlayVoice();
        mPlayTimer = new Timer();
        // reset returns the reused MediaPlayer to its idle state, which setDataSource requires
        // after an earlier play.
        mPlayer.reset();
        try {
            mPlayer.setDataSource(mAudioBean.getPath());
            // prepare is synchronous, so start runs only after the file is loaded. An IOException
            // from setDataSource or prepare skips both start and the timer schedule.
            mPlayer.prepare();
            mPlayer.start();
            mPlayTimer.schedule(new PlayTimeTask(), 0, 1000);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void cancelPlayVoice() {
        if (mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        if (mPlayTimer != null) {
            mPlayTimer.cancel();
        }
        playTime.set(LanguageUtils.getString(R.string.audition));

    }

    public void clickSend() {
        // Each call moves one step: ready starts recording, recording stops it, and complete sends
        // the clip without changing the state.
        switch (mRecState) {
            case REC_STATE_READY://未开始录音
                setRecStateIng();
                break;
            case REC_STATE_START://录音中
                setRecStateComplete();
                break;
            case REC_STATE_COMPLETE:
                sendVoice(mAudioBean);
                break;
        }

    }


    public abstract void sendVoice(AudioBean audioBean);


    /**
     * Counts ticks from zero and shows each value padded to two digits with a trailing quote, so 7
     * becomes 07". The count is raised after it is shown, so with the default limit of 60 the tick
     * that shows 59" raises it to 60 and ends the recording.
     */
    private class RecTimeTask extends TimerTask {
        private int time;
        private StringBuilder sb = new StringBuilder(3);

        @Override
        public void run() {
            // The builder is reused across ticks, so it is emptied before each value is written.
            sb.delete(0, sb.length());
            if (time < 10) {
                sb.append("0");
            }
            sb.append(time++);
            sb.append("\"");
            recTime.set(sb.toString());


            if (time == mSoundRecTimeLimit) {
                setRecStateComplete();
            }
        }
    }

    /**
     * Shows whole seconds played, without padding, starting from 0" on the immediate first tick.
     */
    private class PlayTimeTask extends TimerTask {
        private int time = 0;

        @Override
        public void run() {
            playTime.set((time++) + "\"");
        }
    }

    public void setSoundRecTimeLimit(int soundRecTimeLimit) {
        mSoundRecTimeLimit = soundRecTimeLimit;
    }

    /**
     * 获取音量大小
     */
    private Runnable mRefreshDecibel = new Runnable() {
        @Override
        public void run() {
            try {
                // Polls every 100 ms and ends by itself once the state leaves START.
                while (mRecState == REC_STATE_START) {
                    Thread.sleep(100);
                    // Converts the peak amplitude to decibels: 1000 gives 20*log10(1000) = 60 dB
                    // and scale 60/65 ≈ 0.92. An amplitude of 0 gives negative infinity, which the
                    // clamp below raises to 38.
                    double amplitude = 20 * Math.log10(mMediaManager.getMaxAmplitude());
                    if (amplitude < MIN_DECIBEL) {
                        amplitude = MIN_DECIBEL;
                    } else if (amplitude > MAX_DECIBEL) {
                        amplitude = MAX_DECIBEL;
                    }
                    scale.set((float) (amplitude / (DEFAULT_DECIBEL)));
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void clear() {
        super.clear();
        // Ends any recording in progress and any playback when the view model is cleared.
        setRecStateComplete();
        cancelPlayVoice();
    }
}

/*
 * Drives a record, listen and send voice-message screen through a three-state machine held in
 * mRecState: ready (0), recording (1) and complete (2). clickSend moves it forward: it starts
 * recording through MediaManager, stops recording into an AudioBean, then hands that bean to the
 * subclass's sendVoice. While recording, a background thread turns amplitude into the bound scale
 * value, and a Timer updates the bound recTime label and stops recording at the time limit.
 * playVoice replays the finished recording through one shared MediaPlayer while a second Timer
 * updates playTime; cancelPlayVoice, setRecStateReady and clear tear these pieces down.
 */
package com.galvatra.mliao.vm;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.media.MediaPlayer;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AudioBean;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.MediaManager;
import com.galvatra.mliao.util.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public abstract class SoundRecVm extends BaseVm {
    /**
     * These are the values of mRecState exposed through getRecState; the methods below use the
     * matching literals 0, 1 and 2.
     */
    public static final int REC_STATE_READY = 0;
    public static final int REC_STATE_START = 1;
    public static final int REC_STATE_COMPLETE = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * recTime holds the recording clock text such as 07", playTime holds the playback clock or the
     * audition text, and scale holds the amplitude-based value computed in mRefreshDecibel.
     */
    public final ObservableField<String> recTime = new ObservableField();
    public final ObservableField<String> playTime;
    public final ObservableFloat scale = new ObservableFloat();
    private MediaPlayer mPlayer;
    private MediaManager mMediaManager;
    private AudioBean mAudioBean;
    private Timer mRecTimer;
    private Timer mPlayTimer;
    private int mRecState = 0;
    /**
     * Seconds of recording allowed. RecTimeTask completes the recording once its counter reaches
     * this value, so with 60 the last label shown is 59".
     */
    private int mSoundRecTimeLimit = 60;
    /**
     * Polls about every 100 ms and leaves its loop as soon as the state stops being recording.
     * Example: a max amplitude of 1000 gives 20*log10(1000) = 60 dB, so scale is 60/65 ≈ 0.92. The
     * clamp to 38..75 keeps scale between about 0.58 and 1.15. An amplitude of 0 gives negative
     * infinity from log10, which lands on the 38 floor.
     */
    private Runnable mRefreshDecibel = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void run() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8442, new Class[0], Void.TYPE).isSupported) {
                try {
                    while (mRecState == 1) {
                        Thread.sleep(100L);
                        double decibel = 20.0D * Math.log10((double) mMediaManager.getMaxAmplitude());
                        if (decibel < 38.0D) {
                            decibel = 38.0D;
                        } else if (decibel > 75.0D) {
                            decibel = 75.0D;
                        }

                        scale.set((float) (decibel / 65.0D));
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }
    };

    /**
     * These are named copies of the clamp bounds and the divisor written as literals in
     * mRefreshDecibel.
     */
    private static final double MIN_DECIBEL = 38.0D;
    private static final double MAX_DECIBEL = 75.0D;
    private static final double DEFAULT_DECIBEL = 65.0D;
    private static final String TAG = "SoundRecVm";


    public SoundRecVm() {
        this.mMediaManager = new MediaManager();
        this.mPlayer = new MediaPlayer();
        // When playback ends on its own, cancelPlayVoice stops the play timer and restores the
        // audition label.
        this.mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onCompletion(MediaPlayer mp) {
                if (!PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 8441, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                    cancelPlayVoice();
                }

            }
        });
        this.playTime = new ObservableField(BaseApp.getInstance().getString(R.string.audition));
    }

    @Bindable
    public int getRecState() {
        return this.mRecState;
    }

    public abstract void sendVoice(AudioBean audioBean);

    /**
     * Returns to ready by dropping the recorded AudioBean, so playVoice and sendVoice have nothing
     * to use. It also stops any playback and cancels the recording timer.
     */
    public void setRecStateReady() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8434, new Class[0], Void.TYPE).isSupported) {
            this.mAudioBean = null;
            this.mRecState = 0;
            this.cancelPlayVoice();
            this.notifyPropertyChanged(94);
            if (this.mRecTimer != null) {
                this.mRecTimer.cancel();
            }

        }
    }

    public void setRecStateIng() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8435, new Class[0], Void.TYPE).isSupported) {
            // The state is set to recording before radioStart, so the decibel thread, started only
            // on success, sees 1 and keeps looping. If radioStart returns false, the state goes
            // back to ready, and a toast is shown only when there is a current activity.
            this.mRecState = 1;
            if (!this.mMediaManager.radioStart()) {
                this.mRecState = 0;
                if (BaseApp.getInstance().getCurrentActivity() != null) {
                    ToastUtil.showShort(BaseApp.getInstance().getCurrentActivity(), BaseApp.getInstance().getCurrentActivity().getString(R.string.tip_recording_failed));
                }
            } else {
                (new Thread(this.mRefreshDecibel)).start();
                this.mRecTimer = new Timer();
                // RecTimeTask runs at once and then every second, so 00" appears immediately.
                this.mRecTimer.schedule(new SoundRecVm.RecTimeTask(), 0L, 1000L);
                this.notifyPropertyChanged(94);
            }
        }
    }

    public void setRecStateComplete() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8436, new Class[0], Void.TYPE).isSupported) {
            // The complete-state guard means a second call, from the time-limit task or a user
            // tap, does nothing once the recording has been stopped.
            if (this.mRecState != 2) {
                this.mRecState = 2;
                this.mAudioBean = this.mMediaManager.radioStop();
                this.notifyPropertyChanged(94);
                if (this.mRecTimer != null) {
                    this.mRecTimer.cancel();
                    this.mRecTimer = null;
                }
            }

        }
    }

    public void playVoice() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8437, new Class[0], Void.TYPE).isSupported) {
            // Without a completed recording there is nothing to play, so the method only logs.
            if (this.mAudioBean == null) {
                BLog.i("SoundRecVm", "mAudioBean == null");
            } else {
                // Earlier playback and its timer are stopped first. reset() then returns the
                // shared MediaPlayer to the idle state that setDataSource requires, and prepare()
                // runs synchronously on the calling thread.
                this.cancelPlayVoice();
                this.mPlayTimer = new Timer();
                this.mPlayer.reset();

                try {
                    this.mPlayer.setDataSource(this.mAudioBean.getPath());
                    this.mPlayer.prepare();
                    this.mPlayer.start();
                    // The play timer is scheduled only after start(). An IOException from
                    // setDataSource or prepare is printed, and nothing plays.
                    this.mPlayTimer.schedule(new SoundRecVm.PlayTimeTask(), 0L, 1000L);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    public void cancelPlayVoice() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8438, new Class[0], Void.TYPE).isSupported) {
            // stop() runs only while the player is playing, so a player that never started or has
            // already completed is not stopped.
            if (this.mPlayer.isPlaying()) {
                this.mPlayer.stop();
            }

            if (this.mPlayTimer != null) {
                this.mPlayTimer.cancel();
            }

            // Resets the label to the same audition text the constructor uses as the initial
            // value.
            this.playTime.set(BaseApp.getInstance().getString(R.string.audition));
        }
    }

    public void clickSend() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8439, new Class[0], Void.TYPE).isSupported) {
            // Each tap moves one step: ready starts recording, recording stops it, and complete
            // sends the stored AudioBean. Sending leaves the state at complete.
            switch (this.mRecState) {
                case 0:
                    this.setRecStateIng();
                    break;
                case 1:
                    this.setRecStateComplete();
                    break;
                case 2:
                    this.sendVoice(this.mAudioBean);
            }

        }
    }

    /**
     * A RecTimeTask that is already running reads this field on every tick, so a new limit also
     * applies to it.
     */
    public void setSoundRecTimeLimit(int soundRecTimeLimit) {
        this.mSoundRecTimeLimit = soundRecTimeLimit;
    }

    @Override
    public void clear() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8440, new Class[0], Void.TYPE).isSupported) {
            // After the base cleanup, any recording in progress is stopped through
            // setRecStateComplete, and then any playback is stopped.
            super.clear();
            this.setRecStateComplete();
            this.cancelPlayVoice();
        }
    }

    /**
     * Ticks once a second with time starting at 0. Each tick posts the seconds zero-padded to two
     * digits and followed by a quote, such as 07" and then 10". time is incremented after posting
     * and then compared with the limit, so with a limit of 60 the 60th tick shows 59" and
     * completes the recording.
     */
    private class RecTimeTask extends TimerTask {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int time;
        private StringBuilder sb;

        private RecTimeTask() {
            // One builder is reused across ticks and emptied at the start of each run.
            this.sb = new StringBuilder(3);
        }

        public void run() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8444, new Class[0], Void.TYPE).isSupported) {
                this.sb.delete(0, this.sb.length());
                if (this.time < 10) {
                    this.sb.append("0");
                }

                this.sb.append(this.time++);
                this.sb.append("\"");
                SoundRecVm.this.recTime.set(this.sb.toString());
                if (this.time == SoundRecVm.this.mSoundRecTimeLimit) {
                    SoundRecVm.this.setRecStateComplete();
                }

            }
        }
    }

    /**
     * Counts playback seconds from 0 without padding, such as 0", 1", 2". playVoice creates a new
     * task each time, so the count restarts with every playback.
     */
    private class PlayTimeTask extends TimerTask {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int time;

        private PlayTimeTask() {
            this.time = 0;
        }

        public void run() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8443, new Class[0], Void.TYPE).isSupported) {
                SoundRecVm.this.playTime.set(this.time++ + "\"");
            }
        }
    }
}

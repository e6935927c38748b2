/*
 * Plays a voice file from a path through one MediaPlayer and reports progress to a listener in
 * whole seconds. reset loads and prepares a path only when it differs from the current one, then
 * seeks. start begins playback and starts a CountDownTimer that polls the position every 300 ms.
 * pause and natural completion cancel that timer and notify the listener.
 */
package com.valdator.mchatmessenger.task;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.teltano.bxlib.log.BLog;

import java.io.IOException;

public class VoicePlayTask {
    private MediaPlayer mPlayer;
    private String mPath;
    private CountDownTimer mTimer;
    private OnProgressListener mListener;
    private int max;

    public VoicePlayTask() {
        mPlayer = new MediaPlayer();
        // On natural end the progress timer is cancelled so no more ticks fire, and then the
        // listener gets onCompletion.
        mPlayer.setOnCompletionListener(mp -> {
            if (mTimer != null){
                mTimer.cancel();
                mTimer = null;
            }
            if (mListener != null){
                mListener.onCompletion();
            }
        });
    }

    /**
     * True only for a non-empty path equal to the loaded one, and false after a failed load
     * because mPath is cleared then.
     */
    public boolean isPlayResources (String path){
        return !TextUtils.isEmpty(path) && path.equals(mPath);
    }

    public void reset(String path) {
        reset(path, 0, 0);
    }

    public void reset(String path, int timePosition, int max) {
        if (TextUtils.isEmpty(path)) {
            throw new NullPointerException("voice path is null");
        }
        // The same path skips reloading, so resuming just seeks; a new path pauses playback first,
        // resets the player and prepares it synchronously.
        if (!path.equals(mPath)) {
            this.max = max;
            mPath = path;
            if (isPlaying()) {
                pause();
            }
            mPlayer.reset();
            try {
                mPlayer.setDataSource(path);
                mPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                // Clearing mPath makes a later reset with the same path retry the load.
                mPath = null;
                return;
            }
        }

        setStartTime(timePosition);
    }

    public void setStartTime(int timePosition) {
        // Takes seconds and seeks in milliseconds, so 5 becomes 5000.
        mPlayer.seekTo(timePosition * 1000);
    }

    public void start() {
        mPlayer.start();

        if (mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }

        // The timer lasts the file's duration, and any older timer is cancelled above so only one
        // polls at a time.
        mTimer = new CountDownTimer(mPlayer.getDuration(), 300) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mListener != null){
                    double s = mPlayer.getCurrentPosition() / 1000.0;
                    // Rounds up, so 1200 ms reports 2 and 0 ms reports 0.
                    mListener.onProgress((int) Math.ceil(s));
            }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    public void pause() {
        mPlayer.pause();
        if (mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }

        if (mListener != null){
            mListener.onPause();
        }

    }

    public void release(){
        // A released MediaPlayer cannot be used again.
        mPlayer.release();
        if (mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    public synchronized void setSpeakerphoneOn(boolean on, AudioManager audioManager){ //true扬声器 false听筒
            BLog.e("---------", "0n ======= " + on);
        if (on){
            audioManager.setSpeakerphoneOn(on);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }else {
            audioManager.setSpeakerphoneOn(on);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
        }

        public void setOnProgressListener(OnProgressListener listener) {
            mListener = listener;
        }

        /**
         * onPause also fires when reset switches files during playback, since reset calls pause.
         */
        public interface OnProgressListener {
            void onProgress(int progress);

            void onCompletion();

            void onPause();
        }
}

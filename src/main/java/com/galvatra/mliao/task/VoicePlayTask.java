/*
 * Wraps one MediaPlayer that plays one voice file at a time and reports its progress to a single
 * listener. reset loads a path into the player, and only reloads when the path differs from the
 * loaded one; it then seeks to a start second. start plays the file and runs a countdown timer
 * that pushes whole seconds to the listener every 300 ms. pause, playback completion and release
 * each cancel that timer, and reset must succeed before start has anything to play.
 */
package com.galvatra.mliao.task;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.galvatra.bxlib.log.BLog;

import java.io.IOException;

/**
 * <p>
 * Description:语音播放
 * </p>
 */

public class VoicePlayTask {
    /**
     * Path currently prepared in the player; it is set to null when loading fails, so
     * isPlayResources then reports false and the next reset with that path loads it again.
     */
    private String mPath;
    private MediaPlayer mPlayer;
    private int max;
    /**
     * At most one progress timer exists at a time; every path that stops playback cancels it and
     * clears it to null.
     */
    private CountDownTimer mTimer;
    private OnProgressListener mListener;

    public VoicePlayTask() {
        mPlayer = new MediaPlayer();
        // Cancelling the timer here stops progress ticks after playback ends, before the listener
        // hears onCompletion.
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {

                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                if (mListener != null) {
                    mListener.onCompletion();
                }
            }
        });
    }

    public boolean isPlayResources(String path) {
        boolean isResources = false;
        // Returns true only when the path is non-empty and equals the loaded path.
        if (!TextUtils.isEmpty(path) && path.equals(mPath)) {
            isResources = true;
        }
        return isResources;
    }

    public void reset(String path) {
        reset(path, 0, 0);
    }

    public void reset(String path, int startSeconds, int max) {
        // An empty string also throws NullPointerException here.
        if (TextUtils.isEmpty(path)) {
            throw new NullPointerException("voice path is null");
        }
        // When the same path is passed again, the player is not reloaded and only the seek below
        // runs.
        if (!path.equals(mPath)) {
            this.max = max;
            mPath = path;
            // Pausing here also fires the listener's onPause before the player is reset.
            if (isPlaying()) {
                pause();
            }
            mPlayer.reset();
            try {
                mPlayer.setDataSource(mPath);
                // prepare blocks until the file is ready; on IOException the early return also
                // skips the seek.
                mPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                mPath = null;
                return;
            }
        }
        setStartTime(startSeconds);
    }

    public void setStartTime(int startSeconds) {
        // Converts seconds to milliseconds: 5 becomes 5000.
        mPlayer.seekTo(startSeconds * 1000);
    }

    public void start() {
        mPlayer.start();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // The timer runs for the file's full duration whatever the start position is, ticking
        // every 300 ms.
        mTimer = new CountDownTimer(mPlayer.getDuration(), 300) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mListener != null) {
                    // Rounds up to whole seconds: a position of 2100 ms gives 2.1, reported as 3.
                    double currentPosition = mPlayer.getCurrentPosition() / 1000.0;
                    mListener.onProgress((int) Math.ceil(currentPosition));
                }
            }

            @Override
            public void onFinish() {
            }
        };
        mTimer.start();
    }

    public void pause() {
        mPlayer.pause();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mListener != null) {
            mListener.onPause();
        }
    }

    public void release() {
        mPlayer.release();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }


    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    /**
     * Passing true turns the speaker on with MODE_NORMAL; passing false turns it off with
     * MODE_IN_COMMUNICATION.
     */
    public synchronized void setSpeakerphoneOn(boolean on, AudioManager manager) {
        BLog.e("---------", "0n ======= " + on);
        if (on) {
            manager.setSpeakerphoneOn(on);
            manager.setMode(AudioManager.MODE_NORMAL);
        } else {
            manager.setSpeakerphoneOn(on);
            manager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }


    }

    public void setOnProgressListener(OnProgressListener listener) {
        mListener = listener;
    }

    /**
     * onProgress comes from timer ticks, onPause from pause() and from a reset that interrupts
     * playback, and onCompletion from the player finishing.
     */
    public interface OnProgressListener {
        void onCompletion();

        void onProgress(int progress);

        void onPause();
    }
}

/*
 * Singleton that plays voice files by path on one MediaPlayer and reports start, progress, pause
 * and completion to a single listener. mVoicePath records the loaded file, so startPlay can keep
 * playing the same path without reloading it. Pause, completion and stop clear that path, and
 * pause and completion also drop the listener. A CountDownTimer polls the position every 300 ms to
 * feed onProgress, and each pause, completion, stop or new start cancels it. setAudioPlayType
 * switches output between loudspeaker, earpiece and call mode, and replayVoice chains pause,
 * earpiece routing and a forced reload.
 */
package com.galvatra.mliao.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.ui.activity.ChatActivity;

/**
 * 概要：语音播放管理类
 */
public class VoicePlayManager {
    /**
     * stop() replaces this with a new instance, so a reference taken earlier from getmPlayer then
     * points to a released player.
     */
    private MediaPlayer mPlayer = new MediaPlayer();
    /**
     * Progress poller; at most one runs, because each start cancels the previous one before
     * creating another.
     */
    private CountDownTimer mTimer;
    /**
     * Path currently prepared in mPlayer, or null after pause, completion or stop; startPlay
     * compares against it to decide whether to reload.
     */
    private String mVoicePath;
    private AudioManager audioManager;

    public MediaPlayer getmPlayer() {
        return mPlayer;
    }

    /**
     * Runs when the clip ends: stops progress ticks, notifies the listener and forgets it, and
     * clears the path so the next startPlay reloads the file.
     */
    private final MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            if (mListener != null) {
                mListener.onCompletion();
                mListener = null;
            }
            mVoicePath = null;
        }
    };

    /**
     * Created eagerly; the constructor asks BaseApp.getInstance() for the audio service, so that
     * instance must exist before this class is first used.
     */
    private static final VoicePlayManager INSTANCE = new VoicePlayManager();

    private VoicePlayManager() {
        // Set once here; stop() sets it again on each replacement player.
        mPlayer.setOnCompletionListener(mCompletionListener);
        audioManager = (AudioManager) BaseApp.getInstance().getSystemService(Context.AUDIO_SERVICE);
    }

    public static VoicePlayManager getInstance() {
        return INSTANCE;
    }

    /**
     * 播放语音
     *
     * @param voicePath 语音文件的路径
     * @param totalTime 开始播放的位置，单位s
     */
    public void startPlay(String voicePath, int totalTime, @NonNull VoicePlayListener listener) {
        // A null or empty path does nothing and fires no callback.
        if (TextUtils.isEmpty(voicePath)) {
            return;
        }
        // A match only happens while that file is still loaded and has not been paused, completed
        // or stopped, since those clear mVoicePath; then playback just seeks and resumes without
        // reset or prepare.
        if (!voicePath.equals(mVoicePath)) {
            try {
                // pause() sends onPause to the previous listener and puts a non-normal audio mode
                // back to normal.
                if (mPlayer.isPlaying()) {
                    pause();
                }
                mPlayer.reset();
                mPlayer.setDataSource(voicePath);
                // Synchronous prepare; any failure returns with no callback and without recording
                // the new path.
                mPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            mVoicePath = voicePath;
        }
        // Set after any reload so the new caller gets callbacks even when the loaded file
        // only resumes.
        mListener = listener;
        try {
            // totalTime is in seconds, e.g. 3 seeks to 3000 ms and 0 plays from the start.
            mPlayer.seekTo(totalTime * 1000);
            mPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return;
        }
        if (mListener != null) {
            mListener.onStart();
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Counts down the full clip length, ticking every 300 ms; onFinish is empty because the
        // completion listener handles the end.
        mTimer = new CountDownTimer(mPlayer.getDuration(), 300) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mListener != null) {
                    // Rounded up to whole seconds, e.g. 1200 ms gives 1.2 and then 2.
                    double process = mPlayer.getCurrentPosition() / 1000.0;
                    mListener.onProgress((int) Math.ceil(process));
                }
            }

            @Override
            public void onFinish() {
            }
        };
        mTimer.start();
    }

    /**
     * Like startPlay, but it always resets and reloads, even for the loaded path, so the clip
     * restarts at totalTime. Path and listener are stored before prepare, so a failed load leaves
     * them set and fires no onStart.
     */
    public void startForcePlay(String voicePath, int totalTime, @NonNull VoicePlayListener listener) {
        if (TextUtils.isEmpty(voicePath)) {
            return;
        }
        try {
            if (mPlayer.isPlaying()) {
                pause();
            }
            mVoicePath = voicePath;
            mListener = listener;
            mPlayer.reset();
            mPlayer.setDataSource(voicePath);
            mPlayer.prepare();
            // Seconds to milliseconds, as in startPlay.
            mPlayer.seekTo(totalTime * 1000);
            mPlayer.start();
            Log.e(ChatActivity.TAG, "startForcePlay:start success");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (mListener != null) {
            mListener.onStart();
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Same progress poller as in startPlay.
        mTimer = new CountDownTimer(mPlayer.getDuration(), 300) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mListener != null) {
                    double process = mPlayer.getCurrentPosition() / 1000.0;
                    mListener.onProgress((int) Math.ceil(process));
                }
            }

            @Override
            public void onFinish() {
            }
        };
        mTimer.start();
    }

    /**
     * 暂停播放
     */
    public void pauseVoice() throws IllegalStateException {
        try {
            pause();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shared halt path: pauses, cancels the poller, sends onPause and drops the listener, and
     * clears mVoicePath so the next start reloads the file.
     */
    private void pause() throws IllegalStateException {
        if (mPlayer != null) {
            mPlayer.pause();
        }
        // Undoes earpiece or call routing set by setAudioPlayType, leaving the speakerphone off in
        // normal mode.
        if (audioManager != null && audioManager.getMode() != AudioManager.MODE_NORMAL) {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mListener != null) {
            mListener.onPause();
            mListener = null;
        }
        mVoicePath = null;
    }

    /**
     * 释放播放器资源
     */
    private void destroy() {
        if (mPlayer != null) {
            try {
                mPlayer.stop();
                mPlayer.reset();
                mPlayer.release();
                mPlayer = null;
            } catch (IllegalStateException e) {
                // 状态异常时不做处理
            }
        }
    }

    /**
     * Releases the current player and installs a new one, so the singleton stays usable. If
     * nothing was playing, the listener is neither notified nor cleared.
     */
    public void stop() {
        if (mPlayer != null) {
            try {
                boolean isPlaying = mPlayer.isPlaying();
                if (isPlaying) {
                    pause();
                }
                mPlayer.reset();
                mPlayer.release();
                // The new player needs the completion listener again, because it was set only on
                // the old one.
                mPlayer = new MediaPlayer();
                mPlayer.setOnCompletionListener(mCompletionListener);
                mVoicePath = null;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public AudioManager getAudioManager() {
        return audioManager;
    }

    /**
     * @param type 0：外放，1：听筒，其他：通话模式
     */
    public void setAudioPlayType(int type) {
        AudioManager audioManager = (AudioManager) BaseApp.getInstance().getSystemService(Context.AUDIO_SERVICE);
        if (type == 0) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            int streamVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, 0);
            Log.e(ChatActivity.TAG, "设置外放模式：" + "streamVolume：" + streamVolume);
        } else if (type == 1) {
            audioManager.setSpeakerphoneOn(false);
            // From Android 5.0 the music stream is raised; below that the ring stream is raised
            // together with in-call mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
                Log.e(ChatActivity.TAG, "设置听筒模式：" + "maxVolume：" + maxVolume);
            } else {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
                audioManager.setStreamVolume(AudioManager.STREAM_RING, maxVolume, 0);
                Log.e(ChatActivity.TAG, "设置听筒模式：" + "maxVolume：" + maxVolume);
            }
        } else {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            int currVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currVolume, 0);
        }
    }

    /**
     * 再次播放
     */
    public void replayVoice(String voicePath, int totalTime, @NonNull VoicePlayListener listener) {
        // Order matters: pause resets a non-normal mode to normal, so earpiece routing is applied
        // after it. startForcePlay only pauses again if something is playing, which is no longer
        // the case here.
        pause();
        setAudioPlayType(1);
        startForcePlay(voicePath, totalTime, listener);
    }

    /**
     * Changes volume by one step per volume-up or volume-down press, and only while the wake lock
     * is held; other key codes change nothing. It reads the music stream volume and writes the
     * result to the music stream, or to the ring stream below Android 5.0.
     */
    public void onkeyDown(PowerManager.WakeLock wakeLock, int keyCode) {
        //仅在持有唤醒锁时调节音量
        if (!wakeLock.isHeld()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    ++volume;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                    break;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    --volume;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                    break;
            }
        } else {
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    ++volume;
                    audioManager.setStreamVolume(AudioManager.STREAM_RING, volume, 0);
                    break;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    --volume;
                    audioManager.setStreamVolume(AudioManager.STREAM_RING, volume, 0);
                    break;
            }
        }
    }

    /**
     * 播放停止/暂停的回调函数
     */
    public interface VoicePlayListener {
        /**
         * 播放开始
         */
        void onStart();

        /**
         * 播放暂停
         */
        void onPause();

        /**
         * 播放停止
         */
        void onCompletion();

        /**
         * 播放进度
         *
         * @param process 单位s
         */
        void onProgress(int process);
    }

    /**
     * Single receiver of callbacks, replaced on each start and nulled after onPause or
     * onCompletion, so one start ends with at most one of those.
     */
    private VoicePlayListener mListener;

}

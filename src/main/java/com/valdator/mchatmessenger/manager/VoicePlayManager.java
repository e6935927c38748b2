/*
 * Plays voice clips through one MediaPlayer owned by a process-wide singleton and reports start,
 * progress in whole seconds, pause and completion to one listener at a time. startPlay skips
 * reloading when the path equals the remembered one, while startForcePlay always reloads. Both
 * seek to a position given in seconds and start a 300 ms CountDownTimer that polls the player for
 * progress. Completion and pause() both cancel the timer, drop the listener and forget the path.
 * stop() swaps in a fresh MediaPlayer that keeps the same completion listener. The class also
 * switches output between speaker, earpiece and Bluetooth routing and steps music volume from
 * hardware keys.
 */
package com.valdator.mchatmessenger.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.activity.ChatActivity;

public class VoicePlayManager {

    /**
     * Created eagerly, so the constructor runs at class load and needs BaseApp.getInstance() to be
     * available then.
     */
    private static final VoicePlayManager INSTANCE = new VoicePlayManager();
    private MediaPlayer mPlayer;
    private String mVoicePath;
    private VoicePlayListener mListener;
    private CountDownTimer mTimer;
    private AudioManager audioManager;
    /**
     * Kept in a field so stop() can attach it to the replacement player.
     */
    private MediaPlayer.OnCompletionListener mCompletionListener;

    public MediaPlayer getmPlayer() {
        return mPlayer;
    }

    private VoicePlayManager() {
        mPlayer = new MediaPlayer();
        // On completion, the progress timer stops, the listener gets onCompletion once and is
        // dropped, and the path is cleared so the next start reloads.
        mPlayer.setOnCompletionListener(mCompletionListener = mp -> {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            if (mListener != null) {
                mListener.onCompletion();
                mListener = null;
            }
            mVoicePath = null;
        });
        audioManager = (AudioManager) BaseApp.getInstance().getSystemService(Context.AUDIO_SERVICE);
    }

    public static VoicePlayManager getInstance() {
        return INSTANCE;
    }

    /**
     * 开始播放
     */
    public void startPlay(String voicePath, int position, VoicePlayListener listener) {
        if (TextUtils.isEmpty(voicePath)) {
            return;
        }
        // The listener is replaced before loading, so it stays set even when loading or starting
        // fails.
        mListener = listener;
        //同一个对象暂停之后重新播放时不重新加载
        if (!voicePath.equals(mVoicePath)) {
            // Loading is synchronous. On failure it returns without any callback and mVoicePath
            // keeps its previous value.
            try {
                mPlayer.reset();
                mPlayer.setDataSource(voicePath);
                mPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            mVoicePath = voicePath;
        }
        try {
            // The position is in seconds; for example, 3 seeks to 3000 ms.
            mPlayer.seekTo(position * 1000);
            mPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return;
        }
        if (mListener != null) {
            mListener.onStart();
        }
        // Cancels any earlier timer so only one polls the player.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Runs for the clip duration and ticks every 300 ms. At 1250 ms the position is 1.25 s,
        // and ceil reports 2.
        mTimer = new CountDownTimer(mPlayer.getDuration(), 300) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mListener != null) {
                    double x = mPlayer.getCurrentPosition() / 1000.0;
                    mListener.onProgress((int) Math.ceil(x));
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }


    /*
    强制重新加载并播放语音
    */
    public void startForcePlay(String voicePath, int position, VoicePlayListener listener) {
        if (TextUtils.isEmpty(voicePath)) {
            return;
        }
        try {
            // Pausing a playing clip first sends onPause to the old listener and resets audio
            // mode, before the new listener is set.
            if (mPlayer.isPlaying()) {
                pause();
            }
            // Path and listener are set before loading; an exception returns before onStart and
            // before the timer is created.
            mVoicePath = voicePath;
            mListener = listener;
            mPlayer.reset();
            mPlayer.setDataSource(voicePath);
            mPlayer.prepare();
            mPlayer.seekTo(position * 1000);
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
        mTimer = new CountDownTimer(mPlayer.getDuration(), 300) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mListener != null) {
                    double x = mPlayer.getCurrentPosition() / 1000.0;
                    mListener.onProgress((int) Math.ceil(x));
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Swallows IllegalStateException from pause, so callers never see it despite the throws
     * clause.
     */
    public void pauseVoice() throws IllegalStateException {
        try {
            pause();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns routing to normal mode with the speaker off when another mode is active, then clears
     * the timer, calls onPause and clears the listener and path.
     */
    private void pause() throws IllegalStateException {
        if (mPlayer != null) {
            mPlayer.pause();
        }
        if (audioManager != null && audioManager.getMode() != AudioManager.MODE_NORMAL) {
            audioManager.setSpeakerphoneOn(false);//关闭扬声器
            audioManager.setMode(AudioManager.MODE_NORMAL);//恢复普通模式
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
     * Stops, resets and releases the player and nulls the field; an IllegalStateException leaves
     * the field unchanged.
     */
    private void destroy() {
        if (mPlayer != null) {
            try {
                mPlayer.stop();
                mPlayer.reset();
                mPlayer.release();
                mPlayer = null;
            } catch (IllegalStateException e) {
            }
        }
    }

    /**
     * Pauses only when playing, so an idle listener is not notified. An exception returns before
     * the timer is cancelled.
     */
    public void stop() {
        if (mPlayer != null) {
            try {
                if (mPlayer.isPlaying()) {
                    pause();
                }
                mPlayer.reset();
                mPlayer.release();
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


    public interface VoicePlayListener {
        void onStart();

        void onCompletion();

        void onPause();

        void onProgress(int pos);
    }

    public AudioManager getAudioManager() {
        return audioManager;
    }

    /**
     * 设置声音输出
     * 0 扬声器
     * 1 听筒
     * 2 蓝牙
     *
     * @param playType
     */
    public void setAudioPlayType(int playType) {
        // Uses a freshly fetched AudioManager that shadows the field.
        AudioManager audioManager = (AudioManager) BaseApp.getInstance().getSystemService(Context.AUDIO_SERVICE);
        // Type 0 selects the loudspeaker in normal mode.
        if (playType == 0) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        } else if (playType == 1) {
            //默认听筒扬声器
            audioManager.setSpeakerphoneOn(false);
            // Type 1 selects the earpiece in communication mode and raises music volume to its
            // maximum.
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    maxVolume, AudioManager.FX_KEY_CLICK);//设置最大音量
            Log.e(ChatActivity.TAG, "设置听筒模式：maxVolume：" + maxVolume);
        } else {
            //蓝牙模式
            audioManager.setSpeakerphoneOn(false);
            // Any other type raises the voice-call stream to its maximum instead.
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                    AudioManager.FX_KEY_CLICK);
        }
    }

    //用于重新播放语音时转为听筒模式
    public void replayVoice(String voicePath, int position, VoicePlayListener listener) {
        setAudioPlayType(1);
    }


    public void onkeyDown(PowerManager.WakeLock localWakeLock, int keyCode) {
        // Keys are handled only while the wake lock is held.
        if (!localWakeLock.isHeld()) {
            return;
        } else {
            // Each matching key moves music volume by one step; other key codes are ignored.
            int currVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, --currVolume,
                            AudioManager.FX_KEY_CLICK);
                    break;
                case KeyEvent.KEYCODE_VOLUME_UP:
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, ++currVolume,
                            AudioManager.FX_KEY_CLICK);
                    break;
            }
        }
    }
}

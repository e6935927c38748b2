/*
 * Voice recording UI state: lock and pre-lock flags, a pre-cancel flag, a horizontal offset and a
 * time string. Each setter stores its value then calls the inherited notifyPropertyChanged with
 * its own fixed id, so bound views update on every call.
 */
package com.galvatra.mliao.data;

import android.databinding.Bindable;
import android.util.Log;

/**
 * Description: SoundRecordingData
 * 语音录制
 *
 */
public class SoundRecordingData extends BaseData {
    private boolean lock;
    private boolean preLock;
    private boolean preCancel;
    private float translationX;
    private String time;

    @Bindable
    public boolean getLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
        notifyPropertyChanged(65);
    }

    @Bindable
    public boolean getPreLock() {
        return preLock;
    }

    public void setPreLock(boolean preLock) {
        this.preLock = preLock;
        notifyPropertyChanged(89);
    }

    @Bindable
    public boolean getPreCancel() {
        return preCancel;
    }

    public void setPreCancel(boolean preCancel) {
        // Logs every call at error level under the MChat_com tag, even when the value does not
        // change.
        Log.e("MChat_com", "preCancel:" + preCancel);
        this.preCancel = preCancel;
        notifyPropertyChanged(88);
    }

    @Bindable
    public float getTranslationX() {
        return translationX;
    }

    public void setTranslationX(float translationX) {
        this.translationX = translationX;
        notifyPropertyChanged(127);
    }

    @Bindable
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
        notifyPropertyChanged(123);
    }
}

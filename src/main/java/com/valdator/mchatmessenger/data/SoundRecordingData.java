/*
 * Bindable state of a voice recording gesture: the elapsed time text, a horizontal offset, and
 * lock, pre-lock and pre-cancel flags. Each setter stores its value and notifies observers with a
 * fixed property id, so the bound recording view updates just that property.
 */
package com.valdator.mchatmessenger.data;

import android.util.Log;

import androidx.databinding.Bindable;

public class SoundRecordingData extends BaseData {

    private String time;
    private float translationX;
    private boolean lock;
    private boolean preLock;
    private boolean preCancel;

    @Bindable
    public boolean getLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
        notifyPropertyChanged(73);
    }

    @Bindable
    public boolean getPreLock() {
        return preLock;
    }

    public void setPreLock(boolean preLock) {
        this.preLock = preLock;
        notifyPropertyChanged(99);
    }

    @Bindable
    public boolean getPreCancel() {
        return preCancel;
    }

    /**
     * Logs each new value at error level before storing it.
     */
    public void setPreCancel(boolean preCancel) {
        Log.e("prodGoogle" ,"preCancel:"+preCancel);
        this.preCancel = preCancel;
        notifyPropertyChanged(98);
    }

    @Bindable
    public float getTranslationX() {
        return translationX;
    }

    public void setTranslationX(float translationX) {
        this.translationX = translationX;
        notifyPropertyChanged(141);
    }

    @Bindable
    public String getTime() {
        return time;
    }

    /**
     * The time is held as display text, not a number, so callers format it before setting it.
     */
    public void setTime(String time) {
        this.time = time;
        notifyPropertyChanged(136);
    }
}

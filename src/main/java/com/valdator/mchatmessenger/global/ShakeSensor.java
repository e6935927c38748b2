/*
 * Feeds accelerometer readings to a ShakeDetector and notifies the listener on each shake. Samples
 * are stamped with elapsedRealtime rather than the event's own timestamp, so the detector gets
 * milliseconds. register starts delivery and unregister stops it.
 */
package com.valdator.mchatmessenger.global;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Listens to the accelerometer between register and unregister and reports each shake (see
 * ShakeDetector for the speed threshold) to the listener.
 */
public class ShakeSensor implements SensorEventListener {

    public interface OnShakeListener {
        void onShakeComplete(SensorEvent event);
    }

    private final SensorManager mSensorManager;
    private final ShakeDetector mDetector;
    private OnShakeListener mListener;

    public ShakeSensor(Context context, int speedThreshold) {
        // getSystemService may return null, which register and unregister both check.
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mDetector = new ShakeDetector(speedThreshold);
    }

    public void setShakeListener(OnShakeListener listener) {
        mListener = listener;
    }

    /**
     * Returns false when the device has no accelerometer.
     */
    public boolean register() {
        if (mSensorManager == null) {
            return false;
        }
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Also returns false when registration fails; SENSOR_DELAY_GAME delivers samples more
        // often than the detector's 50 ms minimum, and the detector filters the extra ones.
        return sensor != null && mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void unregister() {
        if (mSensorManager != null) {
            // Removes this listener from every sensor it was registered for.
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Needs the x, y and z values at indices 0 to 2.
        if (event.values == null || event.values.length < 3) {
            return;
        }
        if (mDetector.onSample(SystemClock.elapsedRealtime(), event.values[0], event.values[1], event.values[2])
                && mListener != null) {
            mListener.onShakeComplete(event);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

/*
 * A shake test with no Android dependencies that keeps only the last accepted sample; each call to
 * onSample compares the new sample against it.
 */
package com.valdator.mchatmessenger.global;

/**
 * Tells a shake from accelerometer samples: the change of acceleration between two samples, per
 * time, scaled by 10000 (m/s² per 10 s), reaching the threshold is a shake. Samples closer than
 * 50 ms to the last one are skipped.
 */
public class ShakeDetector {
    private static final long MIN_INTERVAL_MS = 50;

    private final int mSpeedThreshold;
    private long mLastTime;
    private float mLastX;
    private float mLastY;
    private float mLastZ;
    private boolean mHasLast;

    public ShakeDetector(int speedThreshold) {
        mSpeedThreshold = speedThreshold;
    }

    /**
     * Takes one sample and returns whether it completes a shake.
     */
    public boolean onSample(long timeMs, float x, float y, float z) {
        // The first sample only sets the baseline.
        if (!mHasLast) {
            remember(timeMs, x, y, z);
            return false;
        }
        long interval = timeMs - mLastTime;
        // A sample that comes too soon is dropped without becoming the baseline, so the next
        // interval still counts from the last accepted sample; a clock going backwards gives a
        // negative interval and is dropped too.
        if (interval < MIN_INTERVAL_MS) {
            return false;
        }
        float dx = x - mLastX;
        float dy = y - mLastY;
        float dz = z - mLastZ;
        remember(timeMs, x, y, z);
        // A change of (3, 4, 0) over 100 ms gives 5 / 100 * 10000 = 500.
        double speed = Math.sqrt(dx * dx + dy * dy + dz * dz) / interval * 10000;
        return speed >= mSpeedThreshold;
    }

    private void remember(long timeMs, float x, float y, float z) {
        mLastTime = timeMs;
        mLastX = x;
        mLastY = y;
        mLastZ = z;
        mHasLast = true;
    }
}

package com.valdator.mchatmessenger.global;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Shake-to-lock fires only on a fast enough change of acceleration. */
public class ShakeDetectorTest {

    @Test
    public void shakeNeedsTheSpeedThresholdBetweenSamplesAtLeast50msApart() {
        // The threshold AutoLockScreenManager uses.
        ShakeDetector detector = new ShakeDetector(2500);
        assertFalse(detector.onSample(0, 0, 0, 9.8f));
        // 15 m/s² in 100 ms: 1500, a tilt rather than a shake.
        assertFalse(detector.onSample(100, 15, 0, 9.8f));
        // 30 m/s² in 10 ms is too soon after the last sample and is skipped.
        assertFalse(detector.onSample(110, -15, 0, 9.8f));
        // 30 m/s² in 50 ms: 6000.
        assertTrue(detector.onSample(150, -15, 0, 9.8f));
    }
}

/*
 * Checks when ShakeSensor's listener fires, using Robolectric's shadow sensor manager and a fake
 * accelerometer. The test sends readings in which only x changes, and it advances the main
 * looper's clock before each one, so the sensor measures each change over a controlled time gap.
 * It counts the listener's calls against the threshold of 2500, which lies between the tilt's 1500
 * and the shake's 6000.
 */
package com.valdator.mchatmessenger.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;

/** Shake-to-lock fires only on a fast enough change of acceleration. */
@RunWith(RobolectricTestRunner.class)
public class ShakeSensorTest {

    private ShadowSensorManager sensors;
    private Sensor accelerometer;

    /**
     * Moves the main looper's clock by afterMs before delivering the reading, so the sensor sees
     * exactly that gap since the previous event. y stays 0 and z stays near gravity, so each
     * change comes from x alone.
     */
    private void sample(long afterMs, float x) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(afterMs));
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{x, 0, 9.8f}).build());
    }

    @Test
    public void shakeNeedsTheSpeedThresholdBetweenSamplesAtLeast50msApart() {
        Application app = RuntimeEnvironment.getApplication();
        sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        // As AutoLockScreenManager listens for shakes.
        ShakeSensor shakeSensor = new ShakeSensor(app, 2500);
        // A one-element array, because the lambda can only capture an effectively final local; the
        // count is kept in its element.
        int[] shakes = {0};
        shakeSensor.setShakeListener(event -> shakes[0]++);
        // Registration looks up the accelerometer added to the shadow manager above. Without that
        // sensor, no reading would reach the listener and the zero count below would prove
        // nothing.
        assertTrue(shakeSensor.register());

        sample(0, 0);
        // 15 m/s² in 100 ms: 1500, a tilt rather than a shake.
        sample(100, 15);
        // 30 m/s² in 10 ms is too soon after the last sample and is skipped.
        sample(10, -15);
        assertEquals(0, shakes[0]);
        // 30 m/s² in 50 ms: 6000.
        sample(40, -15);
        assertEquals(1, shakes[0]);
    }
}

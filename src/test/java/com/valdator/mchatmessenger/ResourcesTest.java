/*
 * Runs under Robolectric, which supplies the Application. The test reads app_name through it and
 * expects MChat, so changing that string breaks the test.
 */
package com.valdator.mchatmessenger;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The build's resources reach Robolectric: a string of the program reads back. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void programStringReadsBack() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("MChat", app.getString(R.string.app_name));
    }
}

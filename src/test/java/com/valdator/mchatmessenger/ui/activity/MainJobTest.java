/*
 * Launches a logged-in device, visits each tab of the main screen and waits for text that only
 * that tab shows. Then the back key is pressed twice: the first press leaves the screen open and
 * shows a toast, and the second press, half a second later, finishes the main screen.
 */
package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The main screen's jobs: its tabs, and leaving the program with the back key pressed twice. */
@RunWith(StandInRunner.class)
public class MainJobTest {

    @Test
    public void tabsSwitchAndBackTwiceLeaves() throws Exception {
        Backend.start().addAccount("86_13918000101", null, "secret0101");
        Device device = new Device().loggedIn("86_13918000101", "secret0101");
        // launch returns the started activity, which is kept so isFinishing can be checked after
        // the back presses.
        MainActivity main = (MainActivity) device.launch();
        device.tap("Agree");

        device.tap("Contacts");
        device.awaitThat("the contacts tab", () -> device.shows("No friends yet. Tap to add friends"));
        device.tap("Discover");
        device.awaitThat("the discover tab", () -> device.shows("Face-to-face group"));
        device.tap("Me");
        device.awaitThat("the me tab", () -> device.shows("My QR code"));
        device.tap("Chats");
        device.awaitThat("the chats tab", () -> device.shows("No chats yet"));

        device.pressBackKey();
        assertFalse(main.isFinishing());
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // The second press comes 500 ms after the first, and the assertions below show that this
        // gap still counts as pressing again.
        device.pass(Duration.ofMillis(500));
        device.pressBackKey();
        assertTrue(main.isFinishing());
        // No screen remains once the main activity finishes.
        assertEquals(null, device.screen());
    }
}

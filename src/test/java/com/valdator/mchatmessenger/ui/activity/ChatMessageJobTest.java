package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import backend.Backend;

import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The jobs on one message of a one-to-one chat, from its long-press menu. */
@RunWith(StandInRunner.class)
public class ChatMessageJobTest {

    @Test
    public void deletedMessageLeavesTheChat() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13921000401", null, "secret2401");
        String friend = backend.addAccount("86_13921000402", "gus2402", "secret2402");
        backend.addFriends(me, friend);
        Device device = new Device().loggedIn("86_13921000401", "secret2401");
        try (Peer gus = new Peer(friend, "gus2402", "secret2402")) {
            device.launch();
            device.awaitScreen(MainActivity.class);
            device.tap("Agree");
            gus.sendText(me, "keep this one");
            device.tap("keep this one");
            device.awaitScreen(ChatSingleActivity.class);
            gus.sendText(me, "delete this one");
            device.longPress("delete this one");
            device.tap("Delete");
            device.awaitThat("the message gone", () -> !device.screenShows("delete this one"));
            assertTrue(device.screenShows("keep this one"));
        } finally {
            device.quit();
        }
    }

    @Test
    public void messageArrivingInTheBackgroundIsNotified() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13921000411", null, "secret2411");
        String friend = backend.addAccount("86_13921000412", "kim2412", "secret2412");
        backend.addFriends(me, friend);
        Device device = new Device().loggedIn("86_13921000411", "secret2411");
        try (Peer kim = new Peer(friend, "kim2412", "secret2412")) {
            device.launch();
            device.awaitScreen(MainActivity.class);
            device.tap("Agree");
            device.leave();
            kim.sendText(me, "are you around");
            NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
            device.awaitThat("the notification", () -> shadowOf(notifications).getAllNotifications().stream()
                    .anyMatch(n -> String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("are you around")));
        } finally {
            device.quit();
        }
    }
}

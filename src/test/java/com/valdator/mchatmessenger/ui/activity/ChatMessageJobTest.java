package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import backend.Backend;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The jobs on one message of a one-to-one chat, from its long-press menu. */
@RunWith(StandInRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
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
            // Android 8+ shows it only on a channel that exists and is not silenced
            Notification shown = shadowOf(notifications).getAllNotifications().stream()
                    .filter(n -> String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("are you around"))
                    .findFirst().get();
            NotificationChannel channel = shown.getChannelId() == null ? null : notifications.getNotificationChannel(shown.getChannelId());
            assertNotNull("channel " + shown.getChannelId() + " of the notification", channel);
            assertTrue(channel.getImportance() > NotificationManager.IMPORTANCE_NONE);
        } finally {
            device.quit();
        }
    }

    /** A picture whose upload the file server refuses is marked failed; tapping the mark sends it again. */
    @Test
    public void aFailedPictureIsResentFromItsMark() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13921000421", null, "secret2421");
        String friend = backend.addAccount("86_13921000422", "ann2422", "secret2422");
        backend.addFriends(me, friend);
        Device device = new Device().loggedIn("86_13921000421", "secret2421");
        try (Peer ann = new Peer(friend, "ann2422", "secret2422")) {
            device.launch();
            device.awaitScreen(MainActivity.class);
            device.tap("Agree");
            device.awaitThat("the token login", () -> backend.isOnline(me));
            ann.sendText(me, "send me the photo");
            device.tap("send me the photo");
            device.awaitScreen(ChatSingleActivity.class);
            device.settle();
            File picture = new File(device.screen().getCacheDir(), "photo2421.png");
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
            Device.addToGallery(picture);

            backend.refuseUploads(1);
            device.tap(R.id.new_chat_func_photo);
            device.tap(R.id.checkbox);
            device.tap(R.id.msg_func_send_photo);
            device.awaitThat("the picture marked failed", () -> MessageSql.queryMessages(me, friend, 10, 0, "0").stream()
                    .anyMatch(m -> "4".equals(m.getBodyType()) && m.getSendState() == -1));
            // the photo panel stays open after the failed send: the user closes it with the back key
            device.pressBackKey();
            device.tap(R.id.item_msg_send_state);
            device.awaitThat("the picture at the friend", () -> ann.received(m -> "4".equals(m.getBodyType())) != null);
            device.awaitThat("the picture marked sent", () -> MessageSql.queryMessages(me, friend, 10, 0, "0").stream()
                    .anyMatch(m -> "4".equals(m.getBodyType()) && m.getSendState() == 1));
        } finally {
            device.quit();
        }
    }
}
